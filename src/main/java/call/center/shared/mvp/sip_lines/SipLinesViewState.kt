/*
 * Records each SIP line list sent to the view and passes it to every attached view, keeping it
 * queued for replay.
 */
package call.center.shared.mvp.sip_lines

import center.call.domain.model.SipLine
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `SipLinesView$$State` : MvpViewState<SipLinesView>(), SipLinesView {

    override fun showSipLines(sipLines: List<SipLine>) {

        val showSipLinesCommand = ShowSipLinesCommand(sipLines)
        mViewCommands.beforeApply(showSipLinesCommand)

        // With no view attached the command stays queued from beforeApply and is applied when a
        // view attaches; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSipLines(sipLines)
        }

        mViewCommands.afterApply(showSipLinesCommand)
    }

    inner class ShowSipLinesCommand constructor(val sipLines: List<SipLine>) : ViewCommand<SipLinesView>("showSipLines", AddToEndStrategy::class.java) {

        override fun apply(view: SipLinesView) {
            view.showSipLines(sipLines)
        }
    }

}
