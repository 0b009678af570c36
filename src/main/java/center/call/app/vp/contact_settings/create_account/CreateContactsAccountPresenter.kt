/*
 * Drives the add-account flow: it records the account chosen in the list and registers itself for
 * that account's auth callbacks. It then turns a completed sign-in into a stored, synchronized
 * account. The view receives the available accounts on each attach and a UI lock while sign-in
 * runs. At the end it gets either an error or the new account id. The account field holds the
 * chosen account between chooseAccount and the auth callbacks.
 */
package center.call.app.vp.contact_settings.create_account

import android.content.Intent

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory

import center.call.app.injection.PhoneInjector
import center.call.contacts.behaviour.IAuthResponse
import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

@InjectViewState
class CreateContactsAccountPresenter : MvpPresenter<CreateContactsAccountView>(), IAuthResponse {
    private var account: IContactsAccount? = null

    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory

    init {
        PhoneInjector.component.inject(this)
    }

    fun chooseAccount(acc: IContactsAccount) {
        account = acc
        acc.authManager?.setupCallbacks(this)
        viewState.lockUI(true)
    }

    /**
     * Does nothing until chooseAccount has stored an account that has an auth manager.
     */
    fun handleAuthIntent(intent: Intent) {
        account?.authManager?.handleAuth(intent)
    }

    /**
     * A sign-in whose accountName already exists in the database is rejected with an error and
     * nothing is stored. Otherwise the UI is unlocked and, if an account was chosen, it is
     * converted, filled with the auth result, saved, reloaded by id to start synchronization, and
     * shown.
     */
    override fun onAuthComplete(authState: String, token: String, accountName: String) {
        val accountsMatching = contactsAccountsFactory.dbContactsAccountsManager.getContactAccountByParam(
                "accountName".to(accountName))
        if (accountsMatching.isNotEmpty()) {
            viewState.showError("Account with e-mail: $accountName already exist")
            viewState.lockUI(false)
            return
        }
        viewState.lockUI(false)
        account?.let { acc ->
            val realmAcc = contactsAccountsFactory.accountToRealmAccount(acc)
            realmAcc.setEnabled(true)
            realmAcc.authState = authState
            realmAcc.authToken = token
            realmAcc.visible = true
            realmAcc.accountName = accountName
            contactsAccountsFactory.addAccountToDB(realmAcc)
            contactsAccountsFactory.loadAccountById(realmAcc.id)?.actions?.synchronizeAccount()
            viewState.showAccount(realmAcc.id)
        }
    }

    override fun onAuthFailure(message: String) {
        viewState.lockUI(false)
        viewState.showError(message)
    }


    override fun attachView(view: CreateContactsAccountView?) {
        super.attachView(view)
        // Runs on every attach, so the list is loaded again for each view that attaches.
        viewState.setAvailableAccounts(contactsAccountsFactory.loadAvailableContactsAccounts())
    }
}
