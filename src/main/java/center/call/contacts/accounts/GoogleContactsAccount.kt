/*
 * Exposes a Google account as a contacts source. Contacts are listed from the local database,
 * while saves, removals and refreshes go through GoogleContactsManager, which works with
 * GoogleOAuthManager. The secondary constructor first runs the no-argument one, then replaces its
 * context-free auth manager with one built from the Context. It creates the contacts manager, the
 * actions and the avatar manager that share it, and copies id, enabled state, name and last sync
 * time from the stored RealmContactsAccount. An instance made with the no-argument constructor
 * alone has no database or contacts manager, so lookups return errors or an empty list and writes
 * do nothing.
 */
package center.call.contacts.accounts

import android.content.Context

import center.call.contacts.R
import center.call.contacts.actions.AvatarManagerGoogleContactsAccount
import center.call.contacts.actions.GoogleContactsAccountActions
import center.call.contacts.behaviour.IAuthManager
import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.IContactsAccountActions
import center.call.contacts.managers.GoogleContactsManager
import center.call.contacts.managers.GoogleOAuthManager
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Contact
import center.call.domain.repository.ICacheInteractor
import center.call.realmmodels.RealmContactsAccount

import io.reactivex.Flowable

class GoogleContactsAccount : IContactsAccount {

    override var lastSyncDate = 0L
    override var id: Long = -1
    override var type: String = "GOOGLE_ACCOUNT"
    override var isVisible: Boolean = true
    override val editable = true
    override var accountName: String = "Google account"
        private set
    override var enable: Boolean = true
    override lateinit var actions: IContactsAccountActions
    private var authManger: GoogleOAuthManager
    private var contactsManager: GoogleContactsManager? = null
    private var dbContactManager: DBContactManager? = null
    override lateinit var avatarManager: IAvatarManager

    constructor() {
        authManger = GoogleOAuthManager()
    }

    override fun getContactAsyncByContactId(contactId: Int): Flowable<Contact> {

        // Any missing piece (no database manager, no contacts manager, or no stored contact with
        // this id) yields an error Flowable with the same message.
        val manager = dbContactManager ?: return Flowable.error(Exception("Contact not found"))
        val googleContactsManager =
            contactsManager ?: return Flowable.error(Exception("Contact not found"))
        val rawContact =
            manager.getContactByIdAsBlocking(contactId) ?: return Flowable.error(
                Exception("Contact not found")
            )
        // Refresh from Google, store locally and re-read; fall back to the stored contact on error
        return googleContactsManager
            .updateLocalContact(rawContact)
            .flatMap { updatedContact ->
                manager.saveContact(updatedContact, id)
                // Re-reads after saving so the emitted contact is the stored version; if it is
                // gone, the error is caught by onErrorReturn below and rawContact is emitted
                // instead.
                manager.getContactByIdAsBlocking(contactId)
                    ?.let {
                        Flowable.just(
                            it
                        )
                    }
                    ?: Flowable.error(
                        Exception("Contact not found")
                    )
            }
            .onErrorReturn { rawContact }
    }

    override fun getContactsAsync(): Flowable<List<Contact>> {
        // Without a database manager this emits one empty list.
        return dbContactManager?.getAllEnabledContactsForAccount(id) ?: Flowable.just(listOf())
    }

    override fun removeContact(contact: Contact, callback: () -> Unit) {
        // With a null contactsManager nothing is called, and the callback is never invoked.
        contactsManager?.removeContact(contact, callback)
    }

    override fun saveContact(contact: Contact, callback: () -> Unit) {
        contactsManager?.saveContact(contact, callback)
    }

    override fun saveContacts(contacts: List<Contact>) {
        contactsManager?.saveContacts(contacts)
    }

    override val accountImageId = R.drawable.ic_google_icon
    override val authManager: IAuthManager
        get() = authManger

    constructor(
        dbContactManager: DBContactManager,
        dbAccountManager: DBContactsAccountsManager,
        account: RealmContactsAccount,
        context: Context,
        cacheInteractor: ICacheInteractor,
        fileUtils: IFileUtils


    ) : this() {
        // id is set first because the contacts manager and the actions below take it as a
        // constructor argument.
        this.id = account.id
        this.enable = account.isEnabled
        // A null stored name keeps the default account name.
        this.accountName = account.accountName ?: accountName
        this.lastSyncDate = account.lastSyncDate.toLong()
        // Replaces the auth manager created by this(); the contactsManager below receives this
        // Context-based one.
        this.authManger =
            GoogleOAuthManager(context)
        this.contactsManager = GoogleContactsManager(
            authManger,
            dbContactManager,
            dbAccountManager,
            id,
            cacheInteractor,
            fileUtils
        )
        this.actions = GoogleContactsAccountActions(
            dbAccountManager,
            contactsManager!!,
            id
        )
        this.dbContactManager = dbContactManager
        this.avatarManager =
            AvatarManagerGoogleContactsAccount(dbContactManager, contactsManager!!)
    }

}
