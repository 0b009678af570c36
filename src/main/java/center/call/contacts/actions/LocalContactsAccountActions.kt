/*
 * Implements account actions for the app's own contacts account. Sync does nothing, while
 * clearing, enabling, dating and deleting all act on the database rows for accId.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IContactsAccountActions
import center.call.dbv2.manager.contact.DBContactsAccountsManager

class LocalContactsAccountActions(
    private val dbContactsAccountsManager: DBContactsAccountsManager,
    private val accId: Long
) : IContactsAccountActions {
    override fun isDeletable(): Boolean = false

    override fun isClearable(): Boolean = true

    /**
     * Reports not synchronisable, which matches the empty synchronizeAccount.
     */
    override fun isSynchronisable(): Boolean = false

    override val canEditAvatar: Boolean = true

    override fun synchronizeAccount() {
        //no implementation
    }

    override fun updateSyncDate() {
        dbContactsAccountsManager.updateSyncDateForAccountById(accId)
    }

    override fun clearAccount() {
        // Clearing calls removeContactsForAccount, not the deleteContactsAccount call that
        // removeAccount uses, and takes no callback.
        dbContactsAccountsManager.removeContactsForAccount(accId)
    }

    override fun stopRealTimeSynchronization() {
        //no implementation
    }

    override fun removeAccount(callBack: () -> Unit) {
        dbContactsAccountsManager.deleteContactsAccount(accId, callBack)
    }

    override fun setEnabled(isEnabled: Boolean) {
        dbContactsAccountsManager.setEnableContactsAccount(accId, isEnabled)
    }
}
