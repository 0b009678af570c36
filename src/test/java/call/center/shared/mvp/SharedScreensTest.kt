/*
 * Opens each shared screen the way the program does: by intent, by pushing a ScreenState on the
 * main activity, or by showing a dialog. Each screen must be attached, not finishing, and visibly
 * laid out. Before that, the data the screens look up (a configuration, a contact, a note and a
 * missed call) is written through the app's managers and Configurations. open builds an activity
 * from any intent and then idles the main looper. assertShown requires a view that is non-null,
 * shown, and of positive width and height.
 */
package call.center.shared.mvp

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import call.center.shared.R
import call.center.shared.mvp.action_buttons.PickOutputDevice
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.authorization.CustomCaptureActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.authorization.keep_data.KeepDataAdvancedFragment
import call.center.shared.mvp.authorization.keep_data.KeepDataBasicFragment
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity
import call.center.shared.mvp.authorization.success.SuccessActivity
import call.center.shared.mvp.call_intent.IntentActivity
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.mvp.incoming_call.IncomingCallActivity
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.mvp.status_bar.StatusBarFragment
import call.center.shared.service.SipService
import call.center.shared.ui.ScreenState
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.StartProgram
import center.call.app.vp.about.AboutFragment
import center.call.app.vp.avatar_editor.AvatarEditorFragment
import center.call.app.vp.contact_settings.CrmSectionFragment
import center.call.app.vp.contact_settings.SettingsMenu
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment
import center.call.app.vp.contacts.ContactsFragment
import center.call.app.vp.main.MainActivity
import center.call.app.vp.main.action_buttons.ActionButtonsFragment
import center.call.app.vp.notes.AddNoteFragment
import center.call.app.vp.notes.NoteListFragment
import center.call.app.vp.person_info.account_info.AccountInfoWidgetsFragment
import center.call.app.vp.person_info.contact_info.ContactInfoWidgetsFragment
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.app.vp.recents.RecentsListFragment
import center.call.app.vp.setting.AccountSettingsFragment
import center.call.app.vp.setting.ContactDetailsFragment
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import center.call.app.phone.R as PhoneR

/** Each screen of call.center.shared.mvp opens as the program opens it, with its resources. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class SharedScreensTest {

    /**
     * This is a getter, so each test reads its own Application instance.
     */
    private val app get() = CallCenterApp.instance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the activity class from the intent's component, so it works for any intent the program
     * started. Idling after setup lets posted layout and presenter work finish.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { idle() }

    /**
     * A view can be shown yet have zero size if layout never ran. The message prints both values,
     * so a failure tells which check failed.
     */
    private fun assertShown(what: String, view: View?) =
        assertTrue("$what is not shown: ${view?.isShown} ${view?.width}x${view?.height}", view != null && view.isShown && view.width > 0 && view.height > 0)

    @Test
    fun activationScreensOpen() {
        // Each intent is paired with the id of a view whose presence proves that screen's layout
        // was inflated.
        val screens = listOf(
            // as StatusBarFragment opens it, and as AuthorizationActivity opens the settings
            Intent(app, AuthorizationActivity::class.java) to R.id.etCode,
            Intent(app, KeepDataActivity::class.java).putExtra("EXTRA_SHOW_SUCCESS", true) to R.id.viewPager,
            Intent(app, NewKeepDataActivity::class.java).putExtra("EXTRA_SHOW_SUCCESS", true) to R.id.btnCloseSuccess,
            Intent(app, SuccessActivity::class.java) to R.id.btnOk,
        )
        // Every screen must get through setup without finishing itself and must show its view.
        for ((intent, view) in screens) {
            val activity = open(intent)
            assertFalse(intent.component!!.shortClassName, activity.isFinishing)
            assertShown(intent.component!!.shortClassName, activity.findViewById(view))
            // The keep-data pager must hold exactly the basic and advanced pages, in that order.
            if (activity is KeepDataActivity) {
                val pages = activity.supportFragmentManager.fragments.map { it.javaClass }
                assertEquals(listOf(KeepDataBasicFragment::class.java, KeepDataAdvancedFragment::class.java), pages)
            }
        }

        // the QR scanner, as the activation screen opens it from its button with an empty field
        val authorization = open(Intent(app, AuthorizationActivity::class.java))
        // With the code field empty, the button starts the scanner instead of submitting.
        authorization.findViewById<View>(R.id.btnScanQrCode)!!.performClick()
        val scan = shadowOf(authorization).nextStartedActivity
        assertEquals(CustomCaptureActivity::class.java.name, scan.component!!.className)
        // The scanner screen must also open without finishing.
        assertFalse(open(scan).isFinishing)
    }

    @Test
    fun aTelLinkOpensTheDialpad() {
        // setClass sends the tel: view intent to IntentActivity and keeps its action and data.
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse("tel:5550101")).setClass(app, IntentActivity::class.java))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(app.mainActivityClass.name, next.component!!.className)
        // The number from the URI travels to the main activity as the FILL_DIALPAD extra.
        assertEquals("5550101", next.getStringExtra("FILL_DIALPAD"))
    }

    @Test
    fun anIncomingCallOpensItsScreen() {
        // Any media played gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ringtone
        // the device-status PATCH was just sent: the service does not call the API at its start
        app.getSharedPreferences("api_settings.prefs", 0).edit().putLong("lastDeviceStatusPatch", System.currentTimeMillis()).commit()
        // Stores the one line the service will register; its username is the one called below.
        Configurations.save(lines = listOf(Configurations.line))
        // The keyguard stays locked for the rest of the test, and the incoming call is expected to
        // start IncomingCallActivity from the service.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val service = Robolectric.buildService(SipService::class.java,
            Intent(app, SipService::class.java).setAction("ACTION_UI_STOPPED")).create().startCommand(0, 1).get()
        // One deadline is shared by the three waits below, so together they take at most about ten
        // seconds before the assertions fail.
        val end = System.currentTimeMillis() + 10_000
        while (!SipService.isReady() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // the line registers on the service's connection thread
        var caller: RemoteParty? = null
        while (caller == null && System.currentTimeMillis() < end) {
            // Because the line registers on another thread, any failure of callIn is caught and
            // retried every 20 ms.
            caller = runCatching { RemoteParty.callIn("1001", "5550199") }.getOrNull()
            idle(); Thread.sleep(20)
        }

        var intent: Intent? = null
        // The service starts the call screen itself, so the service's own queue of started
        // activities is polled.
        while (intent == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(20); intent = shadowOf(service).nextStartedActivity }
        assertEquals(IncomingCallActivity::class.java.name, intent!!.component!!.className)
        val screen = open(intent)
        assertShown("answer", screen.findViewById(R.id.btnAnswer))
        assertShown("caller", screen.findViewById(R.id.tvDisplayName))
        // Destroys the service by hand, since the test built it directly.
        service.onDestroy()
    }

    @Test
    fun phoneMainScreenHostsTheSharedScreens() {
        // Saves the configuration without lines; this gives the account id that the account
        // screens below look up.
        Configurations.save()
        val contact = app.contactsManager.createContact("5550101", "Bob Caller", 0)
        app.notesManager.saveNewContactNote("first note", contact.id)
        // A missed call in state 5 for the contact; the recents dialog at the end finds it by that
        // state.
        app.callHistoryManager.saveMissedCall(Call(contactID = contact.id, callIdString = "c1", accountId = Configurations.ACCOUNT_ID, sipLineId = 11,
            callType = 3, startTime = 1_000L, duration = 0L, number = "5550101", isViewed = false, state = 5, name = "Bob Caller"))
        // single() requires exactly the one note saved above. Its id feeds the EditNote state.
        val note = app.notesManager.getNotesForContact(contact.id).blockingFirst().single()
        val main = StartProgram.start().get() as MainActivity
        val fm = main.supportFragmentManager
        assertTrue(fm.findFragmentById(PhoneR.id.containerStatusBar) is StatusBarFragment)
        assertShown("status bar", fm.findFragmentById(PhoneR.id.containerStatusBar)!!.view)
        assertTrue(fm.fragments.any { it is ActionButtonsFragment })
        // Looks at the container's fragment and its child fragments, so a screen hosted one level
        // down is found too.
        fun shown(): List<Fragment> = fm.findFragmentById(PhoneR.id.fragmentContainer)!!
            .let { listOf(it) + it.childFragmentManager.fragments }
        assertTrue(shown().any { it is ContactsFragment })

        // Each state is paired with the fragment it must show. Two states lead to
        // CreateContactFragment, and AccountSettingsAndDetails shows a different fragment for an
        // account than for a contact.
        val screens = listOf(
            ScreenState.About to AboutFragment::class.java,
            ScreenState.SettingsMenu to SettingsMenu::class.java,
            ScreenState.GeneralSection to GeneralSectionFragment::class.java,
            ScreenState.CallHistory to CallHistorySectionFragment::class.java,
            ScreenState.Integrations to IntegrationsSectionFragment::class.java,
            ScreenState.CrmSection to CrmSectionFragment::class.java,
            ScreenState.CreateContactsAccount to CreateContactsAccountFragment::class.java,
            ScreenState.OpenContactsAccountSetings(0) to ContactsAccountSettingsFragment::class.java,
            ScreenState.CreateContactForNumber("5550102") to CreateContactFragment::class.java,
            ScreenState.CreateContactForContactsAccount(contact.id, contact.contactAccountId.toInt()) to CreateContactFragment::class.java,
            ScreenState.ContactInfo(contact.id) to ContactInfoWidgetsFragment::class.java,
            ScreenState.AccountInfo(Configurations.ACCOUNT_ID) to AccountInfoWidgetsFragment::class.java,
            ScreenState.NoteList(contact.id, OwnerType.Contact) to NoteListFragment::class.java,
            ScreenState.EditNote(contact.id, OwnerType.Contact, note.id) to AddNoteFragment::class.java,
            ScreenState.RecentsList(Configurations.ACCOUNT_ID, OwnerType.Account) to RecentsListFragment::class.java,
            ScreenState.AccountSettingsAndDetails(Configurations.ACCOUNT_ID, OwnerType.Account) to AccountSettingsFragment::class.java,
            ScreenState.AccountSettingsAndDetails(contact.id, OwnerType.Contact) to ContactDetailsFragment::class.java,
            ScreenState.AvatarEditor(Uri.fromFile(app.filesDir).toString(), null) to AvatarEditorFragment::class.java,
        )
        // Each state is pushed, checked, then popped, so it opens over the contacts screen alone
        // rather than on top of the previous state.
        for ((state, screen) in screens) {
            main.pushState(state)
            idle()
            // lastOrNull takes the newest matching fragment, in case an earlier instance of the
            // same class is still attached.
            val fragment = shown().lastOrNull { screen.isInstance(it) }
            assertShown("${state.javaClass.simpleName}: ${screen.simpleName}", fragment?.view)
            main.popState()
            idle()
        }

        // the dialogs, as the action buttons and the recents list open them
        PickOutputDevice.newInstacne().show(fm, "pickDevice")
        // Finds the missed call saved above by its state 5; single() fails unless there is exactly
        // one.
        val recent = app.callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst().single()
        RecentContextBottomDialog.getNewInstance(recent.id!!).show(fm, "RecentContextBottomDialog")
        idle()
        for (tag in listOf("pickDevice", "RecentContextBottomDialog"))
            // Both dialogs must be found under their tags and be showing after a single idle.
            assertTrue(tag, (fm.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.isShowing)
    }

    @Test
    fun aboutShowsTheQaSettingsAfterFiveTapsOnTheVersion() {
        // Starts the program with no saved configuration.
        val main = StartProgram.start().get() as FragmentActivity
        (main as MainActivity).pushState(ScreenState.About)
        idle()
        val about = main.supportFragmentManager.findFragmentById(PhoneR.id.fragmentContainer) as AboutFragment
        val title = about.view!!.findViewById<View>(R.id.tvNewVersionTitle)!!
        // Five quick taps on the version title are meant to unlock the QA settings.
        repeat(5) { title.performClick() }
        Thread.sleep(2_200) // the taps are counted in two-second windows
        idle()
        // Page index 2 of the about pager must show the QA settings fragment once it is unlocked.
        about.view!!.findViewById<androidx.viewpager.widget.ViewPager>(PhoneR.id.vpAbout)!!.currentItem = 2
        idle()
        assertTrue(about.childFragmentManager.fragments.any { it is call.center.shared.mvp.about.QaSettingsFragment && it.view!!.isShown })
    }
}
