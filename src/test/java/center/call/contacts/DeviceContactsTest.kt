/*
 * Checks that a contact written into the device's contacts provider appears in the app's contacts
 * list. `deviceContact` inserts a raw contact and its name and phone data rows in one batch.
 * `runStartedImport` finds the ContactsImportService start that the program queued and runs it on
 * the test thread. `texts` gathers every TextView string under a view. The test needs this order:
 * grant the permissions, write the contact, start the program, run the import, idle the main
 * looper, tap the all button, idle again, then search the list.
 */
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
import call.center.shared.service.ContactsImportService
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.StartProgram
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device's address book (the contacts provider stand-in) read by the import. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class DeviceContactsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val resolver get() = app.contentResolver

    /** A contact the user keeps on the device, written as the contacts app writes it. */
    private fun deviceContact(name: String, number: String) {
        // Both Data inserts take back reference 0, so their RAW_CONTACT_ID is the id returned by
        // the first insert in the same batch.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, name).build(),
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, number)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build())
        resolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    /** Runs the import that the program asked for, as Android runs a started IntentService. */
    private fun runStartedImport() {
        while (true) {
            // Each call takes one queued service start off the list. When the queue runs out
            // before an import is found, the test fails here.
            val started = shadowOf(app).nextStartedService ?: throw AssertionError("no import started")
            // Services other than the import are consumed and skipped.
            if (started.component?.className != ContactsImportService::class.java.name) continue
            // `handleIntent` runs the import's work synchronously, so it has finished when this
            // returns.
            Robolectric.buildIntentService(ContactsImportService::class.java, started).create().handleIntent()
            return
        }
    }

    /**
     * Children are visited depth-first in child order. Views that are neither text nor groups add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This runs the tasks posted to the main looper, so that results from the import and from taps
     * reach the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theImportFillsTheContactsList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        deviceContact("Ann Lee", "5550123")

        val main: Activity = StartProgram.start().get()
        runStartedImport()
        idle()
        // The id is looked up by name at run time. The `!!` fails the test if no such view is
        // shown.
        main.findViewById<View>(app.resources.getIdentifier("btnAll", "id", app.packageName))!!.performClick()
        idle()

        val list: ViewGroup = main.findViewById(app.resources.getIdentifier("rvContacts", "id", app.packageName))!!
        // The collected texts are the failure message, which shows what the list held instead.
        assertTrue(texts(list).toString(), texts(list).contains("Ann Lee"))
    }
}
