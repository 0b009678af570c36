package call.center.shared.mvp.recent_calls

import center.call.domain.model.Call
import center.call.domain.model.FilterData

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Stands between the presenter and its views. Each method wraps its arguments in a command, lets
 * the command queue record it by its strategy, forwards the call to every attached view, and then
 * finishes the command. With no view attached it returns after recording, so commands kept by the
 * queue are replayed when a view attaches later.
 */
class `RecentCallsView$$State` : MvpViewState<RecentCallsView>(), RecentCallsView {
    override fun showRecentCalls(recentCalls: List<Call>) {
        val command = ShowRecentCallsCommand(recentCalls)
        // Runs even when no view is attached. Under AddToEndStrategy every list is appended, so a
        // later attach replays each list in order and ends on the newest.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRecentCalls(recentCalls)
        }

        // Reached only after the views have received the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list so a later attach can replay it.
     */
    inner class ShowRecentCallsCommand(
        val recentCalls: List<Call>
    ) : ViewCommand<RecentCallsView>("showRecentCalls", AddToEndStrategy::class.java) {

        override fun apply(view: RecentCallsView) {
            view.showRecentCalls(recentCalls)
        }
    }

    override fun showRecordDialog(call: Call) {
        val command = ShowRecordDialogCommand(call)
        // SkipStrategy keeps nothing, so a dialog requested while no view is attached is lost.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRecordDialog(call)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRecordDialogCommand(
        val call: Call
    ) : ViewCommand<RecentCallsView>("showRecordDialog", SkipStrategy::class.java) {

        override fun apply(view: RecentCallsView) {
            view.showRecordDialog(call)
        }
    }

    override fun showFilterData(data: FilterData) {
        val command = ShowFilterDataCommand(data)
        mViewCommands.beforeApply(command)
        // Filters also accumulate under AddToEndStrategy and are replayed in order.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFilterData(data)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFilterDataCommand(
        val data: FilterData
    ) : ViewCommand<RecentCallsView>("showFilterData", AddToEndStrategy::class.java) {
        override fun apply(view: RecentCallsView) {
            view.showFilterData(data)
        }
    }

}
