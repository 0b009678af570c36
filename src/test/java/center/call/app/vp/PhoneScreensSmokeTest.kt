/*
 * Each test saves the data its screens need, starts a fresh PhoneScreens, and reaches screens
 * through clicks, back presses or MainActivity calls. Bare shown() calls are the assertions: each
 * fails unless exactly one visible fragment of that type exists. The tests cover the main screen,
 * the account info widgets and what they open, a call placed from the dialpad, contact info, and
 * settings, about and the avatar editor.
 */
package center.call.app.vp

import android.widget.TextView
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.ui.ScreenState
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.about.AboutFragment
import center.call.app.vp.avatar_editor.AvatarEditorFragment
import center.call.app.vp.call_area.CallAreaFragment
import center.call.app.vp.call_area.account.AccountFragment
import center.call.app.vp.contact_settings.CrmSectionFragment
import center.call.app.vp.contact_settings.SettingsMenu
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment
import center.call.app.vp.contacts.ContactsFragment
import center.call.app.vp.main.action_buttons.ActionButtonsFragment
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.notes.AddNoteFragment
import center.call.app.vp.notes.NoteListFragment
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment
import center.call.app.vp.person_info.account_info.AccountInfoWidgetsFragment
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment
import center.call.app.vp.person_info.contact_info.ContactInfoContainerFragment
import center.call.app.vp.person_info.contact_info.ContactInfoWidgetsFragment
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment
import center.call.app.vp.recents.RecentsListFragment
import center.call.app.vp.setting.AccountSettingsFragment
import center.call.app.vp.setting.ContactDetailsFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.service.SipService
import center.call.app.vp.call_area.in_call.InCallFragment
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.domain.model.Call
import org.pjsip.pjsua2.RemoteParty
import center.call.domain.entity.SipAccountStatus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Each phone screen opens as a user reaches it from the phone main screen. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class PhoneScreensSmokeTest {

    @Test
    fun callAreaDialpadAndContacts() {
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        s.shown<ActionButtonsFragment>()
        s.shown<CallAreaFragment>()
        s.shown<AccountFragment>()
        s.shown<ContactsFragment>()
        // The name is the device owner's name from saveAccount.
        assertEquals("Ann Operator", s.view<TextView>(R.id.tvUserName).text.toString())
        // Each button must yield exactly one shown text, giving Mute then Hold when there is no
        // call.
        assertEquals(listOf("Mute", "Hold"), listOf(R.id.btnMute, R.id.btnHold).flatMap { s.texts(s.view(it)) })

        // The dialpad button toggles: the first click shows the dialpad, and the second brings
        // back the account area.
        s.click(s.view(R.id.btnDialpad))
        s.shown<DialpadFragment>()
        s.click(s.view(R.id.btnDialpad))
        s.shown<AccountFragment>()
    }

    @Test
    fun accountInfoWidgetsAndTheScreensTheyOpen() {
        PhoneScreens.saveAccount()
        // This gives the recents list a row to long-click.
        PhoneScreens.saveCall("5550001", Call.TYPE_OUTGOING)
        val s = PhoneScreens()
        s.click(s.view(R.id.ivUserPhoto))
        s.shown<AccountInfoContainerFragment>()
        s.shown<AccountInfoWidgetsFragment>()
        s.click(s.shown<SettingsAndDetailsWidgetFragment>().requireView())
        s.shown<AccountSettingsFragment>()
        // Back returns to the widgets, so the next widget can be found as shown.
        s.activity.onBackPressed(); s.settle()

        s.click(s.shown<RecentsDetailWidgetFragment>().requireView())
        s.shown<RecentsListFragment>()
        // findViewById returns the first matching container under the list, which here is the only
        // saved call.
        s.view<RecyclerView>(R.id.rv_recents_list).findViewById<View>(R.id.containerRecentCall)!!.performLongClick(); s.settle()
        s.shown<RecentContextBottomDialog>()
        // The dialog is closed before the back press, which leaves the recents list.
        s.shown<RecentContextBottomDialog>().dismiss(); s.settle()
        s.activity.onBackPressed(); s.settle()

        // The add area inside the notes widget opens the editor, while a click on the widget
        // itself opens the notes list.
        s.click(s.view(R.id.containerAddNote, s.shown<NotesWidgetFragment>().requireView()))
        s.shown<AddNoteFragment>()
        s.activity.onBackPressed(); s.settle()
        s.click(s.shown<NotesWidgetFragment>().requireView())
        s.shown<NoteListFragment>()
    }

    @Test
    fun aCallFromTheDialpadShowsTheInCallArea() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the program starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        // Android runs the SIP service that the main screen starts; the line registers from its thread
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == SipService::class.java.name }
        // The service is created and given one start command built from the intent the main screen
        // sent.
        Robolectric.buildService(SipService::class.java, start).create().startCommand(0, 1)
        s.waitFor("the line registers") { s.activity.sipLinesManager.sipLines.any { it.status == SipAccountStatus.Registered } }

        s.click(s.view(R.id.btnDialpad))
        "5550101".forEach { s.click(s.shown<DialpadFragment>().requireView().findViewWithTag(it)) }
        s.click(s.view(R.id.btnCall))
        // dialed() stays null until the far end receives the call, and answering it lets the call
        // area switch to the call.
        s.waitFor("the far end rings") { RemoteParty.dialed("5550101") != null }
        RemoteParty.dialed("5550101")!!.answer()
        // placing the call took the app back to the call area
        s.waitFor("the call area shows the call") { s.fragments().any { it is InCallFragment && it.isVisible } }
    }

    @Test
    fun contactInfoAndDetails() {
        PhoneScreens.saveAccount()
        // The returned id is what ScreenState.ContactInfo needs to open that contact's screen
        // directly.
        val id = PhoneScreens.saveContact("Bob Caller", "+15550002")
        val s = PhoneScreens()
        // pushState opens the screen straight from the activity, without a path of clicks.
        s.activity.pushState(ScreenState.ContactInfo(id)); s.settle()
        s.shown<ContactInfoContainerFragment>()
        s.shown<ContactInfoWidgetsFragment>()
        s.click(s.shown<ContactsDetailWidgetFragment>().requireView())
        s.shown<ContactDetailsFragment>()
    }

    @Test
    fun settingsAboutAndAvatarEditor() {
        PhoneScreens.saveAccount()
        val s = PhoneScreens()
        s.activity.pushState(ScreenState.SettingsMenu); s.settle()
        s.shown<SettingsMenu>()
        // Each section is opened, asserted, and left with back, so the menu items are there for
        // the next click.
        s.click(s.view(R.id.setting_general)); s.shown<GeneralSectionFragment>(); s.activity.onBackPressed(); s.settle()
        s.click(s.view(R.id.setting_callhistory)); s.shown<CallHistorySectionFragment>(); s.activity.onBackPressed(); s.settle()
        s.click(s.view(R.id.setting_integrations)); s.shown<IntegrationsSectionFragment>(); s.activity.onBackPressed(); s.settle()
        // The CRM section stays open so that its add-account button can open the create form.
        s.click(s.view(R.id.setting_contacts_crm)); s.shown<CrmSectionFragment>()
        s.click(s.view(R.id.bt_add_account)); s.shown<CreateContactsAccountFragment>()
        s.activity.onBackPressed(); s.settle()
        // The activity opens the contacts account settings directly.
        s.activity.openAccountSettings(0); s.settle()
        s.shown<ContactsAccountSettingsFragment>()
        // Going back to the main screen brings back the app version row clicked next.
        s.activity.navigateToMain(); s.settle()

        s.click(s.view(R.id.loAppVersion))
        s.shown<AboutFragment>()
        s.activity.navigateToMain(); s.settle()

        // A 64 by 64 PNG is written to the cache directory so that the editor gets a real file URI
        // to load.
        val image = java.io.File(s.activity.cacheDir, "avatar.png")
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, image.outputStream())
        s.activity.showAvatarEditorForImage(android.net.Uri.fromFile(image).toString()); s.settle()
        s.shown<AvatarEditorFragment>()
    }
}
