/*
 * Maps the generic account actions onto a Google account. Sync goes to GoogleContactsManager,
 * while sync-date, enable and delete changes go to the accounts table by accId. The account
 * reports itself deletable and synchronisable but not clearable.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IContactsAccountActions
import center.call.contacts.managers.GoogleContactsManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager

class GoogleContactsAccountActions(
    private val dbContactsAccountsManager: DBContactsAccountsManager,
    private val contactManager: GoogleContactsManager?,
    private val accId: Long
) : IContactsAccountActions {
    override fun isDeletable(): Boolean = true

    override fun isClearable(): Boolean = false

    override fun isSynchronisable(): Boolean = true

    override val canEditAvatar: Boolean = true

    override fun synchronizeAccount() {
        // contactManager may be null, in which case sync does nothing.
        contactManager?.loadAllContacts()
    }

    override fun updateSyncDate() {
        dbContactsAccountsManager.updateSyncDateForAccountById(accId)
    }

    override fun clearAccount() {
        //no implementation
    }

    override fun stopRealTimeSynchronization() {
        //no implementation
    }

    override fun removeAccount(callBack: () -> Unit) {
        // callBack is handed to the database manager, which decides when it runs.
        dbContactsAccountsManager.deleteContactsAccount(accId, callBack)
    }

    override fun setEnabled(isEnabled: Boolean) {
        dbContactsAccountsManager.setEnableContactsAccount(accId, isEnabled)
    }

}
