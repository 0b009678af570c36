/*
 * Drives the tablet UI under Robolectric through one recorded call, then through each option of
 * the recents popup menu for that call. An older unrecorded call and a configuration are saved
 * before start(). The test then waits for the SIP line to register, turns the recording switch on,
 * dials from the dialpad, and lets the scripted far end answer and end the call. It polls the call
 * history until the new call carries a record file. It then opens the popup for both entries and
 * checks the clipboard, the view and share intents, the file removal, the entry removal and the
 * call back. The steps run in order because later ones reuse the file and the recents fragment
 * reached earlier.
 */
package center.call.app.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.api.ServiceRun
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.activity.lines
import center.call.app.ui.fragment.DialpadFragment
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment
import center.call.app.ui.fragment.actionarea.CallAreaFragment
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog
import center.call.app.vp.PhoneScreens
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Call recording switched on in the tablet's account details, a call recorded, and the recents
 * entry's popup menu (call back, copy number, play, share and remove the recording, remove the
 * entry). One test: the SIP engine keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletRecordingTest {
    /**
     * Used through with(host), so its helpers (start, click, back, await, awaitCallArea,
     * awaitDialog, find, idle) and main resolve without a prefix.
     */
    private val host = TabletHost()

    @Test
    fun aRecordedCallIsPlayedSharedAndRemovedFromTheRecentsMenu(): Unit = with(host) {
        val app = RuntimeEnvironment.getApplication()
        // Granted before start(), so the recording path runs with the microphone permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        saveConfiguration()
        // Saved before start(), so the recents list already holds 5550001 when the menu of an
        // entry without a recording is checked.
        PhoneScreens.saveCall("5550001", Call.TYPE_OUTGOING) // an older call, not recorded
        start()
        ServiceRun.reset()
        // ServiceRun.await takes a value-or-null block, and takeIf turns false into null, so the
        // wait ends only on true or after 20 000 ms.
        fun until(what: () -> Boolean) = ServiceRun.await(20_000) { what().takeIf { it } }
        // Dialling waits for registration; the line is read through the lines extension that
        // exposes the activity's SipLinesManager.
        until { main.lines.getSipLineById(LINE.id)?.status == SipAccountStatus.Registered }

        // the account's recording switch, then a call from the dialpad, answered and hung up
        click(main.findViewById(R.id.containerUserAccount))
        // The account tile puts AccountInfoFragment in the call area; the details page sits in its
        // child manager, so find is retried until the pager adds it.
        val details = await { find<AccountDetailsFragment>(awaitCallArea<AccountInfoFragment>().childFragmentManager) }
        // The switch must start off, so this click turns recording on for the account.
        click(details.requireView().findViewById<CompoundButton>(R.id.swRecording)!!.also { assertFalse(it.isChecked) })
        back()
        awaitCallArea<CallAreaFragment>()
        click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<DialpadFragment>().requireView().findViewById<EditText>(R.id.dialpad_numbers_etext)!!.setText("5550101")
        // With a number typed, btnHangup starts the call; the same button ends it further down.
        click(main.findViewById(R.id.btnHangup))
        // RemoteParty.dialed gives null until the number has been sent, so await retries; the
        // result is the far end the test answers and watches.
        val remote = ServiceRun.await(20_000) { RemoteParty.dialed("5550101") }
        remote.answer()
        // An enabled hold button is taken as the sign that the call is connected.
        until { main.findViewById<View>(R.id.btnHold)!!.isEnabled }
        click(main.findViewById(R.id.btnHangup))
        until { remote.isEnded }
        // Reads the history entries of state 5 and keeps the single call to 5550101; singleOrNull
        // yields null on none or several, and recordFile stays null until the recording is stored.
        fun recorded() = CallCenterApp.instance().callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst()
            .singleOrNull { it.number == "5550101" }?.recordFile
        until { recorded() != null }
        val file = File(recorded()!!)
        // The recording must hold data; its path is the failure message.
        assertTrue(file.path, file.length() > 0)

        // the recents page of the account info, and each entry's menu
        back()
        awaitCallArea<CallAreaFragment>()
        // Reopened from the call area, so find can locate AccountRecentsFragment in the new
        // AccountInfoFragment.
        click(main.findViewById(R.id.containerUserAccount))
        val recents = await { find<AccountRecentsFragment>(awaitCallArea<AccountInfoFragment>().childFragmentManager) }
        // Called once per option, so every click acts on a freshly opened popup; the returned
        // decor view is the root the options are searched in.
        fun menu(number: String): View {
            val list = recents.requireView().findViewById<RecyclerView>(R.id.recents_recycler_view)!!
            // Only attached children are searched, so await retries until the list has bound a row
            // showing the number.
            val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.withText(number) != null } }
            row.findViewById<View>(R.id.cont)!!.performLongClick()
            return awaitDialog<RecentContextPopupDialog>().dialog!!.window!!.decorView
        }
        fun option(id: Int, root: View): View = root.findViewById(id)!!
        // the entry without a recording offers no play, share or remove
        val plain = menu("5550001")
        // isShown in the order play, share, remove, copy number: the entry whose call has no
        // recording hides the first three.
        assertEquals(listOf(false, false, false, true), listOf(R.id.option_play, R.id.option_share, R.id.option_remove, R.id.option_copy_number).map { option(it, plain).isShown })
        click(option(R.id.option_copy_number, plain))
        // Copy puts the number as the first item of the primary clip.
        assertEquals("5550001", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        click(option(R.id.option_play, menu("5550101")))
        val play = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "audio/*", play.action to play.type)
        assertEquals("center.call.app.fileprovider" to file.name, play.data!!.authority to play.data!!.lastPathSegment)

        click(option(R.id.option_share, menu("5550101")))
        // Share is started through a chooser, so the send intent is read from the started intent's
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("center.call.app.fileprovider", shared.authority)
        // The shared URI points under the cache directory; for a path like /cache/rec/a,
        // substringAfter gives rec/a, which is resolved against cacheDir and must match the
        // recording's length.
        assertEquals(file.length(), File(app.cacheDir, shared.path!!.substringAfter("/cache/")).length())

        click(option(R.id.option_remove, menu("5550101")))
        // Removing the recording deletes the file and clears recordFile, while the entry stays for
        // the call option below.
        until { !file.exists() && recorded() == null }

        // Removing the older entry must drop its row from the list.
        click(option(R.id.option_remove_recent, menu("5550001")))
        val list = recents.requireView().findViewById<RecyclerView>(R.id.recents_recycler_view)!!
        until { (0 until list.childCount).none { list.getChildAt(it).withText("5550001") != null } }

        // Call back dials the number again; the far end is hung up so no call stays open at the
        // end.
        click(option(R.id.option_call, menu("5550101")))
        ServiceRun.await(20_000) { RemoteParty.dialed("5550101") }.hangup()
        idle()
    }
}
