/*
 * Walks the tablet screens in landscape and portrait through one shared path, walk(), reaching
 * each as a user does from the main screen. walk saves the configuration, starts the activity, and
 * then adds a contact and a call, so the contacts list and the recents have rows. Each section
 * opens a screen and waits for its fragment or dialog. It then dismisses or backs out and waits
 * for CallAreaFragment again, so the next section starts from the main call area. The last section
 * runs the SIP service, places and answers a call, and hangs up the far end so that a later run
 * starts without it.
 */
package center.call.app.ui

import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.activity.AboutFragment
import center.call.app.ui.contacts_accounts.ContactsAccountsContainer
import center.call.app.ui.fragment.DialpadFragment
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment
import center.call.app.ui.fragment.accountinfo.AccountRecentsFragment
import center.call.app.ui.fragment.actionarea.AccountFragment
import center.call.app.ui.fragment.actionarea.CallAreaFragment
import center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment
import center.call.app.ui.fragment.note.CreateNoteDialog
import center.call.app.ui.fragment.note.NotesFragment
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog
import center.call.app.ui.fragment.settings.CrmSectionTabletFragment
import center.call.app.ui.fragment.settings.SettingsMenuTablet
import center.call.app.ui.fragment.actionarea.InCallFragment
import org.junit.Test
import org.pjsip.pjsua2.RemoteParty
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

/** Each tablet screen, reached as a user reaches it from the main screen that the program opens. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletScreensSmokeTest {
    private val host = TabletHost()

    @Test
    fun landscape() = walk()

    @Test
    @Config(qualifiers = TABLET_PORT)
    fun portrait() = walk()

    private fun walk() = with(host) {
        saveConfiguration()
        // start returns the main activity; the contact and the call are saved after it, so the
        // lists below must pick them up while the screen is showing.
        val main = start()
        val ann = saveContact("Ann Lee", "5550101")
        saveCall(ann, "5550101")

        // the main screen: call area with the action circle and the account tile, buttons, contacts
        awaitCallArea<CallAreaFragment>()
        // AccountFragment is looked up in the activity's own fragment manager, not inside the call
        // area.
        await { find<AccountFragment>(main.supportFragmentManager) }

        // contact info from the contacts list: details, recents (context popup), notes (create dialog)
        click(main.findViewById(R.id.btnAll))
        val list = main.findViewById<RecyclerView>(R.id.rvContacts)!!
        // findViewHolderForAdapterPosition gives null until row 0 is laid out, so await retries.
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        click(row)
        val info = awaitCallArea<ContactInfoFragment>()
        val details = await { find<ContactDetailsFragment>(info.childFragmentManager) }
        val recents = await { find<ContactRecentsFragment>(info.childFragmentManager) }
        val recentRow = await { recents.requireView().findViewById<RecyclerView>(R.id.recents_recycler_view)!!.findViewHolderForAdapterPosition(0)?.itemView }
        // The recents row's cont view takes the long press that opens the context popup, which is
        // only checked to appear and then dismissed.
        recentRow.findViewById<android.view.View>(R.id.cont)!!.performLongClick()
        awaitDialog<RecentContextPopupDialog>().dismiss()
        val notes = await { find<NotesFragment>(info.childFragmentManager) }
        click(notes.requireView().findViewById(R.id.btn_add_note))
        // The note dialog is only checked to open; idle lets the dismissal run before the details
        // page is used.
        awaitDialog<CreateNoteDialog>().dismiss()
        idle()
        click(details.requireView().findViewById(R.id.btn_edit))
        // Editing the contact opens ContactsAccountsContainer as a dialog.
        awaitDialog<ContactsAccountsContainer>().dismiss()
        back()
        awaitCallArea<CallAreaFragment>()

        // dialpad from the action buttons, and from it a new contact
        click(main.findViewById(R.id.btnDialpad))
        val dialpad = awaitCallArea<DialpadFragment>()
        dialpad.requireView().findViewById<android.widget.EditText>(R.id.dialpad_numbers_etext)!!.setText("5550199")
        // Add contact, with a number typed on the dialpad, opens the same container dialog.
        click(dialpad.requireView().findViewById(R.id.btnAddContact))
        awaitDialog<ContactsAccountsContainer>().dismiss()
        back()
        awaitCallArea<CallAreaFragment>()

        // about, from the version line
        click(main.findViewById(R.id.container_version))
        awaitDialog<AboutFragment>().dismiss()
        idle()

        // account info pager: details, recents, notes; settings with the CRM section; avatar editor
        click(main.findViewById(R.id.containerUserAccount))
        val accountInfo = awaitCallArea<AccountInfoFragment>()
        await { find<AccountDetailsFragment>(accountInfo.childFragmentManager) }
        await { find<AccountRecentsFragment>(accountInfo.childFragmentManager) }
        await { find<NotesFragment>(accountInfo.childFragmentManager) }
        // Settings open on GeneralSectionFragment; the CRM section then replaces it in the
        // dialog's child manager, and Cancel closes the dialog.
        click(main.findViewById(R.id.btn_edit_contacts_account))
        val settings = awaitDialog<SettingsMenuTablet>()
        await { find<GeneralSectionFragment>(settings.childFragmentManager) }
        click(settings.requireView().findViewById(R.id.settings_section_crm))
        await { find<CrmSectionTabletFragment>(settings.childFragmentManager) }
        click(settings.requireView().findViewById(R.id.btnCancel))
        // A 64 by 64 PNG written to the cache lets the avatar editor be opened directly with a
        // path, with no picker involved.
        val image = File(main.cacheDir, "photo.png").apply { writeBytes(png()) }
        main.showAvatarEditorForImage(image.path)
        awaitDialog<AvatarEditorFragment>().dismiss()
        back()
        awaitCallArea<CallAreaFragment>()

        // in-call: a number dialled from the dialpad and answered; the call area shows the in-call tile
        runSipService()
        click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<DialpadFragment>().requireView().findViewById<android.widget.EditText>(R.id.dialpad_numbers_etext)!!.setText("5550123")
        // With a number typed, btnHangup starts the call.
        click(main.findViewById(R.id.btnHangup))
        // dialed gives null until the number is sent, and answer may throw before then;
        // runCatching turns that into null, so await retries until answer succeeds.
        await { RemoteParty.dialed("5550123")?.let { runCatching { it.answer() }.getOrNull() } } // once it is sent
        back()
        // Back leaves the dialpad; InCallFragment is then expected in the call area's child
        // manager.
        await { find<InCallFragment>(awaitCallArea<CallAreaFragment>().childFragmentManager) }
        RemoteParty.dialed("5550123")!!.hangup() // the far end is static: the next run starts without this call
        idle()
    }

    /**
     * A 64 by 64 ARGB_8888 bitmap with untouched pixels, encoded as PNG to serve as the picked
     * photo.
     */
    private fun png(): ByteArray {
        val bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
        return java.io.ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
