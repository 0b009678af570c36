/*
 * Records active backlog calls view calls and forwards them to views. Each method builds a
 * command, passes it to mViewCommands.beforeApply, calls the same method on each attached view,
 * then calls afterApply. Every command uses AddToEndStrategy, so the history only grows, and a
 * newly attached view replays all calls in order. For example, a collapse followed by an expand
 * replays collapseBacklog, hideCollapseButton, expandBacklog and showCollapseButton.
 */
package call.center.shared.mvp.backlog_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `ActiveBacklogCallsView$$State` :
    MvpViewState<ActiveBacklogCallsView>(),
    ActiveBacklogCallsView {
    /**
     * Returning early when no view is attached skips afterApply. The command is already stored by
     * beforeApply, so it still reaches the next view that attaches.
     */
    override fun expandBacklog() {
        val command: ViewCommand<ActiveBacklogCallsView> = ExpandBacklogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.expandBacklog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same record-then-forward order as expandBacklog, so a collapse made while no
     * view is attached is replayed on attach.
     */
    override fun collapseBacklog() {
        val command: ViewCommand<ActiveBacklogCallsView> = CollapseBacklogCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.collapseBacklog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command is recorded even with no view attached, so the hide is applied again on replay.
     */
    override fun hideCollapseButton() {
        val command: ViewCommand<ActiveBacklogCallsView> = HideCollapseButtonCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideCollapseButton()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The presenter sends this for an empty call list. On replay it runs in call order alongside
     * any earlier showActiveCalls.
     */
    override fun hideBacklogCalls() {
        val command: ViewCommand<ActiveBacklogCallsView> = HideBacklogCallsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideBacklogCalls()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The presenter's expand click pairs this with expandBacklog. Each pair is appended to the
     * history and does not replace earlier ones.
     */
    override fun showCollapseButton() {
        val command: ViewCommand<ActiveBacklogCallsView> = ShowCollapseButtonCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCollapseButton()
        }
        mViewCommands.afterApply(command)
    }

    override fun showActiveCalls(callList: MutableList<Call>) {
        // The command keeps a reference to callList, so a replay passes the same list object that
        // was given here.
        val command: ViewCommand<ActiveBacklogCallsView> = ShowActiveCallsCommand(callList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showActiveCalls(callList)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command names its method and strategy, and apply repeats that call on a view during
     * replay.
     */
    inner class ExpandBacklogCommand :
        ViewCommand<ActiveBacklogCallsView>("expandBacklog", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.expandBacklog()
        }
    }

    inner class CollapseBacklogCommand :
        ViewCommand<ActiveBacklogCallsView>("collapseBacklog", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.collapseBacklog()
        }
    }

    inner class HideCollapseButtonCommand :
        ViewCommand<ActiveBacklogCallsView>("hideCollapseButton", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.hideCollapseButton()
        }
    }

    /**
     * Carries no data because hiding takes no arguments; a replay simply calls hideBacklogCalls
     * again.
     */
    inner class HideBacklogCallsCommand :
        ViewCommand<ActiveBacklogCallsView>("hideBacklogCalls", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.hideBacklogCalls()
        }
    }

    inner class ShowCollapseButtonCommand :
        ViewCommand<ActiveBacklogCallsView>("showCollapseButton", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.showCollapseButton()
        }
    }

    /**
     * Holds the list so that a replay can pass it to showActiveCalls on the newly attached view.
     */
    inner class ShowActiveCallsCommand(@JvmField val callList: MutableList<Call>) :
        ViewCommand<ActiveBacklogCallsView>("showActiveCalls", AddToEndStrategy::class.java) {
        override fun apply(view: ActiveBacklogCallsView) {
            view.showActiveCalls(callList)
        }
    }
}
