/*
 * Records each AddNoteView call as a command and forwards it to every attached view, so views
 * attached later can receive the recorded calls. Each override builds a command and queues it with
 * beforeApply before checking for views, so the call is kept even when no view is attached.
 * afterApply runs only after the call has been delivered. All three commands use AddToEndStrategy,
 * which appends them to the queue.
 */
package call.center.shared.mvp.notes.add_note

import center.call.domain.model.Note

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `AddNoteView$$State` : MvpViewState<AddNoteView>(), AddNoteView {
    override fun hideDeleteButton(hide: Boolean) {
        val command = HideDeleteButtonCommand(hide)
        mViewCommands.beforeApply(command)
        // With no views attached, the method returns after queuing and skips afterApply, and the
        // command waits in the queue for the next view.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideDeleteButton(hide)
        }

        mViewCommands.afterApply(command)
    }

    override fun showContactName(name: String) {
        val command = ShowContactNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showContactName(name)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadedNote(note: Note) {
        val command = ShowLoadedNoteCommand(note)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoadedNote(note)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the argument so the call can be replayed on a view later through apply.
     */
    inner class HideDeleteButtonCommand(val hide: Boolean) :
            ViewCommand<AddNoteView>("hideDeleteButton", AddToEndStrategy::class.java) {
        override fun apply(view: AddNoteView) {
            view.hideDeleteButton(hide)
        }
    }

    inner class ShowContactNameCommand(val name: String) :
            ViewCommand<AddNoteView>("showContactName", AddToEndStrategy::class.java) {
        override fun apply(view: AddNoteView) {
            view.showContactName(name)
        }
    }

    inner class ShowLoadedNoteCommand(val note : Note) :
            ViewCommand<AddNoteView>("showLoadedNote", AddToEndStrategy::class.java) {
        override fun apply(view: AddNoteView) {
            view.showLoadedNote(note)
        }
    }

}
