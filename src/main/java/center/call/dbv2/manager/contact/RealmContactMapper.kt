/*
 * Converts a domain Contact into a new RealmContact by copying each scalar field one-to-one and
 * rebuilding its phone numbers as Realm objects, so the result can be handed to Realm for storage.
 */
package center.call.dbv2.manager.contact

import center.call.dbv2.manager.phone.toRealmPhoneNumber
import center.call.domain.model.Contact
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmPhoneNumber

import io.realm.RealmList

fun toRealmContact(contact: Contact): RealmContact {
    return RealmContact().apply {
        id = contact.id
        contactCategoryId = contact.contactCategoryId
        outerId = contact.outerId
        name = contact.name
        companyName = contact.companyName
        currentCallId = contact.currentCallId
        photoUri = contact.photoUri
        note = contact.note
        color = contact.color
        defaultSipLineId = contact.defaultSipLineId
        lastUpdatedTimeStamp = contact.lastUpdatedTimestamp

        // A fresh RealmList keeps the input order, and each number is converted separately by
        // toRealmPhoneNumber; an empty phoneNumbers list gives an empty RealmList, not null.
        this.phoneNumbers = RealmList<RealmPhoneNumber>().apply {
            contact.phoneNumbers.forEach {
                add(toRealmPhoneNumber(it))
            }
        }
    }
}
