/*
 * Drives the activation, keep-data, contacts and note screens through the running app under
 * Robolectric: it clicks views, then checks what they show, what they start and what they store.
 * Tests that need the API server open it with ApiServer.start() inside use, so it is closed when
 * the test ends. They reach the screens through ServiceRun, which starts the program, runs the
 * services it starts and polls until the lines register. After each click the main looper is
 * idled, because the screens post their work. The local await polls for results that arrive from
 * other threads.
 */
package call.center.shared.mvp

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import call.center.shared.R
import call.center.shared.api.ServiceRun
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataBasicFragment
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import call.center.shared.view.TextFieldView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.StartProgram
import center.call.app.vp.main.MainActivity
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.injection.Corev2Module
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import center.call.app.phone.R as PhoneR

/** The rules of the shared screens, through the screens as the program opens them. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class SharedScreenRulesTest {

    /**
     * This is a getter, not a stored value, so each access reads the Application instance of the
     * test that is running.
     */
    private val app get() = CallCenterApp.instance()

    /**
     * Runs every task queued on the main looper, so posted UI work and results delivered to the
     * main thread land before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls value until it is non-null and idles the main looper before each try. For example, a
     * value that appears on the third poll returns after about 40 ms of sleep.
     */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            idle()
            value()?.let { return it }
            // The check comes after the try, so a value that appears right at the deadline is
            // still returned. After five seconds this throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Builds the activation screen on its own, without the program or the server, so only its
     * local checks on the code and the network run.
     */
    @Test
    fun activationRefusesAShortCodeAndNeedsANetwork() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.etCode)!!
        val submit = activity.findViewById<View>(R.id.btnScanQrCode)!!
        val error = activity.findViewById<View>(R.id.loError)!!
        val message = activity.findViewById<TextView>(R.id.tvErrorMessage)!!

        // an empty field: the button opens the scanner, nothing is submitted
        submit.performClick()
        assertEquals(View.GONE, error.visibility)
        // The !! fails the test if no activity was started. Taking the intent here also empties
        // the queue for the assertNull at the end.
        shadowOf(activity).nextStartedActivity!!

        // The screen rejects this code, and the field is expected to be cleared afterwards.
        code.setText("123456789012345") // one short of 16
        submit.performClick()
        idle()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.error_code_not_valid), message.text.toString())
        assertEquals("", code.text.toString())

        // a code of full length is not sent without a network
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network, a code of full length starts no activity.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        code.setText("1234567890123456")
        submit.performClick()
        idle()
        assertEquals(activity.getString(R.string.no_internet_connection), message.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Activation from the start with [code]; the screen that it opens, which must be [screen]. */
    private fun <T : Activity> activate(code: String, screen: Class<T>): T {
        // openActivation clears the services, grants permissions and starts the program again on
        // each call. The code decides which screen opens, as the two tests below show with two
        // codes.
        val (_, activation) = ServiceRun.openActivation()
        ServiceRun.enterCode(activation, code)
        val intent = ServiceRun.nextActivity(activation)
        assertEquals(screen.name, intent.component!!.className)
        // Builds the next screen from the started intent itself, so it gets the same extras the
        // program passed.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * The wait ends only when there are exactly two lines and both are Registered. On timeout the
     * message lists each line's username and status.
     */
    private fun awaitRegistered(lines: SipLinesManager) = ServiceRun.await(state = { lines.sipLines.map { it.username to it.status } }) {
        lines.sipLines.takeIf { all -> all.size == 2 && all.all { it.status == SipAccountStatus.Registered } } }

    /**
     * use closes the server when the block ends, even if an assertion fails.
     */
    @Test
    fun keepDataNeedsItsFieldsThenSavesTheLine() = ApiServer.start().use {
        // a device that keeps its data: activation opens the keep-data screen
        val activity = activate("KEEP-DATA-DESK-0001", KeepDataActivity::class.java)
        val lines = activity.presenter.sipLinesManager
        val save = activity.findViewById<View>(R.id.btnSave)!!
        assertTrue(save.isShown)
        // single() fails unless exactly one basic-page fragment is attached. Its view holds the
        // line's fields.
        val basic = activity.supportFragmentManager.fragments.filterIsInstance<KeepDataBasicFragment>().single().view!!
        val username = basic.findViewById<TextFieldView>(R.id.etUsername)!!
        assertEquals("1003", username.text) // the default line, to edit
        // An empty field must block the save, so a toast is checked here rather than a started
        // activity.
        username.text = ""
        save.performClick()
        idle()
        assertEquals(activity.getString(R.string.fields_must_not_be_empty), ShadowToast.getTextOfLatestToast())

        username.text = "2001"
        basic.findViewById<TextFieldView>(R.id.etPassword)!!.text = "s3cret"
        basic.findViewById<TextFieldView>(R.id.etDomain)!!.text = "127.0.0.1"
        save.performClick()
        val next = ServiceRun.nextActivity(activity)
        assertEquals(SuccessActivity::class.java.name, next.component!!.className)
        // Reads the stored lines and picks the default one, so the check is on what was saved, not
        // on the form.
        val line = lines.linesFromDataBaseObservable.blockingFirst().single { it.default }
        assertEquals(listOf("2001", "s3cret", "127.0.0.1"), listOf(line.username, line.password, line.host))
        // every enabled line registers again, the edited one with its new user
        awaitRegistered(lines)
        // Rings the line under its new username 2001, then hangs up so the call does not outlast
        // the test.
        RemoteParty.callIn("2001", "5550100").hangup()
    }

    @Test
    fun aLineThatKeepsItsDataTakesANewPassword() = ApiServer.start().use {
        val activity = activate("KEEP-LINE-DESK-0002", NewKeepDataActivity::class.java)
        val lines = activity.newKeepDataPresenter.sipLinesManager
        awaitRegistered(lines)
        // only the line that keeps its data (priority 1) shows its field
        val fields = listOf(R.id.viewSipPassword1, R.id.viewSipPassword2, R.id.viewSipPassword3, R.id.viewSipPassword4)
            .map { activity.findViewById<View>(it)!! }
        // Index 1 is the only visible view, so fields[1] below is the field that line edits.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), fields.map { it.visibility })
        fields[1].findViewById<EditText>(R.id.etPassword)!!.setText("n3w-pass")
        val save = activity.findViewById<View>(R.id.btnSave)!!
        assertTrue(save.isShown) // the save of the screen that activation opens
        save.performClick()
        ServiceRun.nextActivity(activity)
        // Saving registers the lines again, so this waits until both are Registered before the
        // passwords are read back.
        awaitRegistered(lines)
        // Sorting by priority fixes the order: the first line carries the typed password and the
        // second keeps its own.
        assertEquals(listOf("1005" to "n3w-pass", "1006" to "s3cret-1006"), lines.sipLines.sortedBy { it.priority }.map { it.username to it.password })
    }

    @Test
    fun contactsSearchFiltersTheListAndANoteIsSavedFromItsEditor() {
        // Starts the program without activation or a server, since this test only touches local
        // contacts and notes.
        val main = StartProgram.start().get() as MainActivity
        // two contacts of the local contacts account, stored as its synchronisation stores them
        val local = main.contactsAccountsFactory.loadAccountByTypeAsync("LOCAL").blockingFirst().get().id
        // Writes both contacts under the local account's id; the single() on the next line then
        // needs exactly one contact with that name.
        Corev2Module(app, false).let { it.provideDBContactManager(it.provideDBPhoneNumberManager()) }.saveContactList(
            listOf("Bob Caller" to "5550101", "Ann Smith" to "5550102").map { (name, number) ->
                Contact(outerId = number, name = name, phoneNumbers = listOf(PhoneNumber(number = number))) }, local)
        val bob = app.contactsManager.getAllContactsForAccount(local).single { it.name == "Bob Caller" }
        val list = main.findViewById<RecyclerView>(PhoneR.id.rvContacts)!!
        main.findViewById<View>(PhoneR.id.btnAll)!!.performClick() // the list opens on the recent tab
        val search = main.findViewById<EditText>(PhoneR.id.etSearchContacts)!!
        // The name matches one contact, the shared 555 prefix matches both, and the last query
        // matches none.
        for ((query, count) in listOf("bob" to 1, "555" to 2, "nobody" to 0)) { // by name, by number, neither
            search.setText(query)
            // The filter updates the list later, so the loop waits until the adapter holds exactly
            // the expected count instead of reading it once.
            await { list.adapter!!.itemCount.takeIf { it == count } }
        }

        // Opens the note editor by screen state for the contact found above.
        main.pushState(ScreenState.AddNote(bob.id, OwnerType.Contact))
        idle()
        main.findViewById<EditText>(PhoneR.id.etNote)!!.setText("call back on Monday")
        main.findViewById<View>(PhoneR.id.btnSave)!!.performClick()
        idle()
        // Reads the notes back from the manager, so the assertion checks what was stored.
        assertEquals(listOf("call back on Monday"), app.notesManager.getNotesForContact(bob.id).blockingFirst().map { it.text })
    }
}
