/*
 * Checks the phone build's contacts screens through PhoneScreens, whose instance drives the main
 * screen with click, view, shown, waitFor and settle. Accounts, contacts, calls and directory
 * entries are saved through PhoneScreens' static helpers and the database managers before that
 * instance is made, so each test starts from a known set. The first test steps through the
 * favourites, recents, all and company directory tabs and a dialpad search. The second toggles a
 * contact's flags and choices and waits for them in the stored contact. The last creates a local
 * contact with a picked avatar, then edits and deletes it, waiting on the contacts manager after
 * each step.
 */
package center.call.app.vp

import android.view.View
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import call.center.shared.view.PhoneNumberView
import center.call.app.vp.avatar_editor.AvatarEditorFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.widget.TextView
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import call.center.shared.R as SharedR
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment
import center.call.app.vp.setting.ContactDetailsFragment
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The phone contacts: the list's tabs, a contact's details, and a contact created, edited and deleted. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class ContactsTest {

    /**
     * Read on each use, so it follows the application instance of the running test.
     */
    private val app get() = CallCenterApp.instance()

    @Test
    fun theTabsShowAllFavouriteDirectoryAndRecentContacts() {
        PhoneScreens.saveAccount()
        val ann = PhoneScreens.saveContact("Ann Lee", "5550101")
        PhoneScreens.saveContact("Bob Ray", "5550102")
        PhoneScreens.saveCall("5550102", Call.TYPE_OUTGOING)
        // Ann becomes a favourite, which the first check relies on.
        app.contactsManager.let { it.makeContactFavorite(it.getContactByIdAsBlocking(ann)!!, true) }
        // the company directory as its synchronisation stores it
        val directory = DBContactsAccountsManager(DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })).getCompanyDirectoryContactsAccount()!!.id
        // Carl is stored into that account with an outer id and the number 201.
        DBContactManager(DBPhoneNumberManager(), IntArray(10) { it }).saveContactList(
            listOf(Contact(name = "Carl Dean", outerId = "d-1", phoneNumbers = listOf(PhoneNumber(number = "201")))), directory)
        val s = PhoneScreens()
        val list = s.view<RecyclerView>(R.id.rvContacts)
        // Names of the attached rows, in order.
        fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(SharedR.id.tvContactName)!!.text.toString() }
        // Retries until the names equal the expected list exactly, order included; the message
        // shows what the list held.
        fun shows(vararg expected: String) = s.waitFor("the list shows ${expected.toList()}: ${names()}") { names() == expected.toList() }

        shows("Ann Lee") // with a favourite, the list opens on the favourites
        s.click(s.view(R.id.btnRecents))
        // Only Bob has a saved call, so the recents tab lists him alone.
        shows("Bob Ray")
        s.click(s.view(R.id.btnAll))
        shows("Ann Lee", "Bob Ray")
        s.click(s.view(R.id.btnComapyDir))
        shows("Carl Dean")

        // the dialpad searches the numbers; once it is closed the tab lists everyone again
        s.click(s.view(R.id.btnAll))
        s.click(s.view(R.id.btnDialpad))
        "0102".forEach { s.click(s.shown<DialpadFragment>().requireView().findViewWithTag(it)) }
        shows("Bob Ray")
        // A second click on the dialpad button closes it.
        s.click(s.view(R.id.btnDialpad))
        shows("Ann Lee", "Bob Ray")
    }

    /**
     * Opens the All tab, waits for the row whose name matches exactly, clicks it and then the
     * detail widget; row is set inside the check so the row found is reused after the wait.
     */
    private fun PhoneScreens.openContact(name: String) {
        click(view(R.id.btnAll))
        val list = view<RecyclerView>(R.id.rvContacts)
        var row: View? = null
        waitFor("$name is listed: " + (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(SharedR.id.tvContactName)!!.text }) { row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(SharedR.id.tvContactName)!!.text.toString() == name }; row != null }
        click(row!!)
        click(shown<ContactsDetailWidgetFragment>().requireView())
    }

    @Test
    fun theDetailsMarkAFavouriteBlockPickTheLineAndTheFavouriteNumber() {
        // An account with the two named lines; the one named Sales is picked below.
        PhoneScreens.saveAccount(21 to "Office", 22 to "Sales")
        val bob = PhoneScreens.saveContact("Bob Ray", "5550102", "5550103")
        val s = PhoneScreens()
        s.openContact("Bob Ray")
        val details = s.shown<ContactDetailsFragment>().requireView()
        s.view<View>(R.id.btnFavorite, details).performClick() // toggles with no click listener of their own
        s.view<View>(R.id.btnBlocked, details).performClick()
        val sales = s.activity.sipLinesManager.sipLines.single { it.name == "Sales" }
        // Each line view carries its line id as its tag; the Sales one is clicked.
        s.click(s.view<ViewGroup>(R.id.containerSipLines, details).let { lines -> (0 until lines.childCount).map { lines.getChildAt(it) }.single { it.tag == sales.id } })
        val numbers = s.view<RecyclerView>(R.id.containerPhoneNumbers, details)
        // The second number may be off screen, so the list scrolls to it and settles before the
        // rows are searched.
        numbers.scrollToPosition(1); s.settle()
        // Each row is a PhoneNumberView tagged with its PhoneNumber; the favourite button of
        // 5550103 is pressed.
        s.click((0 until numbers.childCount).map { numbers.getChildAt(it) as PhoneNumberView }
            .single { it.tag.let { n -> (n as PhoneNumber).number == "5550103" } }.getBtnFavoriteNumber())

        // All four changes are awaited together: category 1, blocked, Sales as the default line
        // and 5550103 as the favourite number.
        s.waitFor("the contact is saved") { app.contactsManager.getContactByIdAsBlocking(bob)!!.let {
            it.contactCategoryId == 1 && it.isBlocked && it.defaultSipLineId == sales.id && it.getFavoriteNumber() == "5550103" } }
    }

    @Test
    fun aLocalContactIsCreatedWithAnAvatarFromTheDialpadThenEditedAndDeleted() {
        PhoneScreens.saveAccount()
        // what the user has granted when the main screen and the photo picker ask
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val s = PhoneScreens()
        s.click(s.view(R.id.btnDialpad))
        "5550199".forEach { s.click(s.shown<DialpadFragment>().requireView().findViewWithTag(it)) }
        s.click(s.view(R.id.btnAddContact))
        var form = s.shown<CreateContactFragment>().requireView()
        // Index of the local account among the enabled, visible accounts, which the spinner
        // selection uses as its position.
        val local = s.activity.contactsAccountsFactory.loadEnabledAccounts().filter { it.isVisible }.indexOfFirst { it.type == "LOCAL" }
        s.view<Spinner>(SharedR.id.sp_account, form).setSelection(local)
        s.view<EditText>(SharedR.id.et_contact_name, form).setText("Dana Fox")

        // without a number the form is not saved
        val number = s.view<EditText>(SharedR.id.tv_number, form)
        number.setText("")
        // Saving with an empty number shows a dialog with the no-numbers message.
        s.click(s.view(SharedR.id.bt_save, form))
        assertEquals(app.getString(SharedR.string.no_phone_numbers_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        number.setText("5550199")

        // a picture from the gallery, accepted in the avatar editor
        s.click(s.view(SharedR.id.contact_avatar, form))
        // The photo-library option starts an ACTION_PICK for a result.
        s.click(ShadowDialog.getLatestDialog().findViewById(SharedR.id.option_photo_library)!!)
        val pick = shadowOf(s.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(app.cacheDir, "picked.png").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // A 64 by 64 PNG from the cache is returned as the picked image.
        shadowOf(s.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        s.settle()
        s.click(s.view(R.id.ib_accept, s.shown<AvatarEditorFragment>().requireView()))
        // The form is looked up again after the avatar editor closes.
        form = s.shown<CreateContactFragment>().requireView()
        s.click(s.view(SharedR.id.bt_save, form))

        var dana: Contact? = null
        // Waits until exactly one Dana Fox exists for the number and has a non-empty photo URI;
        // dana keeps that contact for the steps below.
        s.waitFor("the contact is saved with its avatar") {
            dana = app.contactsManager.getContactsByPhoneNumber("5550199").singleOrNull { it.name == "Dana Fox" }
            dana?.photoUri?.isNotEmpty() == true }
        // After the save, the dialpad is on screen again.
        s.shown<DialpadFragment>()

        // edited from its details
        s.click(s.view(R.id.btnDialpad))
        s.openContact("Dana Fox")
        s.click(s.view(R.id.btnEdit, s.shown<ContactDetailsFragment>().requireView()))
        form = s.shown<CreateContactFragment>().requireView()
        s.view<EditText>(SharedR.id.et_contact_name, form).setText("Dana Fox-Lee")
        s.click(s.view(SharedR.id.bt_save, form))
        // The edit is saved under the same contact id.
        s.waitFor("the new name is saved") { app.contactsManager.getContactByIdAsBlocking(dana!!.id)?.name == "Dana Fox-Lee" }

        // and deleted
        s.click(s.view(R.id.btnEdit, s.shown<ContactDetailsFragment>().requireView()))
        s.click(s.view(SharedR.id.bt_delete, s.shown<CreateContactFragment>().requireView()))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the contact's id no longer resolves.
        s.waitFor("the contact is deleted") { app.contactsManager.getContactByIdAsBlocking(dana!!.id) == null }
    }
}
