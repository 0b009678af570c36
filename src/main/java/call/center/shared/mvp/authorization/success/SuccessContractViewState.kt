/*
 * Sits between the success presenter and its attached views. Each contract call is recorded as a
 * command object in mViewCommands and then forwarded to every view attached at that moment. The
 * library later replays the recorded commands, through their apply methods, to any view that
 * attaches.
 */
package call.center.shared.mvp.authorization.success

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `SuccessContract$View$$State` : MvpViewState<SuccessContract.View>(), SuccessContract.View {
    override fun close() {
        val closeCommand = CloseCommand()
        // The command is recorded before the attached-view check, so a call made while no view is
        // attached is still kept and delivered on the next attach.
        mViewCommands.beforeApply(closeCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(closeCommand)
    }

    override fun showPersonName(name: String) {
        val showPersonNameCommand = ShowPersonNameCommand(name)
        mViewCommands.beforeApply(showPersonNameCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPersonName(name)
        }

        mViewCommands.afterApply(showPersonNameCommand)
    }

    inner class CloseCommand : ViewCommand<SuccessContract.View>("close", AddToEndStrategy::class.java) {
        override fun apply(view: SuccessContract.View) {
            view.close()
        }
    }

    /**
     * The command holds the name so that a replay shows the same text the original call passed.
     */
    inner class ShowPersonNameCommand(@JvmField val name: String) : ViewCommand<SuccessContract.View>("showPersonName", AddToEndStrategy::class.java) {
        override fun apply(view: SuccessContract.View) {
            view.showPersonName(name)
        }
    }
}
