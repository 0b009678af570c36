/*
 * Turns stored RealmContactsAccount records into IContactsAccount objects and turns accounts back
 * into records. All dependencies are injected in init. Each load method queries
 * DBContactsAccountsManager, optionally filters the records, and maps each one through
 * realmAccToAcc, which chooses the concrete account class from the record's type string. The async
 * variant repeats that mapping for every emission of the database Flowable.
 */
package call.center.shared.mvp.contact_settings

import android.content.Context

import call.center.shared.di.Injector

import center.call.contacts.accounts.CompanyDirectoryContactsAccount
import center.call.contacts.accounts.GoogleContactsAccount
import center.call.contacts.accounts.LocalContactsAccount
import center.call.contacts.accounts.SystemContactsAccount
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.managers.AddressBookContactsManager
import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.action.DBActionManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.repository.ICacheInteractor
import center.call.domain.repository.IContactsInteractor
import center.call.domain.repository.IWebSocketInteractor
import center.call.domain.repository.Preferences
import center.call.realmmodels.RealmContactsAccount

import com.fenbeza.retrooptional.Optional

import io.reactivex.Flowable

import javax.inject.Inject

class ContactsAccountsFactory {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var cacheInteractor: ICacheInteractor

    @Inject
    lateinit var fileUtils: IFileUtils

    @Inject
    lateinit var contactInteractor: IContactsInteractor

    @Inject
    lateinit var dbActionManager: DBActionManager

    @Inject
    lateinit var addressBookContactsManager: AddressBookContactsManager

    @Inject
    lateinit var dbContactManager: DBContactManager

    @Inject
    lateinit var dbContactsAccountsManager: DBContactsAccountsManager

    @Inject
    lateinit var companyDirectoryRequests: CompanyDirectoryRequests

    @Inject
    lateinit var webSocketInteractor: IWebSocketInteractor

    @Inject
    lateinit var preferences: Preferences

    init {
        // Injection runs in the constructor, so every lateinit field is set once construction
        // returns. Injector.component must therefore be ready before this class is instantiated.
        Injector.component.inject(this)
    }

    /**
     * LocalContactsAccount is the default, and each independent if can overwrite it. A type such
     * as "OTHER" matches none of them and yields a local account. Only the GOOGLE_ACCOUNT branch
     * passes the record itself into the account.
     */
    private fun realmAccToAcc(acc: RealmContactsAccount): IContactsAccount {
        var account: IContactsAccount = LocalContactsAccount(dbContactManager, dbContactsAccountsManager, cacheInteractor,
                dbActionManager)

        if (acc.type == "SYSTEM")
            account = SystemContactsAccount(dbContactManager, dbContactsAccountsManager, addressBookContactsManager,
                    contactInteractor, dbActionManager)

        if (acc.type == "GOOGLE_ACCOUNT")
            account = GoogleContactsAccount(dbContactManager, dbContactsAccountsManager, acc, appContext, cacheInteractor, fileUtils)


        if (acc.type == "COMPANY_DIRECTORY") {
            // blockingFirst blocks the calling thread until the preferences stream emits its first
            // API key. This happens for every COMPANY_DIRECTORY record that is converted.
            val apiKey = preferences.getApiKey().blockingFirst()
            account = CompanyDirectoryContactsAccount(dbContactManager, dbContactsAccountsManager,
                    companyDirectoryRequests, fileUtils, cacheInteractor, webSocketInteractor, apiKey)
        }

        return account
    }

    fun loadAvailableContactsAccounts(): List<IContactsAccount> {
        // Returns a single GoogleContactsAccount built with its no-argument constructor, not read
        // from the database.
        return listOf(GoogleContactsAccount())
    }

    /**
     * Copies four fields into a new record without saving it. Pass the result to addAccountToDB to
     * store it.
     */
    fun accountToRealmAccount(acc: IContactsAccount): RealmContactsAccount {
        return RealmContactsAccount().apply {
            isEnabled = acc.enable
            accountName = acc.accountName
            type = acc.type
            visible = acc.isVisible
        }
    }

    fun loadAllAccounts(): List<IContactsAccount> {
        val realmAccounts = dbContactsAccountsManager.getContactsAccounts()
        // Only visible is checked here. A hidden but enabled account is left out, while
        // loadEnabledAccounts checks isEnabled and ignores visible.
        return realmAccounts.filter { it.visible }.map { realmAccToAcc(it) }
    }

    fun loadEnabledAccounts(): List<IContactsAccount> {
        val realmAccounts = dbContactsAccountsManager.getContactsAccounts()
        return realmAccounts.filter { it.isEnabled }.map { realmAccToAcc(it) }
    }

    fun loadAccountsByType(type: String): List<IContactsAccount> {
        val realmAccounts = dbContactsAccountsManager.getContactsAccountsByType(type)
        return realmAccounts.map { realmAccToAcc(it) }
    }

    fun loadAccountByType(type: String): IContactsAccount? {
        // If several records share the type, only the first one returned is converted. No match
        // returns null.
        val account = dbContactsAccountsManager.getContactsAccountsByType(type).firstOrNull() ?: return null
        return realmAccToAcc(account)
    }

    fun loadAccountById(accId: Long): IContactsAccount? {
        val account = dbContactsAccountsManager.getContactsAccountById(accId) ?: return null
        return realmAccToAcc(account)
    }

    fun loadAccountByTypeAsync(type: String): Flowable<Optional<IContactsAccount>> {
        // Every emission is handled separately. An empty list becomes Optional.empty, otherwise
        // the first record is converted on the emitting thread, including the blocking API-key
        // read for company-directory records.
        return dbContactsAccountsManager.getContactsAccountsByTypeAsync(type)
                .map { if (it.isEmpty()) Optional.empty() else Optional.of(realmAccToAcc(it.first())) }
    }

    fun addAccountToDB(realmAccount: RealmContactsAccount): Long {

        // Returns the Long produced by createContactsAccount unchanged.
        return dbContactsAccountsManager.createContactsAccount(realmAccount)
    }

}
