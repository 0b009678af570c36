/*
 * Reads and writes contacts in the Android system address book through the ContentResolver. Public
 * calls turn the app's id (Contact.outerId, a system contact id as a string) into a raw contact
 * id. Private helpers then append insert, update or delete operations to a shared ArrayList, and
 * one applyBatch call on ContactsContract.AUTHORITY submits that list. Lookups run as separate
 * queries before a batch is built, so their answers reflect the state before the batch. Phone
 * number types are mapped between the app's PhoneNumber codes and the system Phone.TYPE_*
 * constants, in both directions.
 */
package center.call.contacts.managers

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.provider.ContactsContract
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import java.io.ByteArrayOutputStream
import java.io.IOException

class AddressBookContactsManager(context: Context) {

    /**
     * Only the resolver is kept from the context. Every query and batch in this class goes through
     * it.
     */
    private val contentResolver = context.contentResolver

    /**
     * Inserts an empty raw contact right away, not in a batch, because later data rows need its
     * id. Aggregation is disabled, so the system does not join it with other raw contacts. Returns
     * the id parsed from the new row's URI. The !! throws a NullPointerException if the provider
     * returns no URI.
     */
    private fun createContact(): Long {
        val contentValues = ContentValues()

        contentValues.put(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED);
        val rawContactUri: Uri = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, contentValues)!!
        return ContentUris.parseId(rawContactUri)
    }

    /**
     * Returns the PHOTO_URI of the raw contact's photo data row. Returns null for a null id, a
     * null cursor or a raw contact with no photo row. saveContactAvatar uses this both to choose
     * between insert and update and to report the stored photo afterwards.
     */
    private fun getContactAvatarContentLink(rawId: Long?): String? {

        if (rawId == null)
            return null


        val contactsContract = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Photo.PHOTO_URI
        )
        val where =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"

        val whereArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
        val cursor = contentResolver.query(contactsContract, projection, where, whereArgs, null)

        return cursor?.use {
            if (it.moveToFirst()) {
                // This is a non-local return out of use, and the cursor is still closed because
                // use finalises on every exit.
                return it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_URI))
            }
            return@use null
        }
    }

    /**
     * Maps a raw contact id to its aggregate CONTACT_ID by reading the first Phone data row of
     * that raw contact. Only phone rows are searched, so a raw contact without any phone number
     * yields null, as does a null id or a null cursor.
     */
    private fun getIdByRawId(rawId: Long?): Int? {

        if (rawId == null)
            return null

        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection: Array<String>? = null
        val selection = ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ?"
        val selectionArgs: Array<String>? = arrayOf(rawId.toString())
        val cursor: Cursor? =
            contentResolver.query(uri, projection, selection, selectionArgs, null)

        return cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                return@use it.getInt(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            }
            return@use null
        }
    }

    /**
     * Reverse of getIdByRawId: finds Phone rows whose CONTACT_ID matches and returns the
     * RAW_CONTACT_ID of the first one. A contact with no phone rows, a null id or a null cursor
     * yields null. When several raw contacts share the contact, the result is whichever raw
     * contact the first returned row belongs to, since no sort order is given.
     */
    private fun getRawIdByContactId(contactId: Int?): Long? {

        if (contactId == null)
            return null

        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection: Array<String>? = null
        val selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?"
        val selectionArgs: Array<String> = arrayOf(contactId.toString())
        val cursor: Cursor? =
            contentResolver.query(uri, projection, selection, selectionArgs, null)
        return cursor?.use {
            if (it.count > 0) {
                it.moveToFirst()
                return@use it.getLong(it.getColumnIndex(ContactsContract.Data.RAW_CONTACT_ID))
            }
            return@use null
        }

    }

    /**
     * Queues an insert of a new Organization data row that carries only the department. Nothing is
     * written until the caller applies the list.
     */
    private fun insertCompanyDepartment(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        opt.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, contact.department)
                .build()
        )
    }

    /**
     * Queues a new Organization row with COMPANY set. It adds a row rather than filling an
     * existing one, so saveContact(rawId, …) calls it only when isContactHasCompanyName finds no
     * Organization row.
     */
    private fun insertCompanyName(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        opt.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.companyName)
                .build()
        )
    }

    /**
     * Queues a new StructuredName row whose DISPLAY_NAME is the contact's name.
     */
    private fun insertName(contact: Contact, rawId: Long, opt: ArrayList<ContentProviderOperation>) {
        opt.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                    contact.name
                )
                .build()
        )
    }

    /**
     * Queues a new Organization row that sets TITLE from the contact's position.
     */
    private fun insertTitle(contact: Contact, rawId: Long, opt: ArrayList<ContentProviderOperation>) {

        opt.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.position)
                .build()
        )
    }

    /**
     * Returns true when the raw contact has any Organization row, even one without COMPANY set.
     * Returns false when there are no rows or no cursor.
     */
    private fun isContactHasCompanyName(rawId: Long): Boolean {

        val contactsContract = ContactsContract.Data.CONTENT_URI
        val where =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val whereArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
        val cursor = contentResolver.query(contactsContract, null, where, whereArgs, null)

        return cursor?.use {
            return@use it.count > 0
        } ?: false
    }

    /**
     * Builds one PhoneNumber for each Phone row of the raw contact. It copies the row _ID into
     * deviceNumberId and maps the system type through mapNumberTypeFromSystemToCc. The result is
     * an empty list when there is no cursor or no rows.
     */
    private fun readPhoneNumbersByRawContactId(rawId: Long): ArrayList<PhoneNumber> {

        val result = ArrayList<PhoneNumber>()

        val uri: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val selection =
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val selectionArgs: Array<String> =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        val projection: Array<String>? = null
        val sortOrder: String? = null
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, null)

        cursor?.use {
            val count = cursor.count
            while (count >= 0 && cursor.moveToNext()) {
                val phoneNumber = PhoneNumber()
                phoneNumber.deviceNumberId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                phoneNumber.phoneNumberType = mapNumberTypeFromSystemToCc(cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)))

                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                phoneNumber.number = number
                result.add(phoneNumber)
            }
        }

        return result
    }

    /**
     * Queues a delete of every Phone data row of the raw contact. Both values are written into the
     * selection text, so no selection arguments are passed.
     */
    private fun removeAllPhoneNumbersForId(rawId: Long, opt: ArrayList<ContentProviderOperation>) {

        opt.add(
            ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
                ContactsContract.Data.RAW_CONTACT_ID + " = '" + rawId + "' AND " + ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                null
            ).build()
        )
    }

    /**
     * Replaces the phone numbers wholesale. The delete is queued before the inserts, and
     * applyBatch runs operations in list order. Example: stored A and B, contact now holds B and
     * C, so the batch is delete(all), insert B, insert C, and B gets a new row id. An empty
     * phoneNumbers list leaves no phone rows, and then getIdByRawId and getRawIdByContactId can no
     * longer find this raw contact.
     */
    private fun savePhoneNumbers(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        removeAllPhoneNumbersForId(rawId, opt)

        contact.phoneNumbers.forEach {
            opt.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        it.number
                    )
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        mapNumberTypeFromCallCenterToSystem(it.phoneNumberType)
                    ).build()
            )
        }
    }

    /**
     * Queues a StructuredName row that sets only the raw id and mimetype, with no name fields.
     */
    private fun setupContact(rawId: Long, opt: ArrayList<ContentProviderOperation>) {

        val values = ContentValues()
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

        opt.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValues(values).build())
    }

    /**
     * Queues an update of COMPANY on every Organization row of the raw contact. If no such row
     * exists when the batch runs, the update matches nothing.
     */
    private fun updateCompanyName(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        val selection =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val selectionArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

        opt.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection, selectionArgs)
            .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.companyName)
            .build())
    }

    /**
     * Sets DEPARTMENT on every Organization row of the raw contact. Because it runs in list order,
     * it also reaches an Organization row inserted earlier in the same batch.
     */
    private fun updateDepartment(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        val selection =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val selectionArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

        opt.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection, selectionArgs)
            .withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, contact.department)
            .build())
    }

    /**
     * The selection matches every StructuredName row of the raw contact, so all of them receive
     * the display name. This includes the empty row queued by setupContact.
     */
    private fun updateName(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {
        val selection =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val selectionArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

        opt.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.name)
            .withSelection(selection, selectionArgs).build())
    }

    /**
     * Sets TITLE from the contact's position on every Organization row of the raw contact,
     * including one inserted earlier in the same batch.
     */
    private fun updateTitle(
        contact: Contact,
        rawId: Long,
        opt: ArrayList<ContentProviderOperation>
    ) {

        val selection =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"
        val selectionArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

        opt.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
            .withSelection(selection, selectionArgs)
            .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.position)
            .build())
    }

    /**
     * Removes the contact whose system id is held in outerId. A null outerId, or a contact with no
     * phone row, leaves the address book untouched. toInt() throws NumberFormatException if
     * outerId is not numeric.
     */
    fun removeContact(contact: Contact) {
        contact.outerId?.toInt()?.let {
            getRawIdByContactId(it)?.let { rawId -> removeContact(rawId) }
        }
    }


    /**
     * Deletes the Photo data rows of the contact's raw contact in a single batch.
     */
    fun removeContactAvatar(contactId: Int) {

        val rawId: Long? = getRawIdByContactId(contactId)
        val opt: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()

        opt.add(
            ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
                ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
            ).build()
        )
        contentResolver.applyBatch(ContactsContract.AUTHORITY, opt)
    }

    /**
     * Upsert entry point. If no raw contact is found for outerId, one is created with name,
     * company and phone numbers. outerId is then set to the aggregate contact id, and the full
     * update batch runs. Example: outerId null, then createContact returns raw id 57,
     * getIdByRawId(57) gives 12, and outerId becomes "12", so the next call finds raw 57 directly.
     * A newly created contact is therefore written by two batches.
     */
    fun saveContact(contact: Contact) {

        // A null outerId skips the lookup and returns null. A non-numeric outerId makes toInt()
        // throw NumberFormatException.
        var rawId = getRawIdByContactId(contact.outerId?.toInt())
        if (rawId == null)
            rawId = createContact(contact)

        val contactId = getIdByRawId(rawId)
        // outerId stays as it was when the raw contact has no phone rows, because getIdByRawId
        // then returns null.
        contactId?.let { contact.outerId = it.toString() }

        saveContact(rawId, contact)
    }

    /**
     * Compresses the bitmap to JPEG at quality 75 and stores it as the raw contact's PHOTO. It
     * inserts a Photo row if no photo URI is found, and otherwise updates the existing row.
     * Returns the PHOTO_URI read back after the batch, which can be null. Batch failures are
     * passed on to the caller as the declared exceptions.
     */
    @Throws(OperationApplicationException::class, RemoteException::class)
    fun saveContactAvatar(bmp: Bitmap, contactId: Int): String? {

        val rawId = getRawIdByContactId(contactId)
        val baos = ByteArrayOutputStream()

        val selection =
            ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?"

        val selectionArgs =
            arrayOf(rawId.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)

        // This must run before the operations are built, because each one copies
        // baos.toByteArray() at build time.
        bmp.compress(Bitmap.CompressFormat.JPEG, 75, baos)


        val opt: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()
        if(getContactAvatarContentLink(rawId) == null) {
            opt.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, baos.toByteArray())
                    .build()
            )
        } else {
            opt.add(
                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                    .withSelection(selection, selectionArgs)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, baos.toByteArray())
                    .build()
            )
        }

        try {
            baos.flush()
        } catch (e: IOException) {
            LogWrapper.other(LogLevel.ERROR, "[AddressBookContactsManager:saveContactAvatar] -> ${e.message}")
        }

        contentResolver.applyBatch(ContactsContract.AUTHORITY, opt)

        // Queried again after the batch, because the photo URI comes from the provider once the
        // photo is stored.
        return getContactAvatarContentLink(rawId)
    }

    /**
     * Deletes in one batch, in this order: phone rows, the raw contact row, all remaining data
     * rows of the raw contact, and the aggregate contact.
     */
    private fun removeContact(rawId: Long) {

        val opt: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()
        removeAllPhoneNumbersForId(rawId, opt)

        opt.add(
            ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(
                    "${ContactsContract.RawContacts._ID}=?",
                    arrayOf(rawId.toString())
                ).build()
        )

        opt.add(
            ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
                ContactsContract.Data.RAW_CONTACT_ID + "=? ",
                arrayOf(rawId.toString())
            ).build()
        )

        opt.add(
            ContentProviderOperation.newDelete(ContactsContract.Contacts.CONTENT_URI).withSelection(
                "${ContactsContract.Contacts._ID}=?",
                arrayOf(getIdByRawId(rawId).toString())
            ).build()
        )

        contentResolver.applyBatch(ContactsContract.AUTHORITY, opt)
    }

    /**
     * Creates the raw contact first, then inserts an empty name row, the display name, a company
     * row and the phone numbers in one batch. Department and title are not set here; the update
     * batch that saveContact runs next fills them into this company row.
     */
    private fun createContact(contact: Contact): Long {

        val rawId = createContact()
        val opt: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()

        setupContact(rawId, opt)
        insertName(contact, rawId, opt)

        insertCompanyName(contact, rawId, opt)
        savePhoneNumbers(contact, rawId, opt)

        contentResolver.applyBatch(ContactsContract.AUTHORITY, opt)

        return rawId
    }

    /**
     * Builds one update batch for an existing raw contact. It covers the name, company, department
     * and title, and replaces the phone numbers.
     */
    private fun saveContact(rawId: Long, contact: Contact) {

        val opt: ArrayList<ContentProviderOperation> = ArrayList<ContentProviderOperation>()

        updateName(contact, rawId, opt)

        // Decided by a query made now, before the batch. When no Organization row exists, the
        // insert queued here creates the row that the department and title updates below then
        // match.
        if (!isContactHasCompanyName(rawId))
            insertCompanyName(contact, rawId, opt)
        else updateCompanyName(contact, rawId, opt)

        updateCompanyName(contact, rawId, opt)
        updateDepartment(contact, rawId, opt)
        updateTitle(contact, rawId, opt)

        savePhoneNumbers(contact, rawId, opt)

        // The whole batch is applied in one applyBatch call.
        contentResolver.applyBatch(ContactsContract.AUTHORITY, opt)
    }

    /** Maps the app's phone number type code to a system Phone.TYPE_* value. */
    private fun mapNumberTypeFromCallCenterToSystem(type: Int): Int {

        // Codes not listed, including PhoneNumber.OTHER, become TYPE_OTHER.
        return when(type) {
            PhoneNumber.MOBILE -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            PhoneNumber.OFFICE -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            PhoneNumber.HOME -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
            PhoneNumber.MAIN -> ContactsContract.CommonDataKinds.Phone.TYPE_MAIN
            PhoneNumber.HOME_FAX -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME
            PhoneNumber.OFFICE_FAX -> ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK
            PhoneNumber.PAGER -> ContactsContract.CommonDataKinds.Phone.TYPE_PAGER
            else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
        }
    }

    /** Maps a system Phone.TYPE_* value to the app's phone number type code. */
    private fun mapNumberTypeFromSystemToCc(pNumberKind: Int): Int {

        // System types not listed collapse to PhoneNumber.OTHER. For example, TYPE_WORK_MOBILE
        // becomes OTHER, and writing it back stores TYPE_OTHER.
        return when(pNumberKind) {
            ContactsContract.CommonDataKinds.Phone.TYPE_MAIN -> PhoneNumber.MAIN
            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> PhoneNumber.HOME
            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> PhoneNumber.MOBILE
            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> PhoneNumber.OFFICE
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> PhoneNumber.OFFICE_FAX
            ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> PhoneNumber.HOME_FAX
            ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> PhoneNumber.PAGER
            else -> PhoneNumber.OTHER
        }
    }
}
