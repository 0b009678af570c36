/*
 * Normalizes phone number strings for calling, comparing and storing, and finds which contact in a
 * list owns a given number.
 */
package center.call.corev2.utils

import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber

/**
 * Both sides are normalized, then each saved number is compared exactly or, when
 * includeNumberWithTheSameCore is true, through PhoneNumber.hasSameCore. A contact can be
 * collected more than once, which does not change the result.
 */
internal fun List<Contact>.findContactByNumber(phoneNumber: String, includeNumberWithTheSameCore: Boolean = true): Contact? {
    val contactsWithNumber = mutableListOf<Contact>()
    val formattedPhoneNumber = phoneNumber.formatNumberForComparing()
    forEach { contact ->
        contact
            .phoneNumbers
            .map {
                it.number.formatNumberForComparing()
            }
            .forEach { savedPhoneNumber ->
                if (savedPhoneNumber == formattedPhoneNumber) {
                    contactsWithNumber.add(contact)
                } else if (includeNumberWithTheSameCore && PhoneNumber.hasSameCore(savedPhoneNumber, formattedPhoneNumber)) {
                    contactsWithNumber.add(contact)
                }
            }
    }
    // A blocked match wins over earlier unblocked ones. Null means no match.
    return contactsWithNumber.firstOrNull { contact -> contact.isBlocked } ?: contactsWithNumber.firstOrNull()
}

internal fun formatNumberForCall(number: String): String {
    // Also keeps word characters (letters, underscore). For example, "+1 (555) 010-0000" becomes
    // "+15550100000".
    return number.replace("[^\\d\\w#*+]".toRegex(), "")
}

internal fun String.formatNumberForComparing(): String {
    // Drops '+' as well, so the same example becomes "15550100000".
    return replace("[^\\d#*]".toRegex(), "")
}

internal fun formatNumberForStorage(number: String): String {
    return number.replace("[^\\d#*+]".toRegex(), "")
}
