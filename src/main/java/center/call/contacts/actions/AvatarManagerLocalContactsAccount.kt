/*
 * Writes avatar changes for app-local contacts directly to the contact database and reports
 * success at once. callBack always receives true, because none of the calls here returns a result
 * to check.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IAvatarManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.repository.ICacheInteractor

class AvatarManagerLocalContactsAccount(
    private val dbContactManager: DBContactManager,
    private val cacheInteractor: ICacheInteractor
) : IAvatarManager {

    override fun deleteAvatar(contactId: Int, callBack: (Boolean) -> Unit) {
        dbContactManager.removeAvatar(contactId)
        callBack(true)
    }

    override fun setupAvatar(avatarUri: String, contactId: Int, callBack: (Boolean) -> Unit) {
        dbContactManager.setupContactAvatar(avatarUri, contactId)
        // The cache entry for avatarUri is invalidated only after the new URI is stored for the
        // contact.
        cacheInteractor.invalidateCache(avatarUri)
        callBack(true)
    }
}
