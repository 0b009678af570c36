/*
 * Exposes the locally stored contacts as a contacts account. At construction it loads the local
 * account record and builds an avatar manager and an actions object. Reads and writes then go to
 * the database managers under the account id. Kotlin runs property initializers and init blocks in
 * declaration order, so the record must be read before id and enable are set, and id must be set
 * before actions is built.
 */
package center.call.contacts.accounts

import center.call.contacts.actions.AvatarManagerLocalContactsAccount
import center.call.contacts.actions.LocalContactsAccountActions
import center.call.contacts.behaviour.IAuthManager
import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.IContactsAccountActions
import center.call.dbv2.manager.action.DBActionManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Contact
import center.call.domain.repository.ICacheInteractor
import center.call.realmmodels.RealmContactsAccount
import io.reactivex.Flowable

/**
 * Contacts account whose contacts are kept only in the local database.
 */
class LocalContactsAccount(
        private val dbContactManager: DBContactManager,
        dbContactsAccountsManager: DBContactsAccountsManager,
        cacheInteractor: ICacheInteractor,
        private val dbActionManager: DBActionManager
,
) : IContactsAccount {

    /**
     * Null when no local account record exists; id then falls back to -1 and enable to false.
     */
    private val contactAcct : RealmContactsAccount?
    private val avatarManagerLocalContactsAccount : AvatarManagerLocalContactsAccount
    init {
        contactAcct = dbContactsAccountsManager.getLocalRealmContactsAccount()
        avatarManagerLocalContactsAccount = AvatarManagerLocalContactsAccount(dbContactManager,cacheInteractor)
    }

    /**
     * Taken once from the record at construction. With no record it is -1, and getContactsAsync,
     * saveContact and saveContacts then pass -1 as the account id.
     */
    override var id = contactAcct?.id ?: -1
    override var type = "LOCAL"
    override var enable = contactAcct?.isEnabled ?: false
    override var isVisible = true

    override lateinit var actions : IContactsAccountActions
    init {
        // Receives the id value held at this point, so assigning id later does not change the id
        // inside the actions object.
        actions = LocalContactsAccountActions(dbContactsAccountsManager,id)
    }

    override val editable = true
    override val accountImageId = center.call.contacts.R.mipmap.user
    override val accountName = "Local contacts"
    override val authManager: IAuthManager? = null
    override val avatarManager: IAvatarManager
        get() = avatarManagerLocalContactsAccount

    /**
     * Starts at 0 and is not read from the stored record, unlike the system account.
     */
    override var lastSyncDate = 0L

    override fun getContactAsyncByContactId(contactId: Int) : Flowable<Contact> {
        return dbContactManager.getContactByIdAsync(contactId)
    }

    override fun getContactsAsync() : Flowable<List<Contact>> {
        return dbContactManager.getAllEnabledContactsForAccount(id)
    }

    override fun removeContact(contact: Contact, callback : () -> (Unit)) {
        // Actions linked to the contact are deleted before the contact itself. The callback runs
        // on the calling thread after both calls return.
        dbActionManager.deleteActionForContact(contact.id)
        dbContactManager.deleteContact(contact.id)
        callback.invoke()
    }

    override fun saveContact(contact: Contact, callback : () -> (Unit)) {
        dbContactManager.saveContact(contact, id)
        callback.invoke()
    }

    override fun saveContacts(contacts: List<Contact>) {
        // Saves the list under this account's id through the manager's async list save.
        return dbContactManager.saveContactListAsync(contacts,id)
    }
}
