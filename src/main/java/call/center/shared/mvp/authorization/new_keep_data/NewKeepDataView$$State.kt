/*
 * Stands between the presenter and any attached views. Each NewKeepDataView call wraps its
 * arguments in a command, records it through mViewCommands.beforeApply, runs it on every attached
 * view and then calls afterApply. close and showMoreSettings use OneExecutionStateStrategy, so
 * they run once. showSipLines uses AddToEndStrategy, so a view that attaches later has the sip
 * lines replayed through the command's apply.
 */
package call.center.shared.mvp.authorization.new_keep_data

import center.call.domain.model.SipLine

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `NewKeepDataView$$State` : MvpViewState<NewKeepDataView>(), NewKeepDataView {

    override fun close() {
        val command: ViewCommand<NewKeepDataView> = CloseCommand()
        this.mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply. The command stays recorded
        // and is replayed when a view attaches.
        if (this.mViews == null || this.mViews.isEmpty()) return

        for (view in this.mViews) view.close()

        this.mViewCommands.afterApply(command)
    }

    override fun showMoreSettings() {
        val command: ViewCommand<NewKeepDataView> = ShowMoreSettingsCommand()
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) return

        for (view in this.mViews) view.showMoreSettings()

        this.mViewCommands.afterApply(command)
    }

    override fun showSipLines(sipLines: List<SipLine>) {
        val command: ViewCommand<NewKeepDataView> = ShowSipLinesCommand(sipLines)
        this.mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) return

        for (view in this.mViews) view.showSipLines(sipLines)

        this.mViewCommands.afterApply(command)
    }

    inner class CloseCommand :
        ViewCommand<NewKeepDataView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewKeepDataView) {
            view.close()
        }
    }

    inner class ShowSipLinesCommand(val sipLines: List<SipLine>) :
        ViewCommand<NewKeepDataView>("showSipLines", AddToEndStrategy::class.java) {
        override fun apply(view: NewKeepDataView) {
            view.showSipLines(sipLines)
        }
    }

    inner class ShowMoreSettingsCommand :
        ViewCommand<NewKeepDataView>("showMoreSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewKeepDataView) {
            view.showMoreSettings()
        }
    }
}
