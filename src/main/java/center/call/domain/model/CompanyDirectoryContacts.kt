/*
 * Pairs a directory timestamp with its contact list and exposes both as read-only properties.
 */
package center.call.domain.model

class CompanyDirectoryContacts (
    timestamp: Long,
    contacts: List<Contact>,
) {
    val directoryTimestamp: Long = timestamp
    val directoryContacts: List<Contact> = contacts
}
