/*
 * Reacts to broadcasts. When the device is locked at that moment, it posts a KeyguardLockedEvent
 * on the EventBus and stops the incoming-call ring. Its dependencies are injected as the object is
 * built, so they are ready before onReceive runs.
 */
package call.center.shared.utils

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import call.center.shared.di.Injector
import call.center.shared.event.KeyguardLockedEvent

import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.utils.ActivityTaskUtil

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class KeyguardStateReceiver : BroadcastReceiver() {

    @Inject
    lateinit var activityTaskUtil: ActivityTaskUtil
    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager
    @Inject
    lateinit var eventBus: EventBus

    init {
        Injector.component.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or a missing KeyguardManager ends the handling silently.
        val km = context?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return
        if (km.isKeyguardLocked) {
            eventBus.post(KeyguardLockedEvent())
            callCenterAudioManager.stopPlayIncomingRing()
        }
    }
}
