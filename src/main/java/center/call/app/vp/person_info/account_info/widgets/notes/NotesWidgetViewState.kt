/*
 * Moxy view state for NotesWidgetView. Each call wraps its arguments in a command, records it
 * through mViewCommands, and forwards it to every attached view. Recorded commands are replayed
 * later through apply, so a view that attaches afterwards still receives the calls.
 */
package center.call.app.vp.person_info.account_info.widgets.notes

import center.call.domain.model.Note

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `NotesWidgetView$$State` :
    MvpViewState<NotesWidgetView>(),
    NotesWidgetView {

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        this.mViewCommands.beforeApply(command)
        // If no view is attached, the command has still been recorded by beforeApply, but nothing
        // is forwarded and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showEmptyState()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showNotes(note: Note, activeCount: Int, totalCount: Int) {
        val command =
            ShowNotesCommand(
                note,
                activeCount,
                totalCount
            )
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showNotes(
                note,
                activeCount,
                totalCount
            )
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy appends every call to the queue.
     */
    inner class ShowEmptyStateCommand :
        ViewCommand<NotesWidgetView>(
            "showEmptyState",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: NotesWidgetView) {
            view.showEmptyState()
        }
    }

    /**
     * The arguments are kept as fields so a replay repeats the original call exactly.
     */
    inner class ShowNotesCommand(
        val note: Note,
        val activeCount: Int,
        val totalCount: Int
    ) : ViewCommand<NotesWidgetView>(
        "showNotes",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: NotesWidgetView) {
            view.showNotes(
                note,
                activeCount,
                totalCount
            )
        }
    }
}
