/*
 * Tells the MVP library how to fill RecentContextPopupDialog's presenter field. getPresenterFields
 * returns a single entry. For that entry, the library calls providePresenter to build the
 * presenter through provideRecordDialogPresenter, then bind to assign it to the dialog's presenter
 * property.
 */
package center.call.app.ui.fragment.recent_context_dialog

import call.center.shared.mvp.recent_context_dialog.RecentContextDialogPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `RecentContextPopupDialog$$PresentersBinder` : PresenterBinder<RecentContextPopupDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<RecentContextPopupDialog>> {
        val fields: MutableList<PresenterField<RecentContextPopupDialog>> = ArrayList()

        fields.add(presenterBinder())

        return fields
    }

    /**
     * Declared LOCAL with no tag, so the presenter belongs to this dialog rather than being shared
     * by tag.
     */
    inner class presenterBinder :
        PresenterField<RecentContextPopupDialog>("presenter", PresenterType.LOCAL, null, RecentContextDialogPresenter::class.java) {

        /**
         * Requires a non-null delegate and a RecentContextDialogPresenter; anything else throws at
         * the assertion or cast.
         */
        override fun bind(delegate: RecentContextPopupDialog?, presenter: MvpPresenter<*>?) {
            delegate!!.presenter = presenter as RecentContextDialogPresenter
        }

        override fun providePresenter(delegate: RecentContextPopupDialog?): MvpPresenter<*>? {
            return delegate!!.provideRecordDialogPresenter()
        }

    }
}
