package call.center.shared.utils

import android.content.Context
import android.media.AudioManager

/**
 * Changes the in-call volume by one step from the hardware volume keys, showing the system volume
 * panel.
 */
class AudioUtil(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun callVoiceVolumeUp() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI
        )
    }

    fun callVoiceVolumeDown() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI
        )
    }
}
