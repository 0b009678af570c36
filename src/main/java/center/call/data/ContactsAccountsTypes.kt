/*
 * String constants naming contact account types, compared by exact value.
 */
package center.call.data

object ContactsAccountsTypes {
    const val TYPE_GOOGLE = "GOOGLE_ACCOUNT"
    const val TYPE_SYSTEM = "SYSTEM"

    const val TYPE_LOCAL = "LOCAL"

    const val TYPE_COMPANY_DIRECTORY = "COMPANY_DIRECTORY"
}
