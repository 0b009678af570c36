/*
 * Records each showActiveCalls call as a command, forwards it to every attached view, and keeps it
 * in the command queue so that views attached later receive it too.
 */
package call.center.shared.mvp.active_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `ActiveCallsView$$State` : MvpViewState<ActiveCallsView>(), ActiveCallsView {

    override fun showActiveCalls(list: List<Call>) {
        val command = ShowActiveCallsCommand(list)
        mViewCommands.beforeApply(command)
        // With no view attached, beforeApply has still queued the command; only delivery and
        // afterApply are skipped.
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showActiveCalls(list)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    class ShowActiveCallsCommand(val callList: List<Call>) : ViewCommand<ActiveCallsView>("showActiveCalls", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveCallsView) = view.showActiveCalls(callList)
    }
}
