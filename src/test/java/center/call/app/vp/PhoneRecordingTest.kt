/*
 * Saves an account and one older, unrecorded call, starts the program, runs the SIP service by
 * hand and waits for the line to register. It then turns recording on, dials 5550101, has the far
 * end answer, hangs up, and reads the recording's path from the call history. The recents menu is
 * then checked for both entries: copy number, play, share, remove recording, remove entry and call
 * back. All steps share one program and one SIP engine, so their order matters, and the call back
 * comes last.
 */
package center.call.app.vp

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.service.SipService
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.app.vp.recents.RecentsListFragment
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Call recording switched on in the account settings, a call recorded, and the recents entry's
 * context menu (call back, copy number, play, share and remove the recording, remove the entry).
 * One test: the SIP engine keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class PhoneRecordingTest {

    @Test
    fun aRecordedCallIsPlayedSharedAndRemovedFromTheRecentsMenu() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the program starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PhoneScreens.saveAccount()
        // Saved before the program starts, so the recents list has an entry without a recording to
        // compare with.
        PhoneScreens.saveCall("5550001", Call.TYPE_OUTGOING) // an older call, not recorded
        val s = PhoneScreens()
        // The main screen only asks Android to start SipService, and Robolectric does not run it.
        // The test takes that start intent from the queue of started services and drives create
        // and startCommand itself. first throws if no SipService start was queued.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SipService::class.java.name }
        Robolectric.buildService(SipService::class.java, start).create().startCommand(0, 1)
        // waitFor keeps settling until a line reports Registered, or fails after 20 seconds.
        s.waitFor("the line registers") { s.activity.sipLinesManager.sipLines.any { it.status == SipAccountStatus.Registered } }

        // the account's recording switch, then a call from the dialpad, answered and hung up
        s.click(s.view(R.id.ivUserPhoto))
        s.click(s.shown<SettingsAndDetailsWidgetFragment>().requireView())
        // The switch must start off, and performClick turns it on. settle lets the change take
        // effect before the test leaves the screen.
        s.view<CompoundButton>(R.id.swRecording).also { assertFalse(it.isChecked) }.performClick(); s.settle()
        // Going back to the main screen brings back the dialpad and call buttons.
        s.activity.navigateToMain(); s.settle()
        s.click(s.view(R.id.btnDialpad))
        "5550101".forEach { s.click(s.shown<DialpadFragment>().requireView().findViewWithTag(it)) }
        s.click(s.view(R.id.btnCall))
        // dialed() returns null until the far end has received a call to that number.
        s.waitFor("the far end rings") { RemoteParty.dialed("5550101") != null }
        val remote = RemoteParty.dialed("5550101")!!
        remote.answer()
        // An enabled hold button is the sign that the call is connected.
        s.waitFor("the call is up") { s.view<View>(R.id.btnHold).isEnabled }
        // During a call, the call button ends it.
        s.click(s.view(R.id.btnCall))
        s.waitFor("the call ends") { remote.isEnded }
        // Reads the calls in state 5 (the state saveCall also gives finished calls) and returns
        // the recording path of the 5550101 call, which stays null until a recording is stored.
        fun recorded() = CallCenterApp.instance().callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst()
            .singleOrNull { it.number == "5550101" }?.recordFile
        s.waitFor("the recording is kept with the call") { recorded() != null }
        val file = File(recorded()!!)
        // The path is the failure message, and a length above zero shows that audio was written.
        assertTrue(file.path, file.length() > 0)

        // the recents list of the account, and each entry's menu
        s.click(s.view(R.id.ivUserPhoto))
        s.click(s.shown<RecentsDetailWidgetFragment>().requireView())
        // Waits until a shown row contains the number, long-clicks that row's call container, and
        // returns the context dialog's view. check fails if the long click was not handled.
        fun menu(number: String): View {
            val list = s.view<RecyclerView>(R.id.rv_recents_list, s.shown<RecentsListFragment>().requireView())
            s.waitFor("$number listed") { rows(list).any { number in s.texts(it) } }
            check(rows(list).first { number in s.texts(it) }.findViewById<View>(R.id.containerRecentCall)!!.performLongClick())
            s.settle()
            return s.shown<RecentContextBottomDialog>().requireView()
        }
        // the entry without a recording offers no play, share or remove
        val plain = menu("5550001")
        // In the order play, share, remove, copy number, only copy number is shown for a call
        // without a recording.
        assertEquals(listOf(false, false, false, true), listOf(R.id.option_play, R.id.option_share, R.id.option_remove, R.id.option_copy_number).map { s.view<View>(it, plain).isShown })
        s.click(s.view(R.id.option_copy_number, plain))
        assertEquals("5550001", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // Play starts an ACTION_VIEW intent for audio through the app's file provider, and the
        // URI's last segment must be the recording's file name.
        s.click(s.view(R.id.option_play, menu("5550101")))
        val play = shadowOf(s.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "audio/*", play.action to play.type)
        assertEquals("center.call.app.fileprovider", play.data!!.authority)
        assertEquals(file.name, play.data!!.lastPathSegment)

        s.click(s.view(R.id.option_share, menu("5550101")))
        // Share starts a chooser, so the actual send intent is read from its EXTRA_INTENT.
        val share = shadowOf(s.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("center.call.app.fileprovider", shared.authority)
        // The shared URI's path after "/cache/" is resolved under the app's cache directory, and
        // that file must have the recording's length.
        assertEquals(file.length(), File(app.cacheDir, shared.path!!.substringAfter("/cache/")).length())

        s.click(s.view(R.id.option_remove, menu("5550101")))
        // Removing the recording must delete the file and clear the call's recordFile.
        s.waitFor("the recording is removed") { !file.exists() && recorded() == null }
        assertFalse(s.view<View>(R.id.option_play, menu("5550101")).isShown)
        // The menu opened just above is still showing, and shown() would find two dialogs if it
        // were not dismissed.
        s.shown<RecentContextBottomDialog>().dismiss(); s.settle()

        // This option removes the whole entry, not only a recording.
        s.click(s.view(R.id.option_remove_recent, menu("5550001")))
        val list = s.view<RecyclerView>(R.id.rv_recents_list, s.shown<RecentsListFragment>().requireView())
        s.waitFor("the entry is removed") { rows(list).none { "5550001" in s.texts(it) } }

        // Call back dials the number again. The far end then hangs up and settle lets the end be
        // handled, so no call is left open.
        s.click(s.view(R.id.option_call, menu("5550101")))
        s.waitFor("the number is called back") { RemoteParty.dialed("5550101") != null }
        RemoteParty.dialed("5550101")!!.hangup()
        s.settle()
    }

    /**
     * Only shown children count as rows.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
}
