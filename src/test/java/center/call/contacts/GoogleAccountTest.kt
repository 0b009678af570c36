package center.call.contacts

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter
import call.center.shared.ui.ScreenState
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.StartProgram
import center.call.app.phone.R
import center.call.app.ui.TABLET_LAND
import center.call.app.ui.TabletHost
import center.call.app.ui.find
import center.call.app.ui.activity.MainActivity
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment
import center.call.app.ui.fragment.settings.SettingsMenuTablet
import center.call.app.vp.PhoneScreens
import center.call.app.vp.contact_settings.CrmSectionFragment
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment
import center.call.contacts.behaviour.IContactsAccount
import center.call.domain.model.PhoneNumber
import googleapi.GoogleServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A Google account added from the CRM settings: sign-in through AppAuth, the browser and Google's
 * pages (stand-ins), the sync of its contacts from the People API stand-in, and a contact created in
 * it. In a JVM of its own: the stand-in listens on port 443.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class GoogleAccountTest {

    /** Android's side of activity starts: opens each started activity, or brings back the open one (singleTask). */
    private class Host(main: ActivityController<out Activity>) {
        /**
         * Open activities are keyed by class name. The map starts with the main activity, so a
         * start aimed at it reuses the main controller.
         */
        private val open = hashMapOf<String, ActivityController<out Activity>>(main.get().javaClass.name to main)

        /**
         * The deadline is 20 seconds of wall-clock time, and the check throws with the given label
         * when it passes. Each pass advances the looper by 50 ms and sleeps 20 ms of real time, so
         * that work off the main thread can progress.
         */
        fun runUntil(what: String, done: () -> Boolean) {
            val app = RuntimeEnvironment.getApplication()
            val deadline = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out: $what" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
                // At most one started activity is handled per pass. With none queued, the loop
                // goes straight to the next pass.
                val intent = shadowOf(app).nextStartedActivity ?: continue
                // what no activity of this device takes (the permission dialog) stays unopened
                val name = (intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                    ?.let { ComponentName(it.packageName, it.name) } ?: continue).className
                // An instance that is finishing is not reused; the start builds a fresh one in its
                // place.
                val running = open[name]?.takeIf { !it.get().isFinishing }
                // Pausing, stopping, delivering the intent and resuming brings the existing
                // instance back the way a singleTask activity returns through onNewIntent.
                if (running != null) running.pause().stop().newIntent(intent).restart().resume()
                else open[name] = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            }
        }
    }

    /**
     * This is a person in the People API's JSON shape. The sync is expected to turn it into the
     * contact "Bo Ray".
     */
    private val contact = """{"names":[{"givenName":"Bo","familyName":"Ray"}],"phoneNumbers":[{"value":"5550123","type":"mobile"}]}"""

    /**
     * This is null when there is no enabled Google account, and also when there is more than one.
     */
    private fun googleAccount(): IContactsAccount? =
        CEContactPresenter().contactsAccountsFactory.loadEnabledAccounts().singleOrNull { it.type == "GOOGLE_ACCOUNT" }

    /**
     * Only the first emission of the contacts stream is read.
     */
    private fun names(account: IContactsAccount) = account.getContactsAsync().blockingFirst().map { it.name }

    @Test
    fun phoneAddsAGoogleAccountSyncsItAndCreatesAContactInIt() = GoogleServer.start().use { google ->
        google.putContact(contact)
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        val host = Host(s.controller)
        // This jumps straight to the settings menu rather than going through the account screens.
        s.activity.pushState(ScreenState.SettingsMenu); s.settle()
        s.click(s.view(R.id.setting_contacts_crm)); s.shown<CrmSectionFragment>()
        s.click(s.view(R.id.bt_add_account))
        // the list offers Google, the one account that can be added
        val googleRow = { s.view<RecyclerView>(R.id.rv_accounts, s.shown<CreateContactsAccountFragment>().requireView()).getChildAt(0) }

        // the user refuses on Google's page: the list is usable again and no account is added
        google.refuseSignIn()
        s.click(googleRow())
        val locker = s.view<View>(R.id.fl_ui_locker, s.shown<CreateContactsAccountFragment>().requireView())
        // The tap must lock the list at once. The later wait for GONE shows that the refusal
        // unlocked it.
        check(locker.visibility == View.VISIBLE)
        // `runUntil` is needed here, because the sign-in goes through activity starts that only
        // `Host` opens.
        host.runUntil("the refusal comes back") { locker.visibility == View.GONE }
        assertEquals(null, googleAccount())

        s.click(googleRow())
        // The second tap is expected to complete the sign-in and open the new account's settings
        // screen.
        host.runUntil("the account's settings open") { s.fragments().any { it is ContactsAccountSettingsFragment && it.isVisible } }
        val account = googleAccount()!!
        assertEquals(GoogleServer.EMAIL, account.accountName)
        s.waitFor("the sync brings the contact") { "Bo Ray" in names(account) }

        val presenter = CEContactPresenter()
        presenter.createAccountByPhoneNumber("5550199")
        // The position counts enabled, visible accounts, the same list that `saveContact` takes
        // its index from. It is -1 if the Google account is not among them.
        val position = presenter.contactsAccountsFactory.loadEnabledAccounts().filter { it.isVisible }.indexOfFirst { it.type == "GOOGLE_ACCOUNT" }
        presenter.saveContact(position, "Cy Dee", "", "", "", arrayListOf(PhoneNumber(number = "5550199", phoneNumberType = 1)), true)
        // The server's stored contacts are matched on their string form containing the new number.
        s.waitFor("the contact reaches Google") { google.contacts.values.any { it.toString().contains("5550199") } }
        s.waitFor("the contact is stored in the account") { "Cy Dee" in names(account) }
    }

    @Test
    @Config(qualifiers = TABLET_LAND)
    fun tabletAddsAGoogleAccountAndSyncsIt() = GoogleServer.start().use { google ->
        google.putContact(contact)
        val t = TabletHost()
        // The configuration is saved before `StartProgram.start`, so the tablet starts already set
        // up.
        t.saveConfiguration()
        val controller = StartProgram.start()
        t.main = controller.get() as MainActivity
        val host = Host(controller)
        t.click(t.main.findViewById(center.call.app.tablet.R.id.containerUserAccount))
        t.click(t.await { t.main.findViewById(center.call.app.tablet.R.id.btn_edit_contacts_account) })
        val settings = t.awaitDialog<SettingsMenuTablet>()
        t.click(settings.requireView().findViewById(center.call.app.tablet.R.id.settings_section_crm))
        val crm = t.await { find<CrmSectionTabletFragment>(settings.childFragmentManager) }
        // The add button opens a popup, and the Google entry is taken from the most recent popup
        // window.
        val addGoogle = {
            t.click(crm.requireView().findViewById(center.call.app.tablet.R.id.add_account_button))
            t.click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById(center.call.app.tablet.R.id.add_google_account))
        }
        val locker = crm.requireView().findViewById<View>(center.call.app.tablet.R.id.fl_ui_locker)!!

        google.refuseSignIn()
        addGoogle()
        check(locker.visibility == View.VISIBLE)
        host.runUntil("the refusal comes back") { locker.visibility == View.GONE }
        assertEquals(null, googleAccount())

        addGoogle()
        // One condition covers both steps: the account exists, and its sync has brought in "Bo
        // Ray".
        host.runUntil("the account is added and synced") { googleAccount()?.let { "Bo Ray" in names(it) } == true }
        assertEquals(GoogleServer.EMAIL, googleAccount()!!.accountName)
        // After a successful add, the lock over the CRM section is lifted as well.
        assertTrue(locker.visibility == View.GONE)
    }
}
