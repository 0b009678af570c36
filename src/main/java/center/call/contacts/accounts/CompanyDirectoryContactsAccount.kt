/*
 * Represents the company directory as a non-editable contacts account backed by the local contact
 * database. The constructor looks up the stored company directory account. From its id it builds
 * the API manager and the actions object that uses it, and it copies the last sync time. Contact
 * lists and saves go through DBContactManager keyed by that id, while avatar requests are answered
 * with success without touching storage.
 */
package center.call.contacts.accounts

import center.call.contacts.actions.CompanyDirectoryAccountActions
import center.call.contacts.behaviour.IAuthManager
import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.IContactsAccountActions
import center.call.contacts.managers.CompanyDirectoryApiManager
import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Contact
import center.call.domain.repository.ICacheInteractor
import center.call.domain.repository.IWebSocketInteractor

import io.reactivex.Flowable

class CompanyDirectoryContactsAccount(
    private val dbContactManager: DBContactManager,
    dbContactsAccountsManager: DBContactsAccountsManager,
    companyDirectoryRequests: CompanyDirectoryRequests,
    fileUtils: IFileUtils,
    cacheInteractor: ICacheInteractor,
    webSocketInteractor: IWebSocketInteractor,
    apiKey: String
) : IContactsAccount {

    override var lastSyncDate = 0L
    override var id: Long = -1
    override var type: String = "COMPANY_DIRECTORY"
    override var enable: Boolean = true
    override lateinit var actions: IContactsAccountActions
    override val editable = false
    override var isVisible = false
    override val accountImageId = null
    override val accountName: String = "Company directory"
    private lateinit var apiManager: CompanyDirectoryApiManager

    /**
     * Only when a stored company directory account is found are id, apiManager, actions and
     * lastSyncDate set. Otherwise id stays -1 and the lateinit apiManager and actions remain
     * unassigned, so reading them throws.
     */
    init {
        val companyDirectoryContactsAccount = dbContactsAccountsManager.getCompanyDirectoryContactsAccount()

        companyDirectoryContactsAccount?.let { dbCompanyDirectory ->
            this.id = dbCompanyDirectory.id

            // id is assigned before this call, so the manager and the actions below are built with
            // the stored account id rather than -1.
            this.apiManager = CompanyDirectoryApiManager(
                id, companyDirectoryRequests, apiKey, dbContactManager, cacheInteractor, fileUtils
            )
            this.actions =
                CompanyDirectoryAccountActions(id, dbContactManager, apiManager, webSocketInteractor)

            this.lastSyncDate = dbCompanyDirectory.lastSyncDate.toLong()
        }
    }

    /**
     * Looks up by contact id alone, without filtering by this account's id.
     */
    override fun getContactAsyncByContactId(contactId: Int): Flowable<Contact> {
        return dbContactManager.getContactByIdAsync(contactId)
    }

    /**
     * This is a getter, so each read returns a fresh manager whose callbacks report true without
     * doing anything else.
     */
    override val avatarManager: IAvatarManager
        get() = object : IAvatarManager {
            override fun setupAvatar(avatarUri: String, contactId: Int, callBack: (Boolean) -> Unit) {
                // Notify task completed
                callBack.invoke(true)
            }

            override fun deleteAvatar(contactId: Int, callBack: (Boolean) -> Unit) {
                // Notify task completed
                callBack.invoke(true)
            }
        }

    override fun getContactsAsync(): Flowable<List<Contact>> {
        return dbContactManager.getAllEnabledContactsForAccount(this.id)
    }

    override fun removeContact(contactId: Contact, callback: () -> Unit) {
        callback.invoke()
    }

    /**
     * The callback fires right after saveContact returns, whereas the batch version below uses the
     * async call and takes no callback.
     */
    override fun saveContact(contact: Contact, callback: () -> Unit) {
        dbContactManager.saveContact(contact, id)
        callback.invoke()
    }

    override fun saveContacts(contacts: List<Contact>) {
        dbContactManager.saveContactListAsync(contacts, this.id)
    }

    override val authManager: IAuthManager? = null
}
