package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Enables, disables, and toggles the hold button on or off.
 */
interface HoldButtonView : MvpView {

    fun disableHoldButton()

    fun toggleHoldButtonOff()

    fun toggleHoldButtonOn()

    fun enableHoldButton()
}
