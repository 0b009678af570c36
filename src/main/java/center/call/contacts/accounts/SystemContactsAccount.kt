/*
 * Presents contacts kept both in the device address book and in the local database as a contacts
 * account. Construction reads the system account record, then builds the avatar manager and an
 * actions object, which also receives the contacts interactor. Saving or removing a single contact
 * writes to the address book manager as well as the database. List saves and reads touch only the
 * database manager. Declaration order matters: the record must be loaded before lastSyncDate, id
 * and enable, and id must be set before actions.
 */
package center.call.contacts.accounts

import center.call.contacts.actions.AvatarManagerSystemContactsAccount
import center.call.contacts.actions.SystemContactsAccountActions
import center.call.contacts.behaviour.IAuthManager
import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.IContactsAccountActions
import center.call.contacts.managers.AddressBookContactsManager
import center.call.dbv2.manager.action.DBActionManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.model.Contact
import center.call.domain.repository.IContactsInteractor
import center.call.realmmodels.RealmContactsAccount
import io.reactivex.Flowable

/**
 * Store contacts as a system account
 */
class SystemContactsAccount(
        private val dbContactManager: DBContactManager,
        dbContactsAccountsManager: DBContactsAccountsManager,
        private val addressBookContactsManager: AddressBookContactsManager,
        contactsInteractor: IContactsInteractor,
        private val dbActionManager: DBActionManager
) : IContactsAccount {

    /**
     * Null when no system account record exists, which gives id -1, enable false and lastSyncDate
     * 0.
     */
    private val contactAcct : RealmContactsAccount?
    private val avatarManagerSystemContactsAccount : AvatarManagerSystemContactsAccount

    init {
        contactAcct = dbContactsAccountsManager.getSystemRealmContactsAccount()
        avatarManagerSystemContactsAccount = AvatarManagerSystemContactsAccount(dbContactManager,addressBookContactsManager)
    }

    /**
     * Seeded from the stored record at construction; assignments to this property are not written
     * back to the record here.
     */
    override var lastSyncDate = contactAcct?.lastSyncDate ?: 0

    override var id = contactAcct?.id ?: -1
    override var type = "SYSTEM"
    override var enable = contactAcct?.isEnabled ?: false
    override var isVisible = true

    override lateinit var actions : IContactsAccountActions
    init {
        // Receives the id as set above; the contacts interactor is passed only to this actions
        // object.
        actions = SystemContactsAccountActions(dbContactsAccountsManager,id,contactsInteractor)
    }

    override val editable = true
    override val accountImageId = center.call.contacts.R.drawable.ic_phone
    override val accountName = "System contacts"
    override val authManager: IAuthManager? = null
    override val avatarManager: IAvatarManager
        get() = avatarManagerSystemContactsAccount


    override fun getContactAsyncByContactId(contactId: Int) : Flowable<Contact> {
        return dbContactManager.getContactByIdAsync(contactId)
    }

    override fun getContactsAsync() : Flowable<List<Contact>> {
        return dbContactManager.getAllEnabledContactsForAccount(id)
    }

    override fun removeContact(contact: Contact, callback : () -> (Unit)) {
        // Order of deletion: the contact's actions, then the address book entry, then the database
        // row. The callback runs after all three calls return.
        dbActionManager.deleteActionForContact(contact.id)
        addressBookContactsManager.removeContact(contact)
        dbContactManager.deleteContact(contact.id)
        callback.invoke()
    }

    override fun saveContact(contact: Contact, callback : () -> (Unit)) {
        // The address book is written first. The id returned by the database save is then stored
        // back into the contact, so the callback runs with the contact carrying its database id.
        addressBookContactsManager.saveContact(contact)
        contact.id = dbContactManager.saveContact(contact, id)
        callback.invoke()
    }

    override fun saveContacts(contacts: List<Contact>) {
        // Uses the blocking list save and, unlike saveContact, does not write to the address book.
        return dbContactManager.saveContactList(contacts, id)
    }
}
