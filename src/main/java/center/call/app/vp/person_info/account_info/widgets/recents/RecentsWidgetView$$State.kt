/*
 * Stands in as RecentsWidgetView for the presenter: each method records a command in the command
 * queue and then forwards the call to every attached view. Each command class captures its
 * arguments and replays them through apply when a view is attached again. All four commands use
 * AddToEndStrategy, so each call is appended to the queue rather than replacing an earlier one of
 * the same kind. A fresh view can therefore receive the full sequence, for example showRecents
 * followed by showCall.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import center.call.domain.model.Call

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `RecentsWidgetView$$State` : MvpViewState<RecentsWidgetView>(), RecentsWidgetView {

    override fun showSingleCall(call: Call, missedCount: Int) {
        val currentViewComand = ShowSingleCallCommand(call, missedCount)
        // The command is queued before the views are checked, so it is kept even when no view is
        // attached and can be replayed later.
        mViewCommands.beforeApply(currentViewComand)
        // With no attached view, the method returns early and skips afterApply; the command stays
        // queued for the next attach.
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSingleCall(call, missedCount)
        }
        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(currentViewComand)
    }

    override fun showRecents(recents: List<Call>, missedCount: Int, totalCount: Int) {
        val currentViewComand = ShowRecentsCommand(recents, missedCount, totalCount)
        mViewCommands.beforeApply(currentViewComand)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRecents(recents, missedCount, totalCount)
        }
        mViewCommands.afterApply(currentViewComand)
    }

    override fun showEmptyState() {
        val currentViewComand = ShowEmptyStateCommand()
        mViewCommands.beforeApply(currentViewComand)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyState()
        }
        mViewCommands.afterApply(currentViewComand)
    }


    override fun showCall(call: Call, pos: Int) {
        val currentViewComand = ShowCallCommand(call, pos)
        mViewCommands.beforeApply(currentViewComand)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCall(call, pos)
        }
        mViewCommands.afterApply(currentViewComand)
    }

    /**
     * Keeps the list slice, missed count and total so a reattached view redraws the same list.
     */
    inner class ShowRecentsCommand(
            val recents: List<Call>,
            val missedCount: Int,
            val totalCount: Int) : ViewCommand<RecentsWidgetView>("showRecents", AddToEndStrategy::class.java) {
        override fun apply(view: RecentsWidgetView) {
            view.showRecents(recents, missedCount, totalCount)
        }
    }

    /**
     * Replays the single-call layout together with its missed count of 0 or 1.
     */
    inner class ShowSingleCallCommand(val call: Call, val missedCount: Int) : ViewCommand<RecentsWidgetView>("showSingleCall", AddToEndStrategy::class.java) {
        override fun apply(view: RecentsWidgetView) {
            view.showSingleCall(call, missedCount)
        }
    }

    /**
     * Has no arguments; replaying it simply switches the view to its empty state again.
     */
    inner class ShowEmptyStateCommand : ViewCommand<RecentsWidgetView>("showEmptyState", AddToEndStrategy::class.java) {
        override fun apply(view: RecentsWidgetView) {
            view.showEmptyState()
        }
    }

    /**
     * Keeps the call and its position so the selection can be restored on a reattached view.
     */
    inner class ShowCallCommand(val call: Call, val pos: Int) : ViewCommand<RecentsWidgetView>("showCall", AddToEndStrategy::class.java) {
        override fun apply(view: RecentsWidgetView) {
            view.showCall(call, pos)
        }
    }
}
