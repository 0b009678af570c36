/*
 * Holds one contacts account for the settings screen and turns the screen's actions into account
 * operations and sync requests. setRouter must come before loadAccount, because a null id
 * navigates back through the router. For a real id, loadAccount loads the account, shows it and
 * registers this presenter as the sync listener for that id, and onDestroy removes that listener.
 * Sync start and end callbacks are passed on to the view state.
 */
package center.call.app.vp.contact_settings.account_settings

import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import center.call.app.injection.PhoneInjector
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.ISyncListener
import center.call.contacts.managers.SynchronizationManager
import center.call.corev2.data.call.CallHistoryManager
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import java.lang.ref.WeakReference
import javax.inject.Inject

@InjectViewState
class ContactsAccountSettingsPresenter : MvpPresenter<ContactsAccountSettingsView>(), ISyncListener {
    /**
     * Held weakly so the presenter does not keep the navigator alive, which means back() does
     * nothing when it is unset or already cleared.
     */
    private var router: WeakReference<ContactsAccountNavigator>? = null
    private var account: IContactsAccount? = null
    /**
     * Remembers the id given to addListener so onDestroy removes that same registration.
     */
    private var listenerAccId: Long? = null
    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory
    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    /**
     * Injection runs at construction, so the lateinit fields are set before any method uses them.
     */
    init {
        PhoneInjector.component.inject(this)
    }
    private fun back() = router?.get()?.back()
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if a listener was registered.
        listenerAccId?.let { SynchronizationManager.removeListener(it) }
    }
    fun setRouter(navigator: ContactsAccountNavigator) {
        this.router = WeakReference(navigator)
    }
    fun loadAccount(accId: Long?) {
        if (accId == null) {
            back()
        } else {
            account = contactsAccountsFactory.loadAccountById(accId)
            viewState.showAccount(account)
            listenerAccId = accId
            SynchronizationManager.addListener(this, accId)
        }
    }

    fun enabledChanged(isEnabled: Boolean) {
        account?.actions?.setEnabled(isEnabled)
        // Recents are refreshed on every toggle, even when no account is loaded.
        callHistoryManager.updateRecents()
    }

    fun clearAccountClick() = account?.actions?.clearAccount()
    /**
     * close is passed as a callback, so the screen closes only when the removal invokes it.
     */
    fun deleteAccountClick() = account?.actions?.removeAccount { viewState.close() }
    fun synchronizeClick() {
        // Does nothing when no account is loaded, and progress returns through onSyncStart and
        // onSyncEnd.
        account?.let { SynchronizationManager.addSyncToQueue(it) }
    }

    override fun onSyncStart() {
        viewState.startImportContacts()
    }

    override fun onSyncEnd() {
        viewState.stopImportContacts()
    }
}
