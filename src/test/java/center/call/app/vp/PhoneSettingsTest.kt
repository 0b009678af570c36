package center.call.app.vp

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.about.QaSettingsFragment
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity
import call.center.shared.mvp.call_intent.IntentActivity
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.service.SipService
import call.center.shared.ui.dialog.RecordAudioPermDialog
import call.center.shared.mvp.Configurations
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import androidx.viewpager.widget.ViewPager
import center.call.app.vp.about.AboutFragment
import center.call.app.vp.main.MainActivity
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.home.HomeFragment
import center.call.corev2.media.sounds.SoundManager
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment
import center.call.app.vp.setting.AccountSettingsFragment
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSoundPool
import call.center.shared.R as SharedR

/** The settings jobs of the phone UI, each from the main screen as a user reaches it. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class PhoneSettingsTest {

    private val app get() = CallCenterApp.instance()

    /** The account tile, its info screen, the settings widget: the own account's options. */
    private fun accountSettings(s: PhoneScreens): View {
        s.click(s.view(R.id.ivUserPhoto))
        s.click(s.shown<SettingsAndDetailsWidgetFragment>().requireView())
        return s.shown<AccountSettingsFragment>().requireView()
    }

    /** The settings menu, from the own account's options. */
    private fun settingsMenu(s: PhoneScreens) = s.click(s.view(R.id.btnSettings, accountSettings(s)))

    /** A tap on a switch or a radio button (they toggle without a click listener). */
    private fun PhoneScreens.toggle(view: View) {
        check(view.isShown) { "$view is not shown" }
        view.performClick()
        settle()
    }

    /** The activities started since the last look (Robolectric keeps one list for the whole program). */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    private fun account() = app.accountManager.currentAccountBlocking!!

    private fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }

    private fun answer(dialog: AlertDialog, button: Int, s: PhoneScreens) {
        dialog.getButton(button).performClick()
        s.settle()
    }

    @Test
    fun ownAccountOptionsAndTheStatusBar() {
        Configurations.save(keepData = true, lines = listOf(Configurations.line)) // the SIP data are the user's to keep
        val s = PhoneScreens()
        val options = accountSettings(s)
        val statusBar = s.view<View>(SharedR.id.holder)

        s.toggle(s.view(R.id.radio_dnd, options))
        s.waitFor("DND saved and shown") { account().isDND && s.view<View>(SharedR.id.viewDnd, statusBar).isShown }

        // forwarding with no number yet is saved as chosen (TabletActivationTest: a call then rings as usual)
        s.toggle(s.view(R.id.radio_call_forwarding, options))
        s.waitFor("forwarding saved") { account().autoForwardingEnabled && !account().isDND }
        assertEquals("", account().autoForwardingNumber)
        s.view<EditText>(R.id.etForwardingNumber, options).setText("5550177")
        s.waitFor("number saved") { account().autoForwardingNumber == "5550177" }
        s.waitFor("forwarding shown") {
            s.view<View>(SharedR.id.viewCallForwarding, statusBar).isShown && !s.view<View>(SharedR.id.viewDnd, statusBar).isShown
        }

        s.toggle(s.view(R.id.swRecording, options))
        s.waitFor("recording saved and shown") { account().recordCallEnabled && s.view<View>(SharedR.id.viewCallRecording, statusBar).isShown }

        // edit: the account keeps its own SIP data, so the keep-data form opens
        s.click(s.view(R.id.btnEdit, options))
        assertTrue(started().any { it.component?.className == KeepDataActivity::class.java.name })
    }

    @Test
    fun contactsAccounts() {
        PhoneScreens.saveAccount()
        PhoneScreens.saveContact("Bob Caller", "5550101")
        val s = PhoneScreens()
        val local = s.activity.contactsAccountsFactory.loadAccountByType("LOCAL")!!.id
        assertEquals(listOf("Bob Caller"), app.contactsManager.getAllContactsForAccount(local).map { it.name })
        settingsMenu(s)
        s.click(s.view(R.id.setting_contacts_crm))
        fun row(name: String): View {
            val list = s.view<RecyclerView>(SharedR.id.rv_accounts)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(SharedR.id.tv_acc_name)?.text?.toString() == name }
        }

        // the system contacts: switched off in their settings (they have nothing to clear)
        s.click(row("System contacts"))
        var screen = s.shown<ContactsAccountSettingsFragment>().requireView()
        assertEquals(View.GONE, s.view<View>(R.id.clear_contacts, screen).visibility)
        s.toggle(s.view(R.id.sw_enabled, screen))
        val crmEntries = s.activity.supportFragmentManager.backStackEntryCount - 1
        s.waitFor("system contacts disabled") { s.activity.contactsAccountsFactory.loadAccountByType("SYSTEM")!!.enable.not() }
        s.click(s.view(R.id.back_button, screen))
        assertEquals(crmEntries, s.activity.supportFragmentManager.backStackEntryCount)

        // the local contacts: "No" keeps them, "Yes" clears them
        s.click(row("Local contacts"))
        screen = s.shown<ContactsAccountSettingsFragment>().requireView()
        s.click(s.view(R.id.bt_clear, screen))
        answer(dialogs().last(), DialogInterface.BUTTON_NEGATIVE, s)
        assertEquals(1, app.contactsManager.getAllContactsForAccount(local).size)
        s.click(s.view(R.id.bt_clear, screen))
        answer(dialogs().last(), DialogInterface.BUTTON_POSITIVE, s)
        s.waitFor("local contacts cleared") { app.contactsManager.getAllContactsForAccount(local).isEmpty() }
        assertTrue(s.activity.contactsAccountsFactory.loadAccountByType("LOCAL")!!.enable)

        // a turn of the device brings back the call area, with no screen left behind it
        s.controller.recreate(); s.settle()
        val turned = s.controller.get() as MainActivity
        assertTrue(turned.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HomeFragment)
        assertEquals(0, turned.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun settingsSections() {
        PhoneScreens.saveAccount()
        PhoneScreens.saveCall("5550001", Call.TYPE_OUTGOING)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS, android.Manifest.permission.READ_PHONE_STATE)
        val s = PhoneScreens()
        settingsMenu(s)

        // general: dialpad sound on, Telecom integration, detailed reports
        val menuEntries = s.activity.supportFragmentManager.backStackEntryCount
        s.click(s.view(R.id.setting_general))
        val general = s.shown<GeneralSectionFragment>().requireView()
        val sound = s.view<CompoundButton>(SharedR.id.sw_dialpad_sound, general)
        val wasOn = sound.isChecked
        s.toggle(sound)
        assertEquals(!wasOn, app.preferences.getEnabledDialpadSound())
        if (wasOn) s.toggle(sound)
        s.toggle(s.view(SharedR.id.swTelecomApi, general))
        s.toggle(s.view(SharedR.id.swSendingDetailedReports, general))
        assertEquals(s.view<CompoundButton>(SharedR.id.swTelecomApi, general).isChecked, app.preferences.isTelecomApiEnabled())
        assertEquals(s.view<CompoundButton>(SharedR.id.swSendingDetailedReports, general).isChecked, app.preferences.isSendingDetailedReportsEnabled())
        s.activity.onBackPressed(); s.settle()
        assertEquals(menuEntries, s.activity.supportFragmentManager.backStackEntryCount)

        // call history: "No" keeps it, "Yes" clears it
        s.click(s.view(R.id.setting_callhistory))
        s.click(s.view(SharedR.id.btn_clear_call_history))
        answer(dialogs().last(), DialogInterface.BUTTON_NEGATIVE, s)
        assertEquals(1, app.callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst().size)
        s.click(s.view(SharedR.id.btn_clear_call_history))
        answer(dialogs().last(), DialogInterface.BUTTON_POSITIVE, s)
        s.waitFor("history cleared") { app.callHistoryManager.getCallsWithStates(listOf(5)).blockingFirst().isEmpty() }
        s.activity.onBackPressed(); s.settle()

        // integrations: with "start call immediately" a tel: link places the call instead of filling the dialpad
        s.click(s.view(R.id.setting_integrations))
        s.toggle(s.view(SharedR.id.switch_start_call_immediately))
        assertTrue(app.preferences.isStartCallImmediately())
        generateSequence { shadowOf(app).nextStartedService }.count()
        val link = Robolectric.buildActivity(IntentActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("tel:5550101")).setClass(app, IntentActivity::class.java)).setup().get()
        s.settle()
        assertTrue(link.toString(), started().none { it.hasExtra("FILL_DIALPAD") })
        assertEquals(SipService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // the dialpad plays its tones as the general section says
        s.activity.navigateToMain(); s.settle()
        s.click(s.view(R.id.btnDialpad))
        s.click(s.shown<DialpadFragment>().requireView().findViewWithTag<View>('5'))
        assertTrue(ShadowSoundPool::class.java.name, shadowOf(soundPool(s)).wasResourcePlayed(SharedR.raw.dtmf_5))
    }

    @Test
    fun firstStartPromptsAndAbout() {
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        // the crash-report prompt of the first start turns detailed reports on
        val reports = dialogs().single { it.message() == app.getString(SharedR.string.detailed_reports_messagebox) }
        answer(reports, DialogInterface.BUTTON_POSITIVE, s)
        assertTrue(app.preferences.isSendingDetailedReportsEnabled())
        s.waitFor("the log file") { java.io.File(app.filesDir, "logger").listFiles().orEmpty().any { it.length() > 0 } }

        // the overlay prompt; "No" counts, the next start offers "don't ask again"
        val overlayText = app.getString(SharedR.string.label_display_overscreen_permission)
        val overlay = dialogs().single { it.message() == overlayText }
        assertNull(overlay.getButton(DialogInterface.BUTTON_NEUTRAL)?.takeIf { it.isShown })
        answer(overlay, DialogInterface.BUTTON_NEGATIVE, s)
        assertEquals(1, app.preferences.cancelationCounter())

        // the microphone refused: the app explains and offers the settings
        val request = shadowOf(s.activity).lastRequestedPermission
        s.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        s.settle()
        val refused = s.activity.supportFragmentManager.findFragmentByTag(RecordAudioPermDialog.TAG) as RecordAudioPermDialog
        answer(refused.dialog as AlertDialog, DialogInterface.BUTTON_POSITIVE, s)
        assertTrue(started().any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })

        // the next start: no crash-report prompt, and the overlay prompt offers "don't ask again"
        val again = PhoneScreens()
        assertTrue(dialogs().none { it.message() == app.getString(SharedR.string.detailed_reports_messagebox) })
        answer(dialogs().single { it.message() == overlayText }, DialogInterface.BUTTON_NEUTRAL, again)
        assertTrue(app.preferences.isNotAskDisplayPermission())

        // about, its QA tab (five quick taps on the version) and the company-directory switch there
        again.click(again.view(R.id.loAppVersion))
        val about = again.shown<AboutFragment>()
        val pages = again.view<ViewPager>(R.id.vpAbout, about.requireView())
        val title = again.view<View>(SharedR.id.tvNewVersionTitle, about.requireView())
        // five taps within one of the two-second windows that the taps are counted in
        again.waitFor("the QA tab") { pages.adapter!!.count == 3 || false.also { repeat(5) { title.performClick() } } }
        pages.currentItem = 2; again.settle()
        val qa = about.childFragmentManager.fragments.filterIsInstance<QaSettingsFragment>().single().requireView()
        val directory = again.view<CompoundButton>(SharedR.id.swCompanyDirectoryEnabled, qa)
        assertTrue(directory.isChecked)
        again.toggle(directory)
        again.toggle(directory)
        again.waitFor("company directory added") { again.activity.contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY") != null }
        again.toggle(directory)
        again.waitFor("company directory removed") { again.activity.contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY") == null }
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun soundPool(s: PhoneScreens): android.media.SoundPool {
        val sounds = s.shown<DialpadFragment>().presenter.soundManager
        return SoundManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(sounds) as android.media.SoundPool
    }
}
