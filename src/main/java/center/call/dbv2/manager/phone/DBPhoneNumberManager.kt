/*
 * Converts between RealmPhoneNumber rows and PhoneNumber domain objects and writes domain edits
 * back to Realm. syncPhoneNumbersForRealmContact makes one contact's stored numbers match a given
 * list: entries with an id are updated, entries with id -1 are inserted under a generated id, and
 * stored numbers left out are deleted. It writes through the passed realm without opening a
 * transaction, so the caller must already be inside a write transaction. updatePhoneNumbers opens
 * its own asynchronous transaction and only touches rows that already exist.
 */
package center.call.dbv2.manager.phone

import center.call.domain.model.PhoneNumber
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmPhoneNumber
import io.realm.Realm
import io.realm.RealmList

class DBPhoneNumberManager {


    /**
     * Copies every field including deviceNumberId, unlike the top-level fromRealmPhoneNumber.
     */
    private fun createPhoneNumberFromRealm(realmPhoneNumber: RealmPhoneNumber): PhoneNumber {
        val number = PhoneNumber()
        number.id = realmPhoneNumber.id
        number.deviceNumberId = realmPhoneNumber.deviceNumberId
        number.phoneNumberType = realmPhoneNumber.phoneNumberType
        number.number = realmPhoneNumber.number
        number.isFavorite = realmPhoneNumber.isFavorite
        number.contactId = realmPhoneNumber.contactId
        return number
    }

    /**
     * Leaves id untouched, so the row keeps its id while its other fields take the domain values.
     */
    private fun fillRealmPhoneNumberWithPhoneNumberData(
        realmPhoneNumber: RealmPhoneNumber,
        phoneNumber: PhoneNumber
    ) {
        realmPhoneNumber.phoneNumberType = phoneNumber.phoneNumberType
        realmPhoneNumber.number = phoneNumber.number
        realmPhoneNumber.isFavorite = phoneNumber.isFavorite
        realmPhoneNumber.contactId = phoneNumber.contactId
        realmPhoneNumber.deviceNumberId = phoneNumber.deviceNumberId
    }

    fun buildPhoneNumbersFromRealmPhoneNumbers(realmPhoneNumbers: RealmList<RealmPhoneNumber>?): List<PhoneNumber> {
        val numbers: MutableList<PhoneNumber> = ArrayList()
        // A null list gives an empty list; otherwise the order follows the RealmList.
        if (realmPhoneNumbers == null) return numbers
        for (rpn in realmPhoneNumbers) {
            numbers.add(createPhoneNumberFromRealm(rpn))
        }
        return numbers
    }

    // Updates, adds and deletes the contact's phone numbers so they match the given list
    fun syncPhoneNumbersForRealmContact(
        realm: Realm,
        realmContact: RealmContact,
        phoneNumbers: List<PhoneNumber>
    ) {
        val existingPhoneNumbers = realm.where(RealmPhoneNumber::class.java)
            .equalTo("contactId", realmContact.id)
            .findAll()

        val updatedPhoneNumbers: MutableList<RealmPhoneNumber> = ArrayList()
        for (phoneNumber in phoneNumbers) {
            phoneNumber.contactId = realmContact.id // Ensure the phone number is linked to the contact

            if (phoneNumber.id != -1) {
                // Update existing phone number
                val existingPhoneNumber = existingPhoneNumbers.firstOrNull { it.id == phoneNumber.id }
                    ?: realm.where(RealmPhoneNumber::class.java)
                        .equalTo("id", phoneNumber.id)
                        .findFirst()

                // An id that is found nowhere is skipped: nothing is inserted, and the entry never
                // reaches updatedPhoneNumbers.
                if (existingPhoneNumber != null) {
                    fillRealmPhoneNumberWithPhoneNumberData(existingPhoneNumber, phoneNumber)
                    realm.copyToRealmOrUpdate(existingPhoneNumber)
                    updatedPhoneNumbers.add(existingPhoneNumber)
                }
            } else {
                // Add new phone number
                val newPhoneNumber = toRealmPhoneNumber(phoneNumber)
                // The max is read inside the same transaction, so earlier inserts in this loop
                // count. With stored ids 3 and 7, two new numbers get 8 and 9; on an empty table
                // max is null and the first id is 1.
                val maxId = realm.where(RealmPhoneNumber::class.java).max("id")?.toInt() ?: 0
                newPhoneNumber.id = maxId + 1 // Generate a new primary key
                realm.copyToRealmOrUpdate(newPhoneNumber)
                realmContact.phoneNumbers.add(newPhoneNumber)
                updatedPhoneNumbers.add(newPhoneNumber)
            }
        }

        // Delete phone numbers that are no longer in the contact's list
        for (existingPhoneNumber in existingPhoneNumbers) {
            // An empty phoneNumbers list therefore deletes every number stored for this contact.
            if (!updatedPhoneNumbers.any { it.id == existingPhoneNumber.id }) {
                existingPhoneNumber.deleteFromRealm()
            }
        }
    }

    fun updatePhoneNumbers(phoneNumbers: List<PhoneNumber>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val listOfRealmPhoneNumbers: MutableList<RealmPhoneNumber> = ArrayList()
                for (phoneNumber in phoneNumbers) {
                    val rPhoneNumber = it.where(RealmPhoneNumber::class.java)
                        .equalTo("id", phoneNumber.id)
                        .findFirst() ?: continue
                    fillRealmPhoneNumberWithPhoneNumberData(rPhoneNumber, phoneNumber)
                    listOfRealmPhoneNumbers.add(rPhoneNumber)
                }
                it.copyToRealmOrUpdate(listOfRealmPhoneNumbers)
            }
        }
    }
}
