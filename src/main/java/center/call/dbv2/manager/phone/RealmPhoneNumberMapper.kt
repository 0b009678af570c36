/*
 * Top-level conversions between PhoneNumber and RealmPhoneNumber that copy fields one by one.
 */
package center.call.dbv2.manager.phone

import center.call.domain.model.PhoneNumber
import center.call.realmmodels.RealmPhoneNumber

fun fromRealmPhoneNumber(realmPhoneNumber: RealmPhoneNumber): PhoneNumber {
    val id = realmPhoneNumber.id
    val phoneNumberType = realmPhoneNumber.phoneNumberType
    val number = realmPhoneNumber.number
    val isFavorite = realmPhoneNumber.isFavorite
    val contactId = realmPhoneNumber.contactId
    // deviceNumberId is not passed, so the result carries whatever PhoneNumber's constructor gives
    // it.
    return PhoneNumber(id, phoneNumberType, number, isFavorite, contactId)
}

fun toRealmPhoneNumber(phoneNumber: PhoneNumber): RealmPhoneNumber {
    val realmPhoneNumber = RealmPhoneNumber()

    // The id is copied as given, -1 included; syncPhoneNumbersForRealmContact overwrites it before
    // storing a new number.
    realmPhoneNumber.id = phoneNumber.id
    realmPhoneNumber.phoneNumberType = phoneNumber.phoneNumberType
    realmPhoneNumber.number = phoneNumber.number
    realmPhoneNumber.isFavorite = phoneNumber.isFavorite
    realmPhoneNumber.contactId = phoneNumber.contactId
    realmPhoneNumber.deviceNumberId = phoneNumber.deviceNumberId

    return realmPhoneNumber
}
