/*
 * Applies avatar changes for contacts tied to the device address book. It reads the contact's
 * outerId as an Int and passes it to AddressBookContactsManager. setupAvatar then decodes the
 * picked file to a bitmap, saves it through that manager, stores the returned path in the database
 * and deletes the source file.
 */
package center.call.contacts.actions

import android.graphics.BitmapFactory
import android.net.Uri

import center.call.contacts.behaviour.IAvatarManager
import center.call.contacts.managers.AddressBookContactsManager
import center.call.dbv2.manager.contact.DBContactManager

import java.io.File
import java.net.URI

class AvatarManagerSystemContactsAccount(
    private val dbContactManager: DBContactManager,
    private val addressBookContactsManager: AddressBookContactsManager
) : IAvatarManager {

    override fun deleteAvatar(contactId: Int, callBack: (Boolean) -> Unit) {
        // A missing contact or a null outerId ends the call without invoking callBack.
        val outerId = dbContactManager.getContactByIdAsBlocking(contactId)?.outerId?.toInt()
            ?: return
        addressBookContactsManager.removeContactAvatar(outerId)
        callBack(true)
    }

    override fun setupAvatar(avatarUri: String, contactId: Int, callBack: (Boolean) -> Unit) {
        val outerId = dbContactManager.getContactByIdAsBlocking(contactId)?.outerId?.toInt()
            ?: return
        // If the file can't be decoded, the method returns before any write, keeps the source file
        // and skips callBack.
        val account = BitmapFactory.decodeFile(Uri.parse(avatarUri).path) ?: return
        val path = addressBookContactsManager.saveContactAvatar(account, outerId)
        if (path != null) {
            dbContactManager.setupContactAvatar(path, contactId)
        }
        // The source file is deleted even when the save returned null, and callBack still receives
        // true.
        File(URI(avatarUri)).delete()
        callBack(true)
    }
}
