/*
 * Lets the MVP library create and inject the fragment's single AccountPresenter.
 * getPresenterFields returns one field descriptor: its providePresenter calls the fragment's own
 * factory, and its bind assigns the resulting instance to accountPresenter.
 */
package center.call.app.vp.setting

import call.center.shared.mvp.account.AccountPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AccountSettingsFragment$$PresentersBinder` :
    PresenterBinder<AccountSettingsFragment>() {

    override fun getPresenterFields(): List<PresenterField<AccountSettingsFragment>> {
        val presenters = ArrayList<PresenterField<AccountSettingsFragment>>()
        presenters.add(accountPresenterBinder())
        return presenters
    }

    /**
     * Describes a LOCAL presenter of class AccountPresenter, identified by the field name
     * "accountPresenter".
     */
    inner class accountPresenterBinder :
        PresenterField<AccountSettingsFragment>(
            "accountPresenter",
            PresenterType.LOCAL, null, AccountPresenter::class.java) {

        override fun bind(fragment: AccountSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared in this descriptor.
            fragment.accountPresenter = presenter as AccountPresenter
        }

        override fun providePresenter(fragment: AccountSettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
