/*
 * Declares account-level operations: capability checks for deleting, clearing, syncing and avatar
 * editing, plus the sync, clear, enable and removal commands.
 */
package center.call.contacts.behaviour

interface IContactsAccountActions {

    fun isDeletable(): Boolean
    fun isClearable(): Boolean
    fun isSynchronisable(): Boolean
    val canEditAvatar: Boolean

    fun updateSyncDate()
    fun stopRealTimeSynchronization()
    fun removeAccount(callBack: () -> Unit)
    fun synchronizeAccount()
    fun clearAccount()
    fun setEnabled(isEnabled: Boolean)


}
