/*
 * Records each CreateContactsAccountView call as a command and forwards it to every attached view.
 * Each method passes its command to mViewCommands.beforeApply, calls the view method on each entry
 * of mViews, and then calls afterApply. If no view is attached, it returns right after
 * beforeApply. lockUI, setAvailableAccounts and showError use AddToEndStrategy and stay queued for
 * views that attach later, while showAccount uses SkipStrategy and is not kept.
 */
package center.call.app.vp.contact_settings.create_account

import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `CreateContactsAccountView$$State` : MvpViewState<CreateContactsAccountView>(), CreateContactsAccountView {

    override fun lockUI(isLocked: Boolean) {
        val currentCommand = LockUICommand(isLocked)
        mViewCommands.beforeApply(currentCommand)
        // Returning before afterApply leaves the queued lockUI in place, so a view attached later
        // still receives the lock state.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.lockUI(isLocked)
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun setAvailableAccounts(accounts: List<IContactsAccount>) {
        val currentCommand = SetAvailableAccountsCommand(accounts)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAvailableAccounts(accounts)
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showAccount(id: Long) {
        val currentCommand = ShowAccountCommand(id)
        mViewCommands.beforeApply(currentCommand)
        // Under SkipStrategy, a showAccount issued while no view is attached is not stored, so
        // that navigation never happens.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAccount(id)
        }
        mViewCommands.afterApply(currentCommand)
    }

    override fun showError(message: String) {
        val currentCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(currentCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(currentCommand)
    }

    inner class LockUICommand(
            @JvmField val isLocked: Boolean) : ViewCommand<CreateContactsAccountView>("lockUI", AddToEndStrategy::class.java) {
        override fun apply(view: CreateContactsAccountView) {
            view.lockUI(isLocked)
        }
    }

    inner class SetAvailableAccountsCommand(
            @JvmField val accounts: List<IContactsAccount>) : ViewCommand<CreateContactsAccountView>("setAvailableAccounts", AddToEndStrategy::class.java) {
        override fun apply(view: CreateContactsAccountView) {
            view.setAvailableAccounts(accounts)
        }
    }

    inner class ShowAccountCommand(
            @JvmField val id: Long) : ViewCommand<CreateContactsAccountView>("showAccount", SkipStrategy::class.java) {
        override fun apply(view: CreateContactsAccountView) {
            view.showAccount(id)
        }
    }

    /**
     * Each error is appended, so a view that attaches later receives every queued message in
     * order, and the fragment shows a toast for each non-empty one.
     */
    inner class ShowErrorCommand(
            @JvmField val message: String) : ViewCommand<CreateContactsAccountView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: CreateContactsAccountView) {
            view.showError(message)
        }
    }
}
