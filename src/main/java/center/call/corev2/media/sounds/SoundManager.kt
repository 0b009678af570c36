/*
 * Plays dialpad tones through a single-stream SoundPool. The constructor loads one sample per
 * DialpadSoundID key into sounds, and playSound looks keys up there. A key not found is treated as
 * a raw resource id, then loaded on demand and cached under that id.
 */
package center.call.corev2.media.sounds

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import center.call.corev2.R
import java.util.TreeMap

class SoundManager(
    private val context: Context
) {

    /**
     * Maps a key code or resource id to the sample id that SoundPool's load returns.
     */
    val sounds = TreeMap<Int, Int>()

    /**
     * With one stream, a new tone cuts off the one still playing, so fast key presses don't
     * overlap.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .build()

    init {
        sounds[DialpadSoundID.BTN_0] = soundPool.load(context, R.raw.dtmf_0, 1)
        sounds[DialpadSoundID.BTN_1] = soundPool.load(context, R.raw.dtmf_1, 1)
        sounds[DialpadSoundID.BTN_2] = soundPool.load(context, R.raw.dtmf_2, 1)
        sounds[DialpadSoundID.BTN_3] = soundPool.load(context, R.raw.dtmf_3, 1)
        sounds[DialpadSoundID.BTN_4] = soundPool.load(context, R.raw.dtmf_4, 1)
        sounds[DialpadSoundID.BTN_5] = soundPool.load(context, R.raw.dtmf_5, 1)
        sounds[DialpadSoundID.BTN_6] = soundPool.load(context, R.raw.dtmf_6, 1)
        sounds[DialpadSoundID.BTN_7] = soundPool.load(context, R.raw.dtmf_7, 1)
        sounds[DialpadSoundID.BTN_8] = soundPool.load(context, R.raw.dtmf_8, 1)
        sounds[DialpadSoundID.BTN_9] = soundPool.load(context, R.raw.dtmf_9, 1)
        sounds[DialpadSoundID.BTN_ASTERISK] = soundPool.load(context, R.raw.dtmf_star, 1)
        sounds[DialpadSoundID.BTN_SHARP] = soundPool.load(context, R.raw.dtmf_hash, 1)
        // '+' reuses the tone of '0'
        sounds[DialpadSoundID.BTN_0]?.let { sounds[DialpadSoundID.BTN_PLUS] = it }
    }

    /**
     * True only in the normal ringer mode; silent and vibrate both give false.
     */
    fun isNormalSoundMode(): Boolean {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    fun playSound(soundId: Int) {
        val sound = sounds[soundId]
        if (sound != null) {
            // Plays at full volume on both channels, priority 1, with no loop and at normal rate.
            soundPool.play(sound, 1F, 1F, 1, 0, 1f)
        } else {
            // Unknown id: load it as a resource and play it once loading succeeds
            soundPool.setOnLoadCompleteListener { _, sampleId, status ->
                if (status == 0) {
                    sounds[soundId] = sampleId
                    playSound(soundId)
                }
            }
            soundPool.load(context, soundId, 1)
        }
    }
}
