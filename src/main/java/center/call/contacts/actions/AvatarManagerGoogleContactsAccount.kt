/*
 * Sends avatar changes for a Google-backed contact to GoogleContactsManager and passes the
 * caller's callback straight through, so that manager decides when it fires and with what result.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.managers.GoogleContactsManager
import center.call.dbv2.manager.contact.DBContactManager

class AvatarManagerGoogleContactsAccount(
    private val dbContactManager: DBContactManager,
    private val contactsManager: GoogleContactsManager
) : IAvatarManager {
    override fun deleteAvatar(contactId: Int, callBack: (Boolean) -> Unit) {
        // If no contact has this id, the method returns without ever calling callBack.
        val contact = dbContactManager.getContactByIdAsBlocking(contactId) ?: return
        contactsManager.removeUserPhoto(contact, callback = callBack)
    }

    override fun setupAvatar(avatarUri: String, contactId: Int, callBack: (Boolean) -> Unit) {
        contactsManager.uploadUserAvatar(avatarUri, contactId, callback = callBack)
    }
}
