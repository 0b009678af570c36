/*
 * Tells Moxy how to fill the dialog's presenter field. getPresenterFields returns one descriptor.
 * That descriptor names the field, marks it LOCAL with a null tag, and creates the presenter
 * through the dialog's own provideRecordDialogPresenter.
 */
package center.call.app.vp.recent_context_dialog

import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy finds this binder by its class name.
class `RecentContextBottomDialog$$PresentersBinder` :
    PresenterBinder<RecentContextBottomDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<RecentContextBottomDialog>> {
        val presenters = ArrayList<PresenterField<RecentContextBottomDialog>>()
        presenters.add(recentContextDialogPresenterBinder())
        return presenters
    }

    /**
     * The first argument must equal the property name in the dialog.
     */
    inner class recentContextDialogPresenterBinder : PresenterField<RecentContextBottomDialog>(
        "recentContextDialogPresenter",
        PresenterType.LOCAL,
        null,
        RecentContextDialogPresenter::class.java
    ) {

        override fun bind(target: RecentContextBottomDialog, presenter: MvpPresenter<*>?) {
            // A null presenter, or one of another type, fails this cast with an exception.
            target.recentContextDialogPresenter = presenter as RecentContextDialogPresenter
        }

        override fun providePresenter(target: RecentContextBottomDialog): MvpPresenter<*> {
            return target.provideRecordDialogPresenter()
        }
    }
}
