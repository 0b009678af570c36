/*
 * Buffers dialpad view calls so the presenter can call them whether or not a view is attached.
 * Each View method wraps its arguments in a command, hands it to the command queue, then forwards
 * the call to every attached view. The number, edit-icon and both transfer commands use
 * AddToEndStrategy, so they stay queued and are re-applied to a view that attaches later. Digit
 * append and removal use SkipStrategy and are not kept. The inner command classes carry the
 * arguments that replay needs.
 */
package center.call.app.vp.main.dialpad

import center.call.domain.model.Contact
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `DialpadContract$View$$State` : MvpViewState<DialpadContract.View>(), DialpadContract.View {
    override fun appendDigit(digit: Char) {
        val command = AppendDigitCommand(digit)
        // beforeApply lets the command's strategy decide whether to store it. It runs before the
        // view check, so a stored command survives even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns without applying the command or calling
        // afterApply. Stored commands reach the view when it attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.appendDigit(digit)
        }

        // Gives the strategy a chance to adjust the queue once the command has been delivered.
        mViewCommands.afterApply(command)
    }

    override fun removeDigit() {
        val command = RemoveDigitCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.removeDigit()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNumber(dialedNumber: String) {
        val command = ShowNumberCommand(dialedNumber)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.showNumber(dialedNumber)
        }

        mViewCommands.afterApply(command)
    }

    override fun showContactEditIcon(isShown: Boolean) {
        val command = ShowContactEditIconCommand(isShown)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showContactEditIcon(isShown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null contact is stored in the command as well, so replay passes null again.
     */
    override fun showTransfer(toContact: Contact?) {
        val command = ShowTransferCommand(toContact)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showTransfer(toContact)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTransfer(number: String) {
        // The String overload needs its own command class because both overloads share the name
        // showTransfer.
        val command = ShowTransfer1Command(number)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showTransfer(number)
        }

        mViewCommands.afterApply(command)
    }

    inner class AppendDigitCommand(val digit: Char) :
        ViewCommand<DialpadContract.View>("appendDigit", SkipStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.appendDigit(digit)
        }
    }

    inner class RemoveDigitCommand :
        ViewCommand<DialpadContract.View>("removeDigit", SkipStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.removeDigit()
        }
    }

    /**
     * AddToEndStrategy keeps every showNumber call in order. For example, after "12" then "123", a
     * view that attaches later receives both, and "123" is left on screen.
     */
    inner class ShowNumberCommand(val dialedNumber: String) :
        ViewCommand<DialpadContract.View>("showNumber", AddToEndStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.showNumber(dialedNumber)
        }
    }

    inner class ShowContactEditIconCommand(val isShown: Boolean) :
        ViewCommand<DialpadContract.View>("showContactEditIcon", AddToEndStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.showContactEditIcon(isShown)
        }
    }

    inner class ShowTransferCommand(val toContact: Contact?) :
        ViewCommand<DialpadContract.View>("showTransfer", AddToEndStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.showTransfer(toContact)
        }
    }

    inner class ShowTransfer1Command(val number: String) :
        ViewCommand<DialpadContract.View>("showTransfer", AddToEndStrategy::class.java) {
        override fun apply(view: DialpadContract.View) {
            view.showTransfer(number)
        }
    }
}
