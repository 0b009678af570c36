/*
 * Phone number record with type codes, plus helpers that match two numbers on their last nine
 * characters when the remaining leading parts agree.
 */
package center.call.domain.model

data class PhoneNumber(
    var id: Int = -1,
    var phoneNumberType: Int = MAIN,
    var number: String = "",
    var isFavorite: Boolean = false,
    var contactId: Int? = null,
    var deviceNumberId: Long? = null,
) {

    companion object {
        const val OTHER = 0
        const val MOBILE = 1
        const val OFFICE = 2
        const val HOME = 3
        const val MAIN = 4
        const val HOME_FAX = 5
        const val OFFICE_FAX = 6
        const val PAGER = 7

        private const val PhoneNumberCoreLength = 9

        /**
         * The number must be longer than nine characters, or the end index goes negative;
         * hasSameCore checks this before calling it.
         */
        private fun getPrefix(number: String): String {
            return number.substring(0, number.length - PhoneNumberCoreLength)
        }

        fun getCore(number: String): String {
            return number.takeLast(PhoneNumberCoreLength)
        }

        fun hasSameCore(numberOne: String, numberTwo: String): Boolean {
            if (numberOne.length <= PhoneNumberCoreLength || numberTwo.length <= PhoneNumberCoreLength)
                return false

            val prefix1 = getPrefix(numberOne);
            val prefix2 = getPrefix(numberTwo);

            // One prefix must end with the other: "99123456789" and "9123456789" give "99" and
            // "9", which passes, then both share the core "123456789".
            if (!(prefix1.endsWith(prefix2) || prefix2.endsWith(prefix1)))
                return false

            return getCore(numberOne) == getCore(numberTwo);
        }
    }
}
