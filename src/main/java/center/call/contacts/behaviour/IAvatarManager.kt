/*
 * Sets or deletes a contact's avatar by contact id, and reports success through a Boolean
 * callback.
 */
package center.call.contacts.behaviour

interface IAvatarManager {
    fun setupAvatar(avatarUri: String, contactId: Int, callBack: (Boolean) -> Unit)
    fun deleteAvatar(contactId: Int, callBack: (Boolean) -> Unit)
}
