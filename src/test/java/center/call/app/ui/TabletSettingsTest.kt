/*
 * Tests the tablet's settings paths: the account's own options on its details page, the sections
 * of the settings dialog, the SIP audio dialog behind a very long press on the dialpad button, and
 * the prompts of a first start. Each test saves a configuration, starts the main screen, acts
 * through its views, and then checks the stored result, polling with await where the save is not
 * immediate. Small helpers read the AlertDialogs still showing, press their buttons, toggle
 * switches, and drain the activities started so far. started() consumes Robolectric's list, so
 * each call sees only the activities started after the previous call.
 */
package center.call.app.ui

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.Configurations
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.service.SipService
import call.center.shared.ui.dialog.RecordAudioPermDialog
import call.center.shared.ui.dialog.SipSettingsDialog
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment
import center.call.app.ui.fragment.settings.SettingsMenuTablet
import center.call.corev2.data.CallCenterPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import call.center.shared.R as SharedR

/** The settings jobs of the tablet UI, each from the main screen as a user reaches it. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletSettingsTest {
    private val host = TabletHost()
    /**
     * Read on each use, so it follows the application instance of the running test.
     */
    private val app get() = CallCenterApp.instance()

    /** The activities started since the last look (Robolectric keeps one list for the whole program). */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Blocking read of the current account; the !! fails the test when none is set.
     */
    private fun account() = app.accountManager.currentAccountBlocking!!

    /**
     * Only AlertDialogs that are still showing are kept; callers take the last one as the newest.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    /**
     * Null when the dialog has no message view.
     */
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Presses a button by its DialogInterface constant, then idles so the listener's work has run
     * before the next check.
     */
    private fun answer(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        host.idle()
    }

    /** A tap on a switch or a radio button (they toggle without a click listener). */
    private fun toggle(view: View?) {
        // Fails with a message when the view is missing or hidden, rather than clicking a view a
        // user could not reach.
        check(view != null && view.isShown) { "$view is not shown" }
        view.performClick()
        host.idle()
    }

    /** The account tile opens the account's pages; the details page holds its options. */
    private fun accountDetails(): View = with(host) {
        click(main.findViewById(R.id.containerUserAccount))
        // Polls until the details fragment is found and its view is on screen, and returns that
        // view for the tests to search.
        await { find<AccountDetailsFragment>(main.supportFragmentManager)?.view?.takeIf { it.isShown } }
    }

    @Test
    fun ownAccountOptions() = with(host) {
        Configurations.save(keepData = true, lines = listOf(Configurations.line)) // the SIP data are the user's to keep
        start()
        val details = accountDetails()

        toggle(details.findViewById(R.id.radio_dnd))
        // Each await polls the stored account until the toggle has been saved.
        await { account().takeIf { it.isDND } }
        // forwarding with no number yet is saved as chosen (TabletActivationTest: a call then rings as usual)
        toggle(details.findViewById(R.id.radio_call_forwarding))
        // Choosing forwarding must also leave DND off.
        await { account().takeIf { it.autoForwardingEnabled && !it.isDND } }
        // The forwarding number starts out empty.
        assertEquals("", account().autoForwardingNumber)
        details.findViewById<EditText>(R.id.etext_forwarding)!!.setText("5550177")
        await { account().takeIf { it.autoForwardingNumber == "5550177" } }
        toggle(details.findViewById(R.id.swRecording))
        await { account().takeIf { it.recordCallEnabled } }

        click(details.findViewById(R.id.btn_edit_account))
        // started() drains every activity started so far, the ones from start() included, and
        // any() looks for KeepDataActivity among them.
        assertTrue(started().any { it.component?.className == KeepDataActivity::class.java.name })
    }

    @Test
    fun settingsDialog() = with(host) {
        saveConfiguration()
        start()
        val bob = saveContact("Bob Caller", "5550101")
        saveCall(bob, "5550101")
        val details = accountDetails()
        click(details.findViewById(R.id.btn_edit_contacts_account))
        val settings = awaitDialog<SettingsMenuTablet>()
        // Section views are searched inside this container only, so matching ids elsewhere in the
        // dialog are not picked up.
        fun section() = settings.requireView().findViewById<View>(R.id.settings_fragment_container)!!

        // general, shown first
        val telecom = await { section().findViewById<CompoundButton>(SharedR.id.swTelecomApi)?.takeIf { it.isShown } }
        toggle(telecom)
        // The preference must follow the switch's new state.
        assertEquals(telecom.isChecked, app.preferences.isTelecomApiEnabled())

        // contacts accounts: the system contacts switched off; the local ones cleared after "No", then "Yes"
        click(settings.requireView().findViewById(R.id.settings_section_crm))
        // The factory of the CRM fragment reads the contacts accounts as they are stored.
        val factory = await { find<CrmSectionTabletFragment>(settings.childFragmentManager) }.contactsAccountsFactory
        val list = section().findViewById<RecyclerView>(SharedR.id.rv_accounts)!!
        // Finds the attached row that shows the account's name.
        fun row(name: String) = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.withText(name) != null } }
        // Neither account shows a sync button.
        listOf("System contacts", "Local contacts").forEach { assertFalse(it, row(it).findViewById<View>(R.id.btn_sync)!!.isShown) }
        toggle(row("System contacts").findViewById(R.id.account_switch))
        // The SYSTEM account is stored as disabled after its switch is toggled.
        await { factory.loadAccountByType("SYSTEM")!!.takeIf { !it.enable } }
        val local = factory.loadAccountByType("LOCAL")!!.id
        click(row("Local contacts").findViewById(R.id.btn_clear_call_history))
        answer(dialogs().last(), DialogInterface.BUTTON_NEGATIVE)
        // After "No", the local account still holds its one contact, the one saved at the start of
        // the test.
        assertEquals(1, app.contactsManager.getAllContactsForAccount(local).size)
        click(row("Local contacts").findViewById(R.id.btn_clear_call_history))
        answer(dialogs().last(), DialogInterface.BUTTON_POSITIVE)
        // After "Yes", the same account's contacts are polled until none are left.
        await { app.contactsManager.getAllContactsForAccount(local).takeIf { it.isEmpty() } }

        // call history
        click(settings.requireView().findViewById(R.id.settings_section_callhistory))
        await { find<CallHistorySectionFragment>(settings.childFragmentManager) }
        click(section().findViewById(SharedR.id.btn_clear_call_history))
        answer(dialogs().last(), DialogInterface.BUTTON_POSITIVE)
        // Clearing the history must leave no entries of state 5.
        await { app.callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst().takeIf { it.isEmpty() } }

        // integrations
        click(settings.requireView().findViewById(R.id.settings_section_integrations))
        await { find<IntegrationsSectionFragment>(settings.childFragmentManager) }
        toggle(section().findViewById(SharedR.id.switch_start_call_immediately))
        // The switch starts off, so one toggle turns the preference on.
        assertTrue(app.preferences.isStartCallImmediately())
    }

    @Test
    fun sipAudioSettingsFromAVeryLongPress() = with(host) {
        saveConfiguration()
        start()
        val button = main.findViewById<View>(R.id.btnDialpad)!!
        // The press is held 1 100 ms: down, main looper time advanced so the long-press timers
        // fire, then up at down plus 1 100; this opens SipSettingsDialog.
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 1_100, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val dialog = awaitDialog<SipSettingsDialog>().requireView()

        dialog.findViewById<EditText>(SharedR.id.etext_tail_len)!!.setText("64")
        // The moderate choice is checked below as 512 in ECHO_AGGRESIVENESS.
        click(dialog.findViewById(SharedR.id.rbtn_moderate))
        // Drains the services started so far, so nextStartedService below sees only the restart.
        generateSequence { shadowOf(app).nextStartedService }.count()
        val preferences = CallCenterPreferences(app)
        // an emptied number field saves nothing and keeps the dialog
        val clockRate = dialog.findViewById<EditText>(SharedR.id.etext_clock_rate)!!
        // The shown clock rate and the stored tail length are kept, to restore the field and to
        // compare after the failed save.
        val rate = clockRate.text.toString()
        val tailLen = preferences.loadLong("TAIL_LEN", 0)
        clockRate.setText("")
        click(dialog.findViewById(SharedR.id.btnSave))
        assertEquals(tailLen, preferences.loadLong("TAIL_LEN", 0))
        // The failed save leaves the dialog on screen.
        assertTrue(dialog.isShown)
        clockRate.setText(rate)
        click(dialog.findViewById(SharedR.id.btnSave))
        // With the rate restored, the save stores the tail length 64 and the moderate choice as
        // 512.
        assertEquals(64L, preferences.loadLong("TAIL_LEN", 0))
        assertEquals(512L, preferences.loadLong("ECHO_AGGRESIVENESS", 0))
        // the SIP service restarts with them, even when the dialog is closed before that
        assertEquals(SipService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        click(dialog.findViewById(SharedR.id.btnCancel))
        // Five seconds of looper time let the delayed start run, after Cancel has closed the
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(SipService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun firstStartPrompts() = with(host) {
        saveConfiguration()
        start()
        // the crash-report prompt of the first start turns detailed reports on
        answer(dialogs().single { it.message() == app.getString(SharedR.string.detailed_reports_messagebox) }, DialogInterface.BUTTON_POSITIVE)
        assertTrue(app.preferences.isSendingDetailedReportsEnabled())

        // the overlay prompt; "No" is counted
        val overlay = dialogs().single { it.message() == app.getString(SharedR.string.label_display_overscreen_permission) }
        // The overlay prompt has no neutral button, or only a hidden one.
        assertFalse(overlay.getButton(DialogInterface.BUTTON_NEUTRAL)?.isShown == true)
        answer(overlay, DialogInterface.BUTTON_NEGATIVE)
        // One "No" leaves the counter at 1.
        assertEquals(1, app.preferences.cancelationCounter())

        // the microphone refused: the app explains and offers the settings
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        val refused = awaitDialog<RecordAudioPermDialog>()
        answer(refused.dialog as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        // The dialog's positive button opens the app's details settings page.
        assertTrue(started().any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }
}
