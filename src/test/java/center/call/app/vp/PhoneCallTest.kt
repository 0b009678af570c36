package center.call.app.vp

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.widget.ImageView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.action_buttons.PickOutputDevice
import call.center.shared.service.SipService
import call.center.shared.view.ActiveContactView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.main.dialpad.DialpadFragment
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
 * Incoming calls on the phone main screen (answer, reject), the in-call buttons and the held-call
 * backlog, with a line registered by the SIP service that the main screen starts. One test: the
 * SIP engine keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class PhoneCallTest {

    @Test
    fun incomingCallsAreRejectedOrAnsweredThenHeldMutedRoutedDialledAndHungUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ringtone
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SipService::class.java.name }
        Robolectric.buildService(SipService::class.java, start).create().startCommand(0, 1)
        s.waitFor("the line registers") { s.activity.sipLinesManager.sipLines.any { it.status == SipAccountStatus.Registered } }
        fun shown(id: Int) = s.view<View>(id).let { it.isShown && it.isEnabled }
        // the button's word tells that the program, not only the far end, has taken the change
        fun says(id: Int, word: Int) = s.texts(s.view(id)).contains(app.getString(word))
        // with no call, hold and mute do nothing
        assertFalse(shown(R.id.btnHold) || shown(R.id.btnMute))

        // a call is rejected from the decline button, the next answered from the call button
        val rejected = RemoteParty.callIn("1001", "5550111")
        s.waitFor("the decline button") { shown(R.id.btnDecline) }
        s.click(s.view(R.id.btnDecline))
        s.waitFor("the caller hears the rejection") { rejected.isEnded }
        assertEquals(603, rejected.endCode)
        val caller = RemoteParty.callIn("1001", "5550112")
        s.waitFor("the decline button") { shown(R.id.btnDecline) }
        s.click(s.view(R.id.btnCall))
        s.waitFor("the call is answered") { caller.isConnected && shown(R.id.btnHold) }

        // hold and resume, mute and unmute
        s.click(s.view(R.id.btnHold))
        s.waitFor("held") { caller.isHeld && says(R.id.btnHold, R.string.resume) }
        s.click(s.view(R.id.btnHold))
        s.waitFor("resumed") { !caller.isHeld && caller.isAudioConnected && says(R.id.btnHold, R.string.hold) }
        s.click(s.view(R.id.btnMute))
        s.waitFor("muted") { !caller.isAudioConnected && says(R.id.btnMute, R.string.unmute) }
        s.click(s.view(R.id.btnMute))
        s.waitFor("unmuted") { caller.isAudioConnected && says(R.id.btnMute, R.string.mute) }
        // a Bluetooth headset connects: the sound button offers the three outputs, the user picks the speaker
        val headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset))
        s.waitFor("the headset is used") { icon(s.view(R.id.btnAudioOptions)) == call.center.shared.R.mipmap.bluetooth }
        s.click(s.view(R.id.btnAudioOptions))
        val picker = s.shown<PickOutputDevice>()
        val list = picker.requireView().findViewById<RecyclerView>(call.center.shared.R.id.parent)!!
        assertEquals(3, list.adapter!!.itemCount)
        val speaker = app.getString(call.center.shared.R.string.speaker_mode)
        val item = (0 until list.childCount).map { list.getChildAt(it) }.single { s.texts(it).contains(speaker) }
        s.click(item)
        s.waitFor("the speaker is used") { icon(s.view(R.id.btnAudioOptions)) == call.center.shared.R.drawable.speaker_dark }
        // DTMF from the dialpad
        s.click(s.view(R.id.btnDialpad))
        "12#".forEach { s.click(s.shown<DialpadFragment>().requireView().findViewWithTag(it)) }
        s.waitFor("the far end hears the tones") { caller.dtmf == "12#" }
        s.click(s.view(R.id.btnDialpad))

        // the call on hold waits in the backlog while a second call is answered
        s.click(s.view(R.id.btnHold))
        s.waitFor("held") { caller.isHeld && says(R.id.btnHold, R.string.resume) }
        val second = RemoteParty.callIn("1001", "5550113")
        s.waitFor("the decline button") { shown(R.id.btnDecline) }
        s.click(s.view(R.id.btnCall))
        s.waitFor("the second call is answered") { second.isConnected }
        fun backlog() = s.view<View>(R.id.backlogExpanded).let { row ->
            (0 until (row as android.view.ViewGroup).childCount).map { row.getChildAt(it) }
                .filterIsInstance<ActiveContactView>().filter { it.isShown }.map { it.call?.number }
        }
        s.waitFor("the held call in the backlog") { backlog() == listOf("5550112") }

        // hang up: the call button ends the active call; the held one is resumed, then ended
        s.click(s.view(R.id.btnCall))
        s.waitFor("the second call ends") { second.isEnded }
        assertFalse(caller.isEnded)
        s.waitFor("the hold button resumes") { shown(R.id.btnHold) && says(R.id.btnHold, R.string.resume) }
        s.click(s.view(R.id.btnHold))
        s.waitFor("resumed") { !caller.isHeld && says(R.id.btnHold, R.string.hold) }
        s.click(s.view(R.id.btnCall))
        s.waitFor("the first call ends") { caller.isEnded }
        s.waitFor("the backlog empties") { backlog().isEmpty() }
    }

    /** The resource the sound button's icon was made from. */
    private fun icon(button: View): Int {
        fun image(v: View): ImageView? = v as? ImageView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { image(g.getChildAt(it)) } }
        return shadowOf(image(button)!!.drawable).createdFromResId
    }
}
