package center.call.app.ui

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import call.center.shared.R
import call.center.shared.api.ServiceRun
import call.center.shared.mvp.incoming_call.IncomingCallActivity
import call.center.shared.view.OverscreenNotificationView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.ui.activity.lines
import center.call.domain.entity.SipAccountStatus
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The lock-screen call screen: its Answer button answers the call; a second call answered
 * from the service's over-screen notification is brought onto the open screen (singleTop: onNewIntent).
 * One test: the SIP engine keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class IncomingCallScreenTest {
    private val host = TabletHost()

    @Test
    fun lockScreenCallIsAnsweredThenSecondIsAnsweredFromTheNotification(): Unit = with(host) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ringtone
        saveConfiguration()
        start()
        ServiceRun.reset()
        var screen: ActivityController<IncomingCallActivity>? = null
        // what Android does with the screens the service starts: the first is created, later ones go to it (singleTop)
        fun until(what: () -> Boolean) = ServiceRun.await(20_000) {
            generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.className == IncomingCallActivity::class.java.name }
                .forEach { intent -> screen?.takeIf { !it.get().isFinishing }?.newIntent(intent) ?: run { screen = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup() } }
            what().takeIf { it }
        }
        until { main.lines.getSipLineById(LINE.id)?.status == SipAccountStatus.Registered }
        saveCall(saveContact("Bob", "5550120"), "5550120") // a past call: the history ids differ from the SIP call ids
        shadowOf(app.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(true)
        controller.pause().stop()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        ServiceRun.runStartedServices() // the service hears that the main screen stopped, then that the screen went off
        fun shown(id: Int) = screen?.get()?.findViewById<View>(id)?.isShown == true
        fun name() = screen!!.get().findViewById<TextView>(R.id.tvDisplayName)!!.text.toString()

        // a call comes while the screen is locked: the call screen's Answer button answers it
        val first = RemoteParty.callIn("1001", "5550121")
        until { shown(R.id.btnAnswer) && name() == "5550121" }
        click(screen!!.get().findViewById(R.id.btnAnswer))
        until { first.isConnected && !shown(R.id.btnAnswer) && shown(R.id.btnAudioOptions) }

        // a second call: the user answers it from the service's over-screen notification
        val second = RemoteParty.callIn("1001", "5550122")
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        fun notification() = windows.views.filterIsInstance<OverscreenNotificationView>().firstOrNull()
        until { notification()?.findViewById<View>(R.id.viewCallInfo)?.isShown == true }
        click(notification()!!.findViewById(R.id.viewCallInfo)) // the first tap shows its buttons
        click(notification()!!.findViewById(R.id.btnAnswer))
        until { second.isConnected && first.isHeld && name() == "5550122" && !shown(R.id.btnAnswer) }
    }
}
