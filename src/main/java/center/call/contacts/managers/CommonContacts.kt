/*
 * Merges a freshly parsed contact into its stored one. Profile fields come from the new contact,
 * while identity and the favorite choice come from the old one. The new PhoneNumber objects are
 * changed in place and attached to the result.
 */
package center.call.contacts.managers

import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber

class CommonContacts {

    companion object {

        fun mergeNewContactWithExisting(newContact: Contact, oldContact: Contact): Contact {

            // Every field not listed here, including id, is kept from the old contact.
            val mergedContact = oldContact.copy(
                name = newContact.name,
                companyName = newContact.companyName,
                department = newContact.department,
                position = newContact.position,
                photoUri = newContact.photoUri
            )

            // The old favorite (or first) number stays favorite if the new contact still has it
            val checkedNumber = oldContact.phoneNumbers.firstOrNull { it.isFavorite }
                ?: oldContact.phoneNumbers.firstOrNull()

            // Example: the old favorite is "101" and the new numbers are "102" and "101", so "101"
            // becomes the favorite. If "101" is gone, the first new number wins, and with no new
            // numbers nothing is marked.
            val favoriteNumber = checkedNumber?.let { phoneNumber ->
                newContact.phoneNumbers.firstOrNull { it.number == phoneNumber.number }
            } ?: newContact.phoneNumbers.firstOrNull()

            favoriteNumber?.let {
                // All flags are cleared first, so exactly one number ends up favorite.
                newContact.phoneNumbers.forEach { it.isFavorite = false }
                it.isFavorite = true
            }

            newContact.phoneNumbers.forEach { newNumber ->
                val existingNumber =
                    oldContact.phoneNumbers.find { it.number == newNumber.number }

                // Numbers are matched by their number string; unmatched new numbers keep whatever
                // ids they already had.
                if (existingNumber != null) {
                    newNumber.id = existingNumber.id
                    newNumber.deviceNumberId = existingNumber.deviceNumberId
                }
            }

            // Numbers point at the old id because the merged contact keeps that id.
            newContact.phoneNumbers.forEach { it.contactId = oldContact.id }

            mergedContact.phoneNumbers = newContact.phoneNumbers

            return mergedContact
        }
    }
}
