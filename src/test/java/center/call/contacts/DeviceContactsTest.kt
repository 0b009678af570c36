package center.call.contacts

import android.Manifest
import android.app.Activity
import android.content.ContentProviderOperation
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter
import call.center.shared.service.ContactsImportService
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.StartProgram
import center.call.domain.model.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device's address book (the contacts provider stand-in) read by the import and written by the SYSTEM account. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class DeviceContactsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val resolver get() = app.contentResolver

    /** A contact the user keeps on the device, written as the contacts app writes it. */
    private fun deviceContact(name: String, number: String) {
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, name).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, number)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build())
        resolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /** The device's contacts as name -> numbers. */
    private fun addressBook(): Map<String, List<String>> {
        val names = resolver.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList() }
        return names.associate { (id, name) ->
            name to resolver.query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER), "${Phone.CONTACT_ID} = ?", arrayOf(id.toString()), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
    }

    /** Runs the import that the program asked for, as Android runs a started IntentService. */
    private fun runStartedImport() {
        while (true) {
            val started = shadowOf(app).nextStartedService ?: throw AssertionError("no import started")
            if (started.component?.className != ContactsImportService::class.java.name) continue
            Robolectric.buildIntentService(ContactsImportService::class.java, started).create().handleIntent()
            return
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Results of the account's reads come back to the main thread from a worker. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not done")
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theImportFillsTheContactsList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        deviceContact("Ann Lee", "5550123")

        val main: Activity = StartProgram.start().get()
        runStartedImport()
        idle()
        main.findViewById<View>(app.resources.getIdentifier("btnAll", "id", app.packageName))!!.performClick()
        idle()

        val list: ViewGroup = main.findViewById(app.resources.getIdentifier("rvContacts", "id", app.packageName))!!
        assertTrue(texts(list).toString(), texts(list).contains("Ann Lee"))
    }

    @Test
    fun aContactOfTheSystemAccountIsCreatedEditedAndDeletedInTheAddressBook() {
        StartProgram.start()
        val presenter = CEContactPresenter()
        presenter.createAccountByPhoneNumber("5550199")
        val accounts = presenter.contactsAccountsFactory.loadEnabledAccounts().filter { it.isVisible }
        val system = accounts.indexOfFirst { it.type == "SYSTEM" }
        val numbers = { n: String -> arrayListOf(PhoneNumber(number = n, phoneNumberType = 1)) }

        presenter.saveContact(system, "Bo Ray", "", "", "", numbers("5550199"), true)
        idle()
        assertEquals(mapOf("Bo Ray" to listOf("5550199")), addressBook())

        val saved = presenter.contactManager.findAllContactsByNumber("5550199").single { it.contactAccountId == accounts[system].id }
        val editor = CEContactPresenter()
        editor.loadInfo(saved.id, accounts[system].id)
        waitFor { editor.contact != null }
        editor.saveContact(system, "Bo Ray Jr", "", "", "", numbers("5550177"), true)
        idle()
        assertEquals(mapOf("Bo Ray Jr" to listOf("5550177")), addressBook())

        editor.deleteContact()
        idle()
        assertEquals(emptyMap<String, List<String>>(), addressBook())
    }
}
