/*
 * Implements KeepDataView by turning each call into a command, recording it in mViewCommands and
 * then passing it to every attached view. Each command's strategy decides whether a view that
 * attaches later gets it replayed.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `KeepDataView$$State` : MvpViewState<KeepDataView>(), KeepDataView {
    override fun showFieldsMustNotBeEmptyMessage() {
        val command = ShowFieldsMustNotBeEmptyMessageCommand()
        // beforeApply runs before the view check, so a command issued while no view is attached
        // stays queued for the next attach.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the undelivered command stays in the queue.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showFieldsMustNotBeEmptyMessage()
        }
        // Under OneExecutionStateStrategy, afterApply drops the command once delivered, so a
        // re-attached view does not see the message again.
        mViewCommands.afterApply(command)
    }

    override fun displaySipLine(viewObject: KeepDataPresenter.KeepDataVO) {
        val command = DisplaySipLineCommand(viewObject)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.displaySipLine(viewObject)
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowFieldsMustNotBeEmptyMessageCommand : ViewCommand<KeepDataView>(
        "showFieldsMustNotBeEmptyMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: KeepDataView) {
            view.showFieldsMustNotBeEmptyMessage()
        }
    }

    inner class DisplaySipLineCommand(@JvmField val viewObject: KeepDataPresenter.KeepDataVO) :
        ViewCommand<KeepDataView>("displaySipLine", OneExecutionStateStrategy::class.java) {
        override fun apply(view: KeepDataView) {
            view.displaySipLine(viewObject)
        }
    }

    /**
     * AddToEndStrategy keeps close in the queue after delivery, so a view that attaches again is
     * closed again.
     */
    inner class CloseCommand : ViewCommand<KeepDataView>("close", AddToEndStrategy::class.java) {
        override fun apply(view: KeepDataView) {
            view.close()
        }
    }

}
