/*
 * Plays a repeating pip on the voice-call stream. playTone creates the generator and starts a
 * main-thread loop that waits 3 seconds, plays a 1-second pip and schedules itself again while the
 * generator is set. stopTone stops and releases the generator, clears pending callbacks and nulls
 * the field, which ends the loop.
 */
package com.syranix.sip.wrapper.pjsip;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

public class Tone {

    private ToneGenerator toneGenerator;
    private Handler repeatHandler = new Handler(Looper.getMainLooper());

    private void playToneSound() {
        repeatHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toneGenerator != null) {
                    toneGenerator.startTone(ToneGenerator.TONE_SUP_PIP, 1000);
                    playToneSound();
                }
            }
        }, 3000);
    }

    /**
     * Does nothing while a tone is already active, so repeated calls start no second loop.
     */
    public void playTone() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL,
                    100);
            playToneSound();
        }
    }

    public void stopTone() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            // Removing the pending runnable and nulling the field stop the repeat loop.
            repeatHandler.removeCallbacksAndMessages(null);
            toneGenerator = null;
        }
    }
}
