package center.call.app.vp.main.dialpad

import center.call.domain.model.Contact
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

class DialpadContract
{
    interface View: MvpView {

        /**
         * Add digit to dialpad number
         */
        @StateStrategyType(SkipStrategy::class)
        fun appendDigit(digit: Char)

        /**
         * Delete last digit
         */
        @StateStrategyType(SkipStrategy::class)
        fun removeDigit()

        /**
         * Carries no strategy annotation, so the view state records it with AddToEndStrategy and
         * replays every call in order.
         */
        fun showNumber(dialedNumber: String)

        fun showContactEditIcon(isShown: Boolean)

        /**
         * A null contact changes nothing in the fragment; both overloads are queued under the same
         * command name.
         */
        fun showTransfer(toContact: Contact? = null)

        fun showTransfer(number: String)

    }

    interface Presenter {
        /**
         * On dialpad's number's view click
         * @param character Symbol that will be appended in a number
         */
        fun onDialpadButtonClick(character: Char)

        /**
         * On dialpad's delete button click
         */
        fun clickDelete()

        /**
         * The result is returned as the long-click listener's consumed flag.
         */
        fun longClickDelete(): Boolean

        fun onDragOverStart()

        fun transferCallToContact(callId: Int, number: String)
    }
}
