/*
 * Records each backlog screen command and forwards it to every attached view. Each method builds a
 * command, hands it to the command queue with beforeApply, calls every view, then reports
 * afterApply. When no view is attached, the method returns early and the command stays queued. The
 * inner command classes replay the stored call on any view that attaches later, each one named by
 * its method and bound to AddToEndSingleStrategy.
 */
package call.center.shared.mvp.backlog_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `BacklogCallsView$$State` : MvpViewState<BacklogCallsView>(), BacklogCallsView {

    override fun collapseBacklog() {
        val command = CollapseBacklogCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied once a view
        // attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.collapseBacklog()
        }

        mViewCommands.afterApply(command)
    }

    override fun expandBacklog() {
        val command = ExpandBacklogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.expandBacklog()
        }

        mViewCommands.afterApply(command)
    }

    override fun hideBacklogCalls() {
        val command = HideBacklogCallsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideBacklogCalls()
        }

        mViewCommands.afterApply(command)
    }

    override fun showBacklogCalls(callList: List<Call>) {
        val command = ShowBacklogCallsCommand(callList)
        mViewCommands.beforeApply(command)

        // Same early return as the other methods; the list is kept inside the queued command until
        // a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBacklogCalls(callList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string names the command, and the strategy class decides which earlier queued commands
     * are dropped when this one is added.
     */
    inner class ExpandBacklogCommand : ViewCommand<BacklogCallsView>(
            "expandBacklog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BacklogCallsView) {
            view.expandBacklog()
        }
    }

    inner class CollapseBacklogCommand : ViewCommand<BacklogCallsView>(
            "collapseBacklog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BacklogCallsView) {
            view.collapseBacklog()
        }
    }

    inner class HideBacklogCallsCommand : ViewCommand<BacklogCallsView>(
            "hideBacklogCalls", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BacklogCallsView) {
            view.hideBacklogCalls()
        }
    }

    /**
     * Stores the list reference it was given, not a copy, so a replay shows that same list object.
     */
    inner class ShowBacklogCallsCommand(@JvmField val callList: List<Call>) : ViewCommand<BacklogCallsView>(
            "showBacklogCalls", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BacklogCallsView) {
            view.showBacklogCalls(callList)
        }

    }

}
