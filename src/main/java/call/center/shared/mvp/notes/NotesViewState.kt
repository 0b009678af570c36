/*
 * Wraps each showNotes call in a command, hands it to the command queue and forwards the list to
 * every attached view.
 */
package call.center.shared.mvp.notes

import center.call.domain.model.Note
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `NotesView$$State` : MvpViewState<NotesView>(), NotesView {

    inner class ShowNotesCommand(val noteList: List<Note>) : ViewCommand<NotesView>("showNotes", AddToEndStrategy::class.java) {
        override fun apply(view: NotesView?) {
            view?.showNotes(noteList)
        }

    }

    override fun showNotes(noteList: List<Note>) {
        val command = ShowNotesCommand(noteList)
        // The command reaches the queue before dispatch, even when no view is attached, and is
        // kept according to AddToEndStrategy.
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (item in mViews) {
                item.showNotes(noteList)
            }
            // afterApply runs only when at least one view received the list.
            mViewCommands.afterApply(command)
        }

    }

}
