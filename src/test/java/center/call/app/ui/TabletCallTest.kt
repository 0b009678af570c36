package center.call.app.ui

import android.Manifest
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import call.center.shared.api.ServiceRun
import call.center.shared.mvp.incoming_call.IncomingCallActivity
import call.center.shared.view.ActiveContactView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.activity.lines
import center.call.app.ui.fragment.DialpadFragment
import center.call.app.ui.fragment.actionarea.CallAreaFragment
import center.call.domain.entity.SipAccountStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Incoming calls on the tablet (rejected from the lock-screen call screen, answered from the call
 * button), the in-call buttons and the list of active and held calls. One test: the SIP engine
 * keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletCallTest {
    private val host = TabletHost()

    @Test
    fun incomingCallsAreRejectedOrAnsweredThenHeldMutedRoutedDialledAndHungUp(): Unit = with(host) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ringtone
        saveConfiguration()
        start()
        ServiceRun.reset()
        fun until(what: () -> Boolean) = ServiceRun.await(20_000) { what().takeIf { it } }
        until { main.lines.getSipLineById(LINE.id)?.status == SipAccountStatus.Registered }
        fun enabled(id: Int) = main.findViewById<View>(id)!!.let { it.isShown && it.isEnabled }
        fun labelled(id: Int, label: String) = main.findViewById<View>(id)!!.withText(label) != null
        fun answerShown() = main.findViewById<View>(R.id.btnHangup)!!.withText(app.getString(call.center.shared.R.string.answer)) != null
        // with no call, hold and mute do nothing
        assertFalse(enabled(R.id.btnHold) || enabled(R.id.btnMute))

        // the screen is locked and the app in the background; a call comes, the call screen rejects it
        shadowOf(app.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(true)
        controller.pause().stop()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        ServiceRun.runStartedServices()
        val rejected = RemoteParty.callIn("1001", "5550111")
        val screenIntent = ServiceRun.await(20_000) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == IncomingCallActivity::class.java.name } }
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java, screenIntent).setup().get()
        until { screen.findViewById<View>(call.center.shared.R.id.btnAnswer)!!.isShown }
        click(screen.findViewById(call.center.shared.R.id.btnDecline))
        until { rejected.isEnded && screen.isFinishing }
        assertEquals(603, rejected.endCode)
        // unlocked and back in the app, the next call is answered from the call button
        shadowOf(app.getSystemService(KeyguardManager::class.java)!!).setKeyguardLocked(false)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        controller.restart().resume()
        val caller = RemoteParty.callIn("1001", "5550112")
        until { answerShown() }
        click(main.findViewById(R.id.btnHangup))
        until { caller.isConnected && enabled(R.id.btnHold) }

        // hold and resume, mute and unmute
        click(main.findViewById(R.id.btnHold))
        until { caller.isHeld && labelled(R.id.btnHold, "Resume") }
        click(main.findViewById(R.id.btnHold))
        until { !caller.isHeld && caller.isAudioConnected && labelled(R.id.btnHold, "Hold") }
        click(main.findViewById(R.id.btnMute))
        until { !caller.isAudioConnected && labelled(R.id.btnMute, "Unmute") }
        click(main.findViewById(R.id.btnMute))
        until { caller.isAudioConnected && labelled(R.id.btnMute, "Mute") }
        // a Bluetooth headset connects: the sound button's popup offers the three outputs, the user picks the speaker
        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        until { icon(main.findViewById(R.id.btnAudioOptions)!!) == call.center.shared.R.mipmap.bluetooth }
        click(main.findViewById(R.id.btnAudioOptions))
        val popup = ServiceRun.await(20_000) { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } }.contentView as ViewGroup
        assertEquals(3, popup.childCount)
        click(popup.withText(app.getString(R.string.speaker_mode))!!.parent as View)
        until { icon(main.findViewById(R.id.btnAudioOptions)!!) == call.center.shared.R.drawable.speaker_dark }
        // DTMF from the dialpad
        click(main.findViewById(R.id.btnDialpad))
        val dialpad = awaitCallArea<DialpadFragment>()
        "12#".forEach { click(dialpad.requireView().findViewWithTag(it)) }
        until { caller.dtmf == "12#" }
        click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<CallAreaFragment>()

        // a second call answered while the first is held; the dialpad screen lists both
        click(main.findViewById(R.id.btnHold))
        until { caller.isHeld && labelled(R.id.btnHold, "Resume") }
        val second = RemoteParty.callIn("1001", "5550113")
        until { answerShown() }
        click(main.findViewById(R.id.btnHangup))
        until { second.isConnected }
        click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<DialpadFragment>()
        until { shownCalls(main.findViewById(R.id.activeCallsLayout)!!).filterNotNull().sorted() == listOf("5550112", "5550113") }
        click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<CallAreaFragment>()

        // hang up: the call button ends the active call; the held one is resumed, then ended
        click(main.findViewById(R.id.btnHangup))
        until { second.isEnded && labelled(R.id.btnHold, "Resume") }
        assertFalse(caller.isEnded)
        click(main.findViewById(R.id.btnHold))
        until { !caller.isHeld && labelled(R.id.btnHold, "Hold") }
        click(main.findViewById(R.id.btnHangup))
        until { caller.isEnded }
    }

    /** The resource the sound button's icon was made from. */
    private fun icon(button: View): Int {
        fun image(v: View): ImageView? = v as? ImageView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { image(g.getChildAt(it)) } }
        return shadowOf(image(button)!!.drawable).createdFromResId
    }

    private fun shownCalls(root: View): List<String?> = when {
        !root.isShown -> emptyList()
        root is ActiveContactView -> listOf(root.call?.number)
        root is ViewGroup -> (0 until root.childCount).flatMap { shownCalls(root.getChildAt(it)) }
        else -> emptyList()
    }
}
