/*
 * Gives Moxy the one presenter field of RecentsDetailWidgetFragment. getPresenterFields returns a
 * new list holding one field entry. That entry's providePresenter asks the fragment to build a
 * RecentsWidgetPresenter, and its bind writes the presenter into the fragment's
 * recentsWidgetPresenter property.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy finds this binder by its class name
class `RecentsDetailWidgetFragment$$PresentersBinder` : PresenterBinder<RecentsDetailWidgetFragment>() {

    inner class recentsWidgetPresenterBinder :
        PresenterField<RecentsDetailWidgetFragment>("recentsWidgetPresenter", PresenterType.LOCAL, null, RecentsWidgetPresenter::class.java) {
        override fun bind(target: RecentsDetailWidgetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any other presenter class, but
            // providePresenter below only ever yields a RecentsWidgetPresenter.
            target.recentsWidgetPresenter = presenter as RecentsWidgetPresenter
        }

        override fun providePresenter(delegated: RecentsDetailWidgetFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<RecentsDetailWidgetFragment>> {
        val list = mutableListOf<PresenterField<RecentsDetailWidgetFragment>>()
        list.add(recentsWidgetPresenterBinder())
        return list
    }
}
