/*
 * Tells Moxy that NotesWidgetFragment has one presenter field, notesWidgetPresenter. It also says
 * how to create that presenter and how to assign it back to the fragment.
 */
package center.call.app.vp.person_info.account_info.widgets.notes

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

// Looked up by Moxy through its class name.
class `NotesWidgetFragment$$PresentersBinder` :
    PresenterBinder<NotesWidgetFragment>() {
    override fun getPresenterFields(): List<PresenterField<NotesWidgetFragment>> {
        val presenterFields = ArrayList<PresenterField<NotesWidgetFragment>>()
        presenterFields.add(notesWidgetPresenterBinder())
        return presenterFields
    }

    inner class notesWidgetPresenterBinder :
        PresenterField<NotesWidgetFragment>(
            "notesWidgetPresenter",
            PresenterType.LOCAL,
            null,
            NotesWidgetPresenter::class.java
        ) {
        override fun bind(
            delegated: NotesWidgetFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast works only because the presenter came from providePresenter, which returns
            // a NotesWidgetPresenter.
            delegated.notesWidgetPresenter = presenter as NotesWidgetPresenter
        }

        /**
         * Creating the presenter through the fragment's method lets the owner id and type from the
         * arguments reach the constructor.
         */
        override fun providePresenter(delegated: NotesWidgetFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
