/*
 * Buffers InCallView commands so that views attached later get them replayed. Each show method
 * wraps its arguments in a command, registers it with mViewCommands, then sends it to every
 * attached view. Both commands use AddToEndStrategy, so each new command is appended to the queue
 * rather than replacing earlier ones.
 */
package call.center.shared.mvp.in_call

import center.call.domain.model.Call

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `InCallView$$State` : MvpViewState<InCallView>(), InCallView {
    /**
     * apply replays the stored call onto a view that attaches later.
     */
    inner class ShowCallCommand(val call: Call) : ViewCommand<InCallView>("showCall", AddToEndStrategy::class.java) {
        override fun apply(view: InCallView) {
            view.showCall(call)
        }
    }
    inner class ShowConferenceCommand(val callList: List<Call>) : ViewCommand<InCallView>("showConference", AddToEndStrategy::class.java) {
        override fun apply(view: InCallView) {
            view.showConference(callList)
        }
    }

    override fun showCall(call: Call) {
        val command = ShowCallCommand(call)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued without afterApply and is replayed on
        // the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCall(call)
        }
        mViewCommands.afterApply(command)
    }

    override fun showConference(callList: List<Call>) {
        val command = ShowConferenceCommand(callList)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showConference(callList)
        }
        mViewCommands.afterApply(command)
    }
}
