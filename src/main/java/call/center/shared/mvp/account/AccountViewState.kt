/*
 * Implements AccountView as a Moxy view state: each call is wrapped in a command, recorded through
 * mViewCommands, and then run on every attached view. Each command class stores its argument and a
 * strategy class, which decides whether the command is kept for replay to views attached later.
 */
package call.center.shared.mvp.account

import center.call.domain.model.Account
import center.call.domain.model.FilterData
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Forwards calls to the attached views and keeps the commands for views attached later
class `AccountView$$State`: MvpViewState<AccountView>(),AccountView {
    override fun setupFilterData(data: FilterData) {
        val command = SetupFilterDataCommand(data);
        // The command is recorded before the empty check, so a call made while no view is attached
        // is still kept for later views; afterApply runs only once at least one view has received
        // the call.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.setupFilterData(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccount(account: Account) {
        val command = ShowAccountCommand(account);
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAccount(account)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyAccount() {
        val command = ShowEmptyAccountCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyAccount()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The name string and strategy class identify the command to mViewCommands; SkipStrategy here
     * matches the annotation on the interface method.
     */
    inner class SetupFilterDataCommand(val filterData: FilterData): ViewCommand<AccountView>("setupFilterData", SkipStrategy::class.java) {
        override fun apply(view: AccountView) {
            view.setupFilterData(filterData)
        }
    }

    inner class ShowAccountCommand(val account: Account): ViewCommand<AccountView>("showAccount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AccountView) {
            view.showAccount(account)
        }
    }

    inner class ShowEmptyAccountCommand: ViewCommand<AccountView>("showEmptyAccount", AddToEndStrategy::class.java) {
        override fun apply(view: AccountView) {
            view.showEmptyAccount()
        }
    }
}
