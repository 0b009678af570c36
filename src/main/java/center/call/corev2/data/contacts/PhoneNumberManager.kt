package center.call.corev2.data.contacts

import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.PhoneNumber

class PhoneNumberManager(
    private val dbPhoneNumberManager: DBPhoneNumberManager
) {
    fun makePhoneNumberFavourite(
        newFavoritePhoneNumber: PhoneNumber,
        contactPhoneNumbers: List<PhoneNumber>
    ) {
        mutableListOf<PhoneNumber>().let { phoneNumbersList ->
            // add the initial number to list for update
            phoneNumbersList.add(newFavoritePhoneNumber.apply { isFavorite = true })
            // if contact has favorite number - mark it as not favorite and add it to list for update
            contactPhoneNumbers.firstOrNull { it.id != newFavoritePhoneNumber.id && it.isFavorite }?.let {
                it.isFavorite = false
                phoneNumbersList.add(it)
            }
            // Both numbers are written in one call, so the old favorite is cleared together with
            // the new one being set.
            dbPhoneNumberManager.updatePhoneNumbers(phoneNumbersList)
        }
    }
}
