/*
 * Describes one contacts source: its id, type, name, enabled and visible flags, last sync time,
 * actions and optional auth and avatar managers. Contacts are read as RxJava Flowable streams and
 * written through save and remove calls that take a completion callback.
 */
package center.call.contacts.behaviour

import center.call.domain.model.Contact
import io.reactivex.Flowable

interface IContactsAccount {

    var id: Long
    var enable: Boolean
    val accountName: String
    val accountImageId: Int?
    val editable: Boolean
    var type: String
    fun getContactsAsync(): Flowable<List<Contact>>
    var isVisible : Boolean
    var lastSyncDate : Long
    val authManager: IAuthManager?
    var actions: IContactsAccountActions
    val avatarManager: IAvatarManager

    fun saveContact(contact: Contact, callback: () -> Unit)
    fun removeContact(contactId: Contact, callback: () -> Unit)
    fun saveContacts(contacts: List<Contact>)
    fun getContactAsyncByContactId(contactId: Int): Flowable<Contact>

}
