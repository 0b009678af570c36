/*
 * Fetches the whole company directory over REST and turns it into contacts ready to store, reusing
 * stored identities where an entry already exists locally. load() first prunes stored contacts
 * whose ids left the directory. It then indexes the account's remaining contacts by outerId, and
 * finally parses, deduplicates and merges each directory entry. An absent response yields an empty
 * Optional and touches nothing.
 */
package center.call.contacts.managers

import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.model.CompanyDirectoryContacts
import center.call.domain.model.Contact
import center.call.domain.repository.ICacheInteractor

import com.fenbeza.retrooptional.Optional

import io.reactivex.Single

class CompanyDirectoryApiManager(
    private val accId: Long,
    private val companyDirectoryRequests: CompanyDirectoryRequests,
    private val apiKey: String,
    private val contactsManager: DBContactManager,
    private val cacheInteractor: ICacheInteractor,
    private val fileUtils: IFileUtils,
) {

    fun load(): Single<Optional<CompanyDirectoryContacts>> {
        return companyDirectoryRequests.directoryItems(apiKey)
            .flatMap { companyDirectory ->
                if (companyDirectory.isPresent.not()) {
                    return@flatMap Single.just(Optional.empty<CompanyDirectoryContacts>())
                }

                val data = companyDirectory.get()

                // Pruning runs before the read below, so contacts just deleted are never merged
                // into; it runs again each time the returned Single is subscribed.
                contactsManager.deleteAllContactThatIsNotInIDs(
                    ArrayList(data.directoryContacts.map { it.id }),
                    "COMPANY_DIRECTORY",
                )

                val existingContacts = contactsManager.getAllContactsForAccount(accId)
                val uniqueContacts =
                    HashMap<String, Contact>(existingContacts.size).apply {
                        existingContacts.forEach { contact ->
                            put(contact.outerId!!, contact)
                        }
                    }

                // Each entry is parsed, which downloads its avatar synchronously when it has an
                // image URL, and its numbers are deduplicated by number string, keeping the first.
                // When its outerId is already stored, it is merged so the stored id, favorite and
                // number ids survive; unknown entries are returned as parsed.
                Single.just(
                    Optional.of(
                        CompanyDirectoryContacts(
                            data.directoryTimestamp,
                            data.directoryContacts.map {
                                CompanyDirectoryWebSocket.parseCompanyDirectoryContactToContact(
                                    it, fileUtils, cacheInteractor,
                                )
                            }.map { contact ->
                                contact.phoneNumbers =
                                    contact.phoneNumbers.distinctBy { phoneNumber -> phoneNumber.number }
                                contact
                            }.map { newContact ->
                                uniqueContacts[newContact.outerId!!]?.let { existingContact ->
                                    CommonContacts.mergeNewContactWithExisting(
                                        newContact,
                                        existingContact,
                                    )
                                } ?: newContact
                            },
                        ),
                    ),
                )
            }
    }
}
