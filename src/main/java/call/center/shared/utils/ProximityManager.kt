/*
 * Blanks the screen through a proximity wake lock while a call is in progress or waiting for an
 * answer, the sensor reports something near, and audio is on none of Bluetooth, loudspeaker or
 * headphones. onResume registers the sensor listener and subscribes to the list of such calls, and
 * that list's emptiness sets hasActiveCalls. The listener reads that flag on each sensor event.
 * onPause undoes both, releases the lock and clears the flag, so the two calls should follow the
 * host's lifecycle in pairs.
 */
package call.center.shared.utils

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.media.CallCenterAudioManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

@SuppressLint("NewApi")
class ProximityManager(
    powerManager: PowerManager,
    private val sensorManager: SensorManager,
    private val callHistoryManager: CallHistoryManager,
    private val callCenterAudioManager: CallCenterAudioManager
) {
    companion object {
        val TAG: String = ProximityManager::class.java.simpleName
        private const val PROXIMITY_SCREEN_OFF_WAKE_LOCK = 32
    }

    /**
     * Declared nullable, so every use goes through a safe call.
     */
    private val proximityWakeLock: PowerManager.WakeLock?
    private val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    private val sensorListener = createSensorListener()
    private var hasActiveCalls = false
    /**
     * Starts as an empty Disposable, so the dispose in onResume and onPause does no harm before
     * the first subscription.
     */
    private var activeCallsSubscription: Disposable = Disposables.empty()

    init {
        proximityWakeLock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
            powerManager.isWakeLockLevelSupported(PROXIMITY_SCREEN_OFF_WAKE_LOCK)
        ) {
            powerManager.newWakeLock(PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
        } else {
            powerManager.newWakeLock(PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG)
        }

        // Not reference-counted, so the acquire repeated on each near reading does not stack, and
        // a single release frees the lock.
        proximityWakeLock?.apply { setReferenceCounted(false) }
    }

    private fun createSensorListener() = object : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            /*Nothing*/
        }

        // Readings below 4 count as near. A far reading, no active call or a non-earpiece output
        // releases the lock if it is held.
        @SuppressLint("WakelockTimeout")
        override fun onSensorChanged(event: SensorEvent) {
            // Turn the screen off only when something is near and the call audio goes to the earpiece
            if (event.values[0] < 4
                && hasActiveCalls
                && callCenterAudioManager.currentOutputType != CallCenterAudioManager.AudioOutputType.BLUETOOTH
                && callCenterAudioManager.currentOutputType != CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER
                && callCenterAudioManager.currentOutputType != CallCenterAudioManager.AudioOutputType.HEADPHONES
            ) {
                proximityWakeLock?.acquire()
            } else if (proximityWakeLock?.isHeld == true) {
                proximityWakeLock.release()
            }
        }
    }

    fun onPause() {
        sensorManager.unregisterListener(sensorListener)
        proximityWakeLock?.release()
        activeCallsSubscription.dispose()
        hasActiveCalls = false
    }

    fun onResume() {
        sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)

        // Disposing the old subscription first keeps repeated onResume calls from leaving two
        // subscriptions writing the flag.
        activeCallsSubscription.dispose()
        activeCallsSubscription =
            callHistoryManager.getAllCallsInCallAndWaitingForAnswer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { hasActiveCalls = it.isNotEmpty() },
                    {
                        // On a stream error the flag falls back to false, so the sensor cannot
                        // blank the screen again until the next onResume.
                        it.printStackTrace()
                        hasActiveCalls = false
                    }
                )
    }
}
