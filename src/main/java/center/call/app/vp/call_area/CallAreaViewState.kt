/*
 * Stands between the presenter and any attached CallAreaView: each method wraps its call in a
 * command, hands it to the command queue through beforeApply, forwards it to every attached view,
 * then calls afterApply. Each command carries its method name and strategy so the queue knows
 * whether to keep it for views that attach later.
 */
package center.call.app.vp.call_area

import center.call.app.vp.call_area.CallAreaContract.CallAreaView

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy

class `CallAreaContract$CallAreaView$$State` : MvpViewState<CallAreaView>(), CallAreaView {

    override fun showCalls() {
        val command = ShowCallsCommand()
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays as
        // beforeApply recorded it and reaches a view once one attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCalls()
        }

        mViewCommands.afterApply(command)
    }

    override fun showAccount() {
        val command = ShowAccountCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showAccount()
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToAboutScreen() {
        val command = NavigateToAboutScreenCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.navigateToAboutScreen()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowCallsCommand : ViewCommand<CallAreaView>(
        "showCalls",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: CallAreaView) {
            mvpView.showCalls()
        }
    }

    inner class ShowAccountCommand : ViewCommand<CallAreaView>(
        "showAccount",
        SingleStateStrategy::class.java
    ) {
        override fun apply(mvpView: CallAreaView) {
            mvpView.showAccount()
        }
    }

    /**
     * Uses the one-execution strategy, so once it has run on a view it is not replayed.
     */
    inner class NavigateToAboutScreenCommand : ViewCommand<CallAreaView>(
        "navigateToAboutScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CallAreaView) {
            mvpView.navigateToAboutScreen()
        }
    }

}
