package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView

/**
 * Enables or disables the sound button and switches it among four output states: Bluetooth,
 * headset, speaker, and phone speaker.
 */
interface SoundButtonView : MvpView {

    fun enableSoundButton()

    fun disableSoundButton()

    fun showBluetoothState()

    fun showHeadsetState()

    fun showSpeakerState()

    fun showPhoneSpeakerState()
}
