/*
 * Relays each view call from the presenter to every attached view, and records it as a command so
 * that it can be replayed to views that attach later. Each method wraps its arguments in a
 * command, passes it to mViewCommands before delivery, calls the attached views directly, and then
 * passes it to mViewCommands again. All three commands use AddToEndStrategy.
 */
package call.center.shared.mvp.recent_context_dialog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `RecentContextDialogView$$State` :
        MvpViewState<RecentContextDialogView>(),
        RecentContextDialogView {

    override fun close() {
        val command = CloseCommand()
        // beforeApply runs even when no view is attached, so the command is still queued for later
        // views. afterApply is skipped on the early return.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.close()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * apply is the path used when a view attaches after close was issued.
     */
    inner class CloseCommand : ViewCommand<RecentContextDialogView>("close", AddToEndStrategy::class.java) {
        override fun apply(view: RecentContextDialogView) {
            view.close()
        }
    }

    override fun playRecord(file: String) {
        val command = PlayRecordCommand(file)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.playRecord(file)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the file path so that replay hands a later view the same path.
     */
    inner class PlayRecordCommand(val file: String) : ViewCommand<RecentContextDialogView>("playRecord", AddToEndStrategy::class.java) {
        override fun apply(view: RecentContextDialogView) {
            view.playRecord(file)
        }
    }

    /**
     * Follows the same queue-then-deliver order as close and playRecord.
     */
    override fun shareRecord(file: String) {
        val command = ShareRecordCommand(file)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.shareRecord(file)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the path of the shared copy, not of the original recording.
     */
    inner class ShareRecordCommand(val file: String) : ViewCommand<RecentContextDialogView>("shareRecord", AddToEndStrategy::class.java) {
        override fun apply(view: RecentContextDialogView) {
            view.shareRecord(file)
        }
    }

}
