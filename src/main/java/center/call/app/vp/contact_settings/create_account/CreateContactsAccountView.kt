/*
 * Declares what the add-account presenter can ask of its screen: show the account list, show
 * errors, lock the UI and open the created account.
 */
package center.call.app.vp.contact_settings.create_account

import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CreateContactsAccountView : MvpView {

    fun setAvailableAccounts(accounts: List<IContactsAccount>)

    /**
     * SkipStrategy keeps this call out of the replay queue, so navigation happens only for views
     * attached at that moment.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showAccount(id: Long)

    fun showError(message: String)

    fun lockUI(isLocked: Boolean)
}
