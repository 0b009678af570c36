/*
 * Imports the device's address-book contacts that have phone numbers into the app's stored
 * contacts for the system contacts account, then removes stored contacts that are no longer on the
 * device. onHandleIntent checks the READ_CONTACTS permission and a reload preference, then
 * mergeContacts walks the contacts cursor. Only contacts that are new, changed or unassigned go
 * through parseCursorToContact, which runs a phone-number query and three organization queries
 * each. Results are merged with the stored copy and saved through SystemContactsAccount in batches
 * of FETCH_SIZE. The list of device ids that mergeContacts returns drives the deletion of stale
 * contacts, and the sync for the account is ended whatever happened.
 */
package call.center.shared.service

import android.Manifest
import android.app.IntentService
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

import androidx.core.content.ContextCompat

import call.center.shared.di.Injector
import call.center.shared.ext.queryWithDefaults
import call.center.shared.ext.getInt
import call.center.shared.ext.getLong
import call.center.shared.ext.getString

import center.call.contacts.accounts.SystemContactsAccount
import center.call.contacts.managers.CommonContacts
import center.call.contacts.managers.SynchronizationManager
import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.utils.formatNumberForStorage
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.realm.Realm

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Runs each import on the IntentService worker thread, one intent at a time, so concurrent start
 * calls queue rather than overlap.
 */
class ContactsImportService : IntentService(ContactsImportService::class.java.simpleName) {

    /**
     * All four fields are filled by Injector in onCreate, which the service lifecycle runs before
     * onHandleIntent, so they must not be read earlier.
     */
    @Inject lateinit var contactsManager: ContactsManager
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var preferences: CallCenterPreferences
    @Inject lateinit var systemAccountManager: SystemContactsAccount

    /**
     * Returns the Phone data rows for one contact, with the columns in PHONE_NUMBERS_PROJECTION; a
     * null result makes mergeContacts skip that contact.
     */
    private fun getPhoneNumbersCursor(contentResolver: ContentResolver,
                                      contactId: String): Cursor? {
        return contentResolver.queryWithDefaults(CommonDataKinds.Phone.CONTENT_URI,
                PHONE_NUMBERS_PROJECTION, CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf<String>(contactId))
    }

    /**
     * Returns the _ID of every device contact matched by CONTACTS_SELECTION, including unchanged
     * ones and ones whose numbers turn out blank, because onHandleIntent deletes any stored
     * contact whose id is missing from this list.
     */
    private fun mergeContacts(): ArrayList<String> {
        val deviceContactsIds = ArrayList<String>()
        val context = application
        val contentResolver: ContentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.queryWithDefaults(ContactsContract.Contacts.CONTENT_URI,
                CONTACTS_PROJECTION, CONTACTS_SELECTION)
        // With no cursor the empty list is returned, which onHandleIntent still passes to the
        // delete step.
        if (cursor == null) {
            return deviceContactsIds
        }
        // Indexes stored contacts by outerId, the device contact _ID written in
        // parseCursorToContact, so each cursor row finds its stored copy in constant time; every
        // stored contact must have a non-null outerId or the !! throws.
        val allRealmSaved: List<Contact> = contactsManager.getAllContactsForAccount(systemAccountManager.id)
        val map = HashMap<String, Contact>(allRealmSaved.size)
        for (contact in allRealmSaved) {
            val outerId: String = contact.outerId!!
            map[outerId] = contact
        }
        if (cursor.moveToFirst()) {
            var counter = 0
            var contactsListToSave = ArrayList<Contact>()
            do {
                // Despite its name, this holds the contact _ID column, the same value stored as
                // outerId.
                val lookupKey = cursor.getString(ContactsContract.Contacts._ID)
                deviceContactsIds.add(lookupKey)
                val existingContact: Contact? = map[lookupKey]
                // Compared with the stored timestamp, so a contact edited on the device since the
                // last import fails the equality check and is re-read.
                val updatedTimeStamp = getContactLastUpdateTimeStamp(cursor)
                // Only new, changed or unassigned contacts are re-read from the device
                if (existingContact == null || existingContact.lastUpdatedTimestamp != updatedTimeStamp ||
                        existingContact.contactAccountId == -1L) {
                    val numbersCursor = getPhoneNumbersCursor(contentResolver, lookupKey)
                    if (numbersCursor != null) {
                        var contact: Contact = parseCursorToContact(contentResolver, cursor, numbersCursor, updatedTimeStamp)
                        numbersCursor.close()
                        // A contact whose numbers are all blank produces no save and keeps any
                        // older stored version, since its id is already in deviceContactsIds.
                        if (!contact.phoneNumbers.isEmpty()) {
                            val newPhoneNumbers: List<PhoneNumber> = contact.phoneNumbers
                            // Keeps only the first PhoneNumber for each number string, in cursor
                            // order.
                            val numbersSet = HashSet<String?>()
                            val phoneNumbers = ArrayList<PhoneNumber>()
                            for (number in newPhoneNumbers) {
                                if (numbersSet.add(number.number)) {
                                    phoneNumbers.add(number)
                                }
                            }
                            contact.phoneNumbers = ArrayList<PhoneNumber>(phoneNumbers)
                            if (existingContact != null) {
                                // The stored contact is merged in so that CommonContacts can carry
                                // over data kept only in the app.
                                contact = CommonContacts.mergeNewContactWithExisting(contact, existingContact)
                            }
                            contactsListToSave.add(contact)
                            // Save in batches
                            if (contactsListToSave.size == FETCH_SIZE) {
                                saveContactsToDb(contactsListToSave)
                                counter += contactsListToSave.size
                                contactsListToSave = ArrayList()
                            }
                        }
                    }
                }
            } while (cursor.moveToNext())
            // Saves the remainder after the loop; with 60 changed contacts, batches of 25 are
            // saved at 25 and 50 and the last 10 here, so counter reaches 60, and when the count
            // is an exact multiple of 25 this call receives an empty list.
            saveContactsToDb(contactsListToSave)
            counter += contactsListToSave.size
            // cursor.count counts every matched device contact, so the log reads, for example,
            // "Saved 3 contacts out of 200" when only 3 had changed.
            LogWrapper.other(LogLevel.INFO, "Saved " + counter + " contacts out of " + cursor.count)
        }
        cursor.close()
        return deviceContactsIds
    }

    private fun saveContactsToDb(contactList: List<Contact>) {
        systemAccountManager.saveContacts(contactList)
    }

    override fun onCreate() {
        super.onCreate()
        LogWrapper.other(LogLevel.INFO, "[ContactsImportService start]")
        Injector.component.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Without READ_CONTACTS no contact is read or deleted, but the sync is still ended below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The preference defaults to true, so the import runs unless the flag has been stored
            // as false.
            val needsReload: Boolean = preferences.loadBoolean("DEVICE_CONTACTS_NEEDS_RELOAD", true)
            if (needsReload) {
                Realm.getDefaultInstance().use { realm ->
                    val contactsIds = mergeContacts()
                    // Runs only after mergeContacts has finished, so contacts just saved are in
                    // the id list and survive the delete.
                    contactsManager.deleteAllContactThatIsNotInIDs(contactsIds)
                }
            }
        }
        // Called on every path, including a missing permission or a false reload flag, so
        // SynchronizationManager is always told the system account sync is over.
        SynchronizationManager.endSync(systemAccountManager.id)
    }

    companion object {
        const val _ID: String = ContactsContract.Contacts.Data._ID
        private const val PHOTO_URI = ContactsContract.Contacts.PHOTO_URI
        private const val DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME
        const val CONTACTS_SELECTION = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1"
        private const val NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER
        private const val TYPE = ContactsContract.CommonDataKinds.Phone.TYPE
        private const val TITLE = ContactsContract.CommonDataKinds.Organization.TITLE
        private const val COMPANY = ContactsContract.CommonDataKinds.Organization.COMPANY
        private const val DEPARTAMENT = ContactsContract.CommonDataKinds.Organization.DEPARTMENT
        /**
         * Batch size for saveContactsToDb; mergeContacts saves as soon as 25 contacts have built
         * up.
         */
        private const val FETCH_SIZE = 25

        /**
         * Columns read by parseCursorToContact: the data row id becomes deviceNumberId, and the
         * photo URI, number and type fill the contact.
         */
        val PHONE_NUMBERS_PROJECTION = arrayOf(
                CommonDataKinds.Phone._ID,
                CommonDataKinds.Phone.PHOTO_URI,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.TYPE)

        /**
         * CONTACT_LAST_UPDATED_TIMESTAMP exists only from API level 18, so older devices query
         * without it.
         */
        val CONTACTS_PROJECTION: Array<String> = if (Build.VERSION.SDK_INT >= 18) {
            arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP,
                    ContactsContract.Contacts.DISPLAY_NAME)
        } else {
            arrayOf(
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME)
        }

        /**
         * Text that does not parse as a Long leaves the result at 0.
         */
        private fun getContactLastUpdateTimeStamp(cursor: Cursor): Long {
            var updatedTimeStamp: Long = 0
            try {
                updatedTimeStamp = cursor.getString(ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP).toLong()
            } catch (ignored: NumberFormatException) {
            }
            return updatedTimeStamp
        }

        /**
         * Runs its own query over Organization data rows for the contact and returns the first
         * non-empty COMPANY; with rows "" and "Acme" it returns "Acme", and if every row is empty
         * or there are no rows it returns an empty string.
         */
        private fun getCompanyName(contentResolver: ContentResolver, id: String): String {
            var companyName = ""
            val organizationWhere = (ContactsContract.Data.CONTACT_ID + " = ?" +
                    " AND " + ContactsContract.Data.MIMETYPE + " = ?")
            val organizationWhereParams = arrayOf(
                    id,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
            val cursor: Cursor? = contentResolver.queryWithDefaults(
                    ContactsContract.Data.CONTENT_URI,
                    selection = organizationWhere,
                    selectionArgs = organizationWhereParams
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (true) {
                        companyName = cursor.getString(CommonDataKinds.Organization.COMPANY)
                        // Stops at the first non-empty value or after the last row, so a later
                        // non-empty company never overrides an earlier one.
                        if (companyName.length > 0 || !cursor.moveToNext()) break
                    }
                }
            }
            cursor?.close()
            return companyName
        }

        /**
         * Same scan as getCompanyName over the Organization rows, but returning the first
         * non-empty DEPARTMENT, or an empty string.
         */
        private fun getDepartament(contentResolver: ContentResolver, id: String): String {
            var departament = ""
            val organizationWhere = (ContactsContract.Data.CONTACT_ID + " = ?" +
                    " AND " + ContactsContract.Data.MIMETYPE + " = ?")
            val organizationWhereParams = arrayOf(
                    id,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
            val cursor: Cursor? = contentResolver.queryWithDefaults(
                    ContactsContract.Data.CONTENT_URI,
                    selection = organizationWhere,
                    selectionArgs = organizationWhereParams
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (true) {
                        departament = cursor.getString(CommonDataKinds.Organization.DEPARTMENT)
                        if (departament.length > 0 || !cursor.moveToNext()) break
                    }
                }
            }
            cursor?.close()
            return departament
        }

        /**
         * Same scan again for the first non-empty TITLE; parseCursorToContact stores it as the
         * contact's position.
         */
        private fun getTitle(contentResolver: ContentResolver, id: String): String {
            var title = ""
            val organizationWhere = (ContactsContract.Data.CONTACT_ID + " = ?" +
                    " AND " + ContactsContract.Data.MIMETYPE + " = ?")
            val organizationWhereParams = arrayOf(
                    id,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
            val cursor: Cursor? = contentResolver.queryWithDefaults(
                    ContactsContract.Data.CONTENT_URI,
                    selection = organizationWhere,
                    selectionArgs = organizationWhereParams
            )
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (true) {
                        title = cursor.getString(CommonDataKinds.Organization.TITLE)
                        if (title.length > 0 || !cursor.moveToNext()) break
                    }
                }
            }
            cursor?.close()
            return title
        }

        // Maps device phone types onto the app's phone number type codes
        private fun getPhoneNumberType(type: Int?): Int {
            // A null type, or any type not listed below such as TYPE_OTHER or TYPE_CUSTOM, stays
            // OTHER.
            var numType = PhoneNumber.OTHER
            if (type != null) {
                when (type) {
                    CommonDataKinds.Phone.TYPE_MOBILE -> numType = PhoneNumber.MOBILE
                    CommonDataKinds.Phone.TYPE_WORK -> numType = PhoneNumber.OFFICE
                    CommonDataKinds.Phone.TYPE_HOME -> numType = PhoneNumber.HOME
                    CommonDataKinds.Phone.TYPE_MAIN -> numType = PhoneNumber.MAIN
                    CommonDataKinds.Phone.TYPE_FAX_HOME -> numType = PhoneNumber.HOME_FAX
                    CommonDataKinds.Phone.TYPE_FAX_WORK -> numType = PhoneNumber.OFFICE_FAX
                    CommonDataKinds.Phone.TYPE_PAGER -> numType = PhoneNumber.PAGER
                }
            }
            return numType
        }

        /**
         * Expects cursor to sit on the current contact row, which mergeContacts guarantees;
         * phoneCursor is read from its first row, and closing it is left to the caller.
         */
        private fun parseCursorToContact(contentResolver: ContentResolver, cursor: Cursor,
                                         phoneCursor: Cursor, lastUpdatedtimestamp: Long): Contact {
            val contact = Contact()
            val deviceNumbers = ArrayList<PhoneNumber>()
            var photoUri = ""
            if (phoneCursor.moveToFirst()) {
                do {
                    // The photo URI is taken from the first row that yields a non-empty value, so
                    // one photo is kept per contact.
                    if (photoUri.isEmpty()) {
                        photoUri = phoneCursor.getString(CommonDataKinds.Phone.PHOTO_URI)
                    }
                    val phoneNumber: String = phoneCursor.getString(CommonDataKinds.Phone.NUMBER)
                    // In a do-while, continue jumps to the moveToNext condition, so a blank number
                    // skips only that row.
                    if (phoneNumber.length == 0) continue
                    val phoneNumberModel = PhoneNumber()
                    val type = getPhoneNumberType(phoneCursor.getInt(CommonDataKinds.Phone.TYPE))
                    phoneNumberModel.deviceNumberId = phoneCursor.getLong(CommonDataKinds.Phone._ID)
                    phoneNumberModel.phoneNumberType = type
                    // Numbers are formatted before the duplicate check, so two device rows that
                    // format to the same storage form are kept once, with the first row's type and
                    // id.
                    phoneNumberModel.number = formatNumberForStorage(phoneNumber)
                    val duplicate = deviceNumbers.any { number -> number.number == phoneNumberModel.number }
                    if (!duplicate) {
                        deviceNumbers.add(phoneNumberModel)
                    }
                } while (phoneCursor.moveToNext())
            }
            if (!deviceNumbers.isEmpty()) {
                // The first number kept, in phone-cursor order, is marked favorite; a contact with
                // no numbers gets no favorite.
                deviceNumbers[0].isFavorite = true
            }
            val contactId = cursor.getString(ContactsContract.Contacts.Data._ID)
            contact.photoUri = photoUri
            contact.phoneNumbers = deviceNumbers
            contact.outerId = contactId
            contact.lastUpdatedTimestamp = lastUpdatedtimestamp
            contact.name = cursor.getString(DISPLAY_NAME)
            // Each of these three calls runs a separate query against the Data table for the same
            // contact id.
            contact.companyName = getCompanyName(contentResolver, contactId)
            contact.department = getDepartament(contentResolver, contactId)
            contact.position = getTitle(contentResolver, contactId)
            return contact
        }

        /**
         * Static entry point that starts the service with an intent carrying no extras, since
         * onHandleIntent never reads the intent.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, ContactsImportService::class.java)
            context.startService(starter)
        }
    }
}
