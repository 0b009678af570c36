/*
 * Holds a directory timestamp with its contact list; neither reference changes after construction.
 */
package center.call.domain.entity

class CompanyDirectoryData(timestamp: Long, contacts: List<CompanyDirectoryContact>) {
    val directoryTimestamp: Long = timestamp
    val directoryContacts: List<CompanyDirectoryContact> = contacts
}
