/*
 * Connects the accountPresenter field of AccountInfoContainerFragment to the Moxy presenter
 * framework. getPresenterFields reports one field descriptor. That descriptor's providePresenter
 * creates a new AccountPresenter when Moxy needs one, and its bind casts the presenter and assigns
 * it to the field.
 */
package center.call.app.vp.person_info.account_info

import call.center.shared.mvp.account.AccountPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AccountInfoContainerFragment$$PresentersBinder` : PresenterBinder<AccountInfoContainerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AccountInfoContainerFragment>> {
        val result = ArrayList<PresenterField<AccountInfoContainerFragment>>()
        result.add(accountPresenterBinder())
        return result
    }

    inner class accountPresenterBinder : PresenterField<AccountInfoContainerFragment>(
        "accountPresenter",
        PresenterType.GLOBAL,
        null,
        AccountPresenter::class.java
    ) {

        override fun bind(fragment: AccountInfoContainerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns an AccountPresenter.
            fragment.accountPresenter = presenter as AccountPresenter
        }

        override fun providePresenter(fragment: AccountInfoContainerFragment): MvpPresenter<*> {
            return AccountPresenter()
        }
    }
}
