package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Enables, disables, and toggles the mute button on or off.
 */
interface MuteButtonView : MvpView {

    fun disableMuteButton()

    fun toggleMuteButtonOff()

    fun toggleMuteButtonOn()

    fun enableMuteButton()
}
