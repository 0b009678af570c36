/*
 * Holds a contact's identity, SIP line binding, company details, call counters and phone numbers,
 * and derives a display name and a favourite number from them.
 */
package center.call.domain.model

/**
 * Every field is a mutable var with a default, so an empty Contact can be built and filled in
 * later.
 */
data class Contact(
    var id: Int = -1,
    var contactCategoryId: Int = CATEGORY_DEFAULT,
    var outerId: String? = null,
    var contactAccountId: Long = SIP_LINE_UNDEFINED,
    var contactAccEnabled: Boolean? = null,
    var name: String = "",
    var isBlocked: Boolean = false,

    var companyName: String = "",
    var department: String = "",
    var position: String = "",

    var currentCallId: Int = -1,
    var photoUri: String = "",
    var note: String = "",
    var missedCalls: Int = 0,
    var activeNotes: Int = 0,
    var color: Int? = null,
    var defaultSipLineId: Long = SIP_LINE_UNDEFINED,
    var lastUpdatedTimestamp: Long = 0,
    var phoneNumbers: List<PhoneNumber> = mutableListOf()
) {
    /**
     * A blank name falls back to the first phone number, or to an empty string when there are no
     * numbers.
     */
    val displayName: String
        get() = name.ifBlank { phoneNumbers.firstOrNull()?.number.orEmpty() }

    // Favorite number, falling back to the first number when there is none
    fun getFavoriteNumber() = phoneNumbers.firstOrNull { it.isFavorite }?.number.orEmpty().ifBlank { phoneNumbers.firstOrNull()?.number.orEmpty() }

    /**
     * These are category values for contactCategoryId and SIP line ids for contactAccountId and
     * defaultSipLineId.
     */
    companion object {
        const val CATEGORY_DEFAULT = 0
        const val CATEGORY_FAVOURITE = 1

        // Contact not related to any sip line
        const val SIP_LINE_UNDEFINED = -1L

        const val SIP_LINE_MISC = 0L

        const val SIP_LINE_KEEP_DATA_DB_ID = 1L
    }
}
