/*
 * Implements account actions for the device address-book account by delegating to the accounts
 * database manager and a contacts interactor. Its flags report it as neither deletable nor
 * clearable, yet clearAccount and removeAccount still act on the database rows for accId.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IContactsAccountActions
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.repository.IContactsInteractor

class SystemContactsAccountActions(
    private val dbContactsAccountsManager: DBContactsAccountsManager,
    private val accId: Long,
    private val contactsInteractor: IContactsInteractor
) : IContactsAccountActions {
    override fun isDeletable(): Boolean = false

    override fun isClearable(): Boolean = false

    override fun isSynchronisable(): Boolean = false

    override val canEditAvatar: Boolean = true

    override fun synchronizeAccount() {
        // Sync is delegated wholly to the contacts interactor, and no account id is passed, so the
        // call isn't scoped to accId.
        contactsInteractor.synchronizeContacts()
    }

    override fun updateSyncDate() {
        dbContactsAccountsManager.updateSyncDateForAccountById(accId)
    }

    override fun clearAccount() {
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
