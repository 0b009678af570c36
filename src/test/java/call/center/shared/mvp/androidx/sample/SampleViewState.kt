/*
 * Passes each SampleView call to every attached view and records it in mViewCommands as a command.
 * The strategy named on the command decides what is replayed to views that attach later. Each
 * method takes the same steps in the same order: build the command, call beforeApply, return early
 * when no view is attached, apply the call to each view, then call afterApply.
 */
package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * Written in the style of the committed generated states.
 */
open class `SampleView$$State` : MvpViewState<SampleView>(), SampleView {
    override fun addItem(item: String) {
        val addItemCommand = AddItemCommand(item)
        // beforeApply runs before the check for views, so a strategy can store the command even
        // when no view is attached yet and replay it when one attaches.
        mViewCommands.beforeApply(addItemCommand)

        // With no views the method returns before afterApply, so a one-time command such as toast
        // stays queued until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.addItem(item)
        }

        // afterApply lets the strategy remove a command once it is delivered;
        // OneExecutionStateStrategy uses this to drop toast.
        mViewCommands.afterApply(addItemCommand)
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitleCommand(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    override fun toast(text: String) {
        val toastCommand = ToastCommand(text)
        mViewCommands.beforeApply(toastCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.toast(text)
        }

        mViewCommands.afterApply(toastCommand)
    }

    override fun ping(text: String) {
        val pingCommand = PingCommand(text)
        mViewCommands.beforeApply(pingCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.ping(text)
        }

        mViewCommands.afterApply(pingCommand)
    }

    /**
     * Each command gives its method name and strategy class, and its apply repeats the same call
     * on a view that attaches later.
     */
    inner class AddItemCommand(@JvmField val item: String) : ViewCommand<SampleView>("addItem", AddToEndStrategy::class.java) {
        override fun apply(view: SampleView) {
            view.addItem(item)
        }
    }

    inner class SetTitleCommand(@JvmField val title: String) : ViewCommand<SampleView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SampleView) {
            view.setTitle(title)
        }
    }

    inner class ToastCommand(@JvmField val text: String) : ViewCommand<SampleView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SampleView) {
            view.toast(text)
        }
    }

    inner class PingCommand(@JvmField val text: String) : ViewCommand<SampleView>("ping", SkipStrategy::class.java) {
        override fun apply(view: SampleView) {
            view.ping(text)
        }
    }
}
