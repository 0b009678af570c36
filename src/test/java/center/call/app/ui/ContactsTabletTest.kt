/*
 * Drives the tablet contacts screens through TabletHost, whose start, click, await, find and
 * dialog helpers run inside with(host) blocks. The first test seeds contacts, a call, a favourite
 * and a directory contact, then reads the list rows for each search text and tab. The second
 * changes the favourite, block, default line and favourite number in a contact's details, then
 * polls the stored contact. The third creates a device contact from the dialpad with a picked
 * picture, edits and deletes it while checking both the system contacts provider and the app's
 * manager, and ends by recreating the activity while the add-contact dialog is open.
 */
package center.call.app.ui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.view.PhoneNumberView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.activity.MainActivity
import center.call.app.ui.contacts_accounts.ContactsAccountsContainer
import center.call.app.ui.fragment.DialpadFragment
import center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment
import center.call.contacts.behaviour.IContactsAccount
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import call.center.shared.R as SharedR

/** The tablet contacts: the list's search and tabs, a contact's details, and a device contact created, edited and deleted. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class ContactsTabletTest {
    /**
     * Each test calls start on the host before it touches the main screen.
     */
    private val host = TabletHost()
    /**
     * This is a getter, so every use reads CallCenterApp.instance() at that moment rather than
     * when the test object is built.
     */
    private val app get() = CallCenterApp.instance()

    /**
     * Reads the name of each child currently laid out in the list, in child order. Rows outside
     * the laid-out area are not children, so they do not count. A row without tvContactName fails
     * on the !!.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(SharedR.id.tvContactName)!!.text.toString() }

    /**
     * The names must equal the expected ones exactly, order included. takeIf gives null until they
     * do, and await keeps polling on null, as every await block here relies on.
     */
    private fun TabletHost.shows(list: RecyclerView, vararg expected: String) = await { names(list).takeIf { it == expected.toList() } }

    /** The contact's details, opened from the All tab. */
    private fun TabletHost.openDetails(name: String): View {
        click(main.findViewById(R.id.btnAll))
        val list = main.findViewById<RecyclerView>(R.id.rvContacts)!!
        // Matches each child to its name by its index among the list's children, and clicks the
        // first match once the row is bound.
        click(await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { names(list)[list.indexOfChild(it)] == name } })
        // The details are a child fragment of the contact info shown in the call area, so they are
        // found through that fragment's child fragment manager.
        val info = awaitCallArea<ContactInfoFragment>()
        return await { find<ContactDetailsFragment>(info.childFragmentManager)?.view }
    }

    @Test
    fun theSearchAndTheTabsPickTheContactsShown() = with(host) {
        saveConfiguration()
        start()
        // The contacts and the call are saved after start, so the shown list must pick up changes
        // made while it is on screen.
        val ann = saveContact("Ann Lee", "5550101")
        val bob = saveContact("Bob Ray", "5550102")
        saveCall(bob, "5550102")
        app.contactsManager.let { it.makeContactFavorite(it.getContactByIdAsBlocking(ann)!!, true) }
        val contacts = DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })
        // This contact is stored under the company directory account, so it appears only in that
        // tab and never in All.
        contacts.saveContactList(listOf(Contact(name = "Carl Dean", outerId = "d-1", phoneNumbers = listOf(PhoneNumber(number = "201")))),
            DBContactsAccountsManager(contacts).getCompanyDirectoryContactsAccount()!!.id) // as the directory's synchronisation stores it
        val list = main.findViewById<RecyclerView>(R.id.rvContacts)!!
        val search = main.findViewById<EditText>(R.id.etSearchContacts)!!

        click(main.findViewById(R.id.btnAll))
        shows(list, "Ann Lee", "Bob Ray")
        // "ray" matches the name regardless of case, and "0101" matches part of only one contact's
        // number.
        search.setText("ray") // by name
        shows(list, "Bob Ray")
        search.setText("0101") // by number
        shows(list, "Ann Lee")
        click(main.findViewById(R.id.btClear))
        shows(list, "Ann Lee", "Bob Ray")
        // Favourites lists only the contact that was marked favourite; Recent lists only the one
        // with a saved call.
        click(main.findViewById(R.id.btnFavourites))
        shows(list, "Ann Lee")
        click(main.findViewById(R.id.btnRecent))
        shows(list, "Bob Ray")
        click(main.findViewById(R.id.btCompanyDir))
        shows(list, "Carl Dean")
        Unit
    }

    @Test
    fun theDetailsMarkAFavouriteBlockPickTheLineAndTheFavouriteNumber() = with(host) {
        // A second line with its own ids, priority and name gives the details two line choices to
        // pick from.
        saveConfiguration(LINE, LINE.copy(id = 12, sipAccountId = 22, instanceId = "i12", priority = 2, name = "Sales", username = "1002"))
        start()
        val bob = saveContact("Bob Ray", "5550102", "5550103")
        val details = openDetails("Bob Ray")

        click(details.findViewById(R.id.btn_favorite))
        click(details.findViewById(R.id.btn_block))
        // Finds which of the two line images carries the Sales line in its tag, so no on-screen
        // order of lines is assumed.
        val sales = await { listOf(R.id.sip_line_0_img, R.id.sip_line_1_img).map { details.findViewById<View>(it)!! }
            .firstOrNull { (it.tag as? center.call.domain.model.SipLine)?.name == "Sales" } }
        click(sales)
        val numbers = details.findViewById<ViewGroup>(R.id.phone_numbers_layout)!!
        // Each number row's favourite button carries its PhoneNumber as its tag; the button for
        // the second number is clicked.
        click(await { (0 until numbers.childCount).map { numbers.getChildAt(it) as PhoneNumberView }
            .firstOrNull { (it.getBtnFavoriteNumber().tag as PhoneNumber).number == "5550103" }?.getBtnFavoriteNumber() })

        // Polls until every change is stored together: the category, the blocked flag, the default
        // line id (taken from the clicked view's tag) and the favourite number.
        val saved = await { app.contactsManager.getContactByIdAsBlocking(bob)!!.takeIf { it.contactCategoryId == 1 && it.isBlocked
            && it.defaultSipLineId == (sales.tag as center.call.domain.model.SipLine).id && it.getFavoriteNumber() == "5550103" } }
        assertEquals("Bob Ray", saved.name)
    }

    /** The device's contacts as name -> numbers. */
    private fun addressBook(): Map<String, List<String>> {
        // Queries the system contacts provider directly: first every contact's id and display
        // name, then each contact's phone rows. use closes every cursor. Two contacts with the
        // same display name would merge into one key.
        val resolver = app.contentResolver
        val names = resolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList() }
        return names.associate { (id, name) ->
            name to resolver.query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER), "${Phone.CONTACT_ID} = ?", arrayOf(id.toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
    }

    @Test
    fun aDeviceContactIsCreatedWithAnAvatarFromTheDialpadThenEditedAndDeleted() = with(host) {
        saveConfiguration()
        // what the user has granted when the main screen and the photo picker ask
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        start()
        click(main.findViewById(R.id.btnDialpad))
        // The number is set straight into the dialpad's EditText rather than typed key by key.
        awaitCallArea<DialpadFragment>().requireView().findViewById<EditText>(R.id.dialpad_numbers_etext)!!.setText("5550199")
        click(main.findViewById(R.id.btnAddContact))
        // Add-contact opens a dialog container, and the form is a child fragment inside it.
        var container = awaitDialog<ContactsAccountsContainer>()
        var form = await { find<CreateContactFragment>(container.childFragmentManager)?.view }
        val accounts = form.findViewById<Spinner>(SharedR.id.sp_account)!!
        // Exactly one account of type SYSTEM must exist, or single throws; picking it makes the
        // new contact a device contact.
        accounts.setSelection((0 until accounts.count).single { (accounts.getItemAtPosition(it) as IContactsAccount).type == "SYSTEM" })
        form.findViewById<EditText>(SharedR.id.et_contact_name)!!.setText("Eve Park")

        // a picture from the gallery, accepted in the avatar editor
        click(form.findViewById(SharedR.id.contact_avatar))
        // The avatar opens a choice dialog, and its photo library option starts a pick activity
        // for a result.
        click(ShadowDialog.getLatestDialog().findViewById(SharedR.id.option_photo_library))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 64 by 64 PNG is written to the cache directory and returned as the pick's result by
        // its file URI.
        val picture = File(app.cacheDir, "picked.png").apply { outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picked picture opens the avatar editor in the same container, and accepting it sets
        // the avatar before the save.
        val editor = await { find<AvatarEditorFragment>(container.childFragmentManager) }
        click(editor.requireView().findViewById(R.id.ib_accept))
        click(form.findViewById(SharedR.id.bt_save))

        // The save must reach the provider as exactly one contact with one number, and the app's
        // manager must hold that contact with a non-empty photo URI.
        await { addressBook().takeIf { it == mapOf("Eve Park" to listOf("5550199")) } }
        val eve = await { app.contactsManager.getContactsByPhoneNumber("5550199").singleOrNull { it.name == "Eve Park" && it.photoUri.isNotEmpty() } }
        // Waits until the dialog container is no longer added before the details are opened.
        await { if (container.isAdded) null else Unit }

        // edited from its details
        click(main.findViewById(R.id.btnDialpad))
        click(openDetails("Eve Park").findViewById(R.id.btn_edit))
        container = awaitDialog()
        // The form is awaited until it shows the saved name, so the new name is not typed into a
        // form that has yet to load the contact.
        form = await { find<CreateContactFragment>(container.childFragmentManager)?.view?.takeIf {
            it.findViewById<EditText>(SharedR.id.et_contact_name)!!.text.toString() == "Eve Park" } }
        form.findViewById<EditText>(SharedR.id.et_contact_name)!!.setText("Eve Park-Lee")
        click(form.findViewById(SharedR.id.bt_save))
        await { addressBook().takeIf { it == mapOf("Eve Park-Lee" to listOf("5550199")) } }

        // and deleted
        click(openDetails("Eve Park-Lee").findViewById(R.id.btn_edit))
        container = awaitDialog()
        click(await { find<CreateContactFragment>(container.childFragmentManager)?.view }.findViewById(SharedR.id.bt_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { addressBook().takeIf { it.isEmpty() } }
        // The contact must be gone from the app's store as well as from the provider.
        await { if (app.contactsManager.getContactByIdAsBlocking(eve.id) == null) Unit else null }

        // a turn of the device keeps the dialog open, and its close button still closes it
        if (callArea() !is DialpadFragment) click(main.findViewById(R.id.btnDialpad))
        awaitCallArea<DialpadFragment>().requireView().findViewById<EditText>(R.id.dialpad_numbers_etext)!!.setText("5550199")
        click(main.findViewById(R.id.btnAddContact))
        awaitDialog<ContactsAccountsContainer>()
        // Recreating rebuilds the activity, so main is taken again from the controller, and the
        // dialog must come back restored in the new activity.
        controller.recreate()
        main = controller.get() as MainActivity
        click(awaitDialog<ContactsAccountsContainer>().requireView().findViewById(SharedR.id.ib_close))
        // The container must also be gone from the new activity's fragment manager, not only
        // hidden.
        await { if (find<ContactsAccountsContainer>(main.supportFragmentManager) == null) Unit else null }
    }
}
