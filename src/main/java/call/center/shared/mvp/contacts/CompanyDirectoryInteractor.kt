/*
 * Keeps a hidden company directory contacts account in the database in step with a stored
 * preference, and queues that account for synchronization. tryAddCompanyDirectory reads the
 * preference and looks up the existing account, then either builds a new one through
 * createCompanyDirectory or deletes it through removeCompanyDirectory. startSync works on its own:
 * it posts to the main thread, asks the contacts accounts factory for the account of the same type
 * and hands it to the synchronization manager.
 */
package call.center.shared.mvp.contacts

import android.os.Handler
import android.os.Looper

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory

import center.call.contacts.managers.SynchronizationManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.Preferences
import center.call.realmmodels.RealmContactsAccount

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import javax.inject.Inject

class CompanyDirectoryInteractor @Inject constructor(
    private val dbContactsAccountsManager: DBContactsAccountsManager,
    private val preferences: Preferences,
    private val contactsAccountsFactory: ContactsAccountsFactory
) : ICompanyDirectoryInteractor {

    /**
     * Builds an enabled but invisible account with a zero last sync date and hands it to the
     * accounts manager to store.
     */
    private fun createCompanyDirectory() {
        val account = RealmContactsAccount().apply {
            // This type string must match the one that removeCompanyDirectory and startSync look
            // up, or those calls will not find the account.
            type = "COMPANY_DIRECTORY"
            lastSyncDate = 0L
            isEnabled = true
            visible = false
            accountName = "Company directory"
        }
        dbContactsAccountsManager.createContactsAccount(account)
    }

    /**
     * Deletes only the first account of this type; with none, firstOrNull yields null and nothing
     * happens. The item is cast to RealmContactsAccount to read its id, and the lambda is the
     * delete's completion callback, which only logs.
     */
    override fun removeCompanyDirectory() {
        dbContactsAccountsManager.getContactsAccountsByType("COMPANY_DIRECTORY")
            .firstOrNull()
            ?.let {
                dbContactsAccountsManager.deleteContactsAccount(
                    (it as RealmContactsAccount).id,
                    {
                        LogWrapper.other(LogLevel.INFO, "[CompanyDirectoryInteractor:removeCompanyDirectory] -> company directory deleted")
                    }
                )
            }
    }

    fun startSync() {
        LogWrapper.other(LogLevel.DEBUG, "[CompanyDirectoryInteractor:startSync] ")
        // The factory lookup and queueing run later on the main thread, not on the caller's
        // thread; if the factory returns null, nothing is queued.
        Handler(Looper.getMainLooper()).post {
            contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY")?.let {
                LogWrapper.other(LogLevel.DEBUG, "[CompanyDirectoryInteractor:startSync] -> $it")
                SynchronizationManager.addSyncToQueue(it)
            }
        }
    }

    /**
     * Reconciles the account with the preference. No account while the preference is enabled
     * creates one, and an existing account while it is disabled removes it; the two matching cases
     * do nothing. For example, with the preference on, the first call creates the account and a
     * second call finds it and stops.
     */
    override fun tryAddCompanyDirectory() {
        val enabledCompanyDirectory = preferences.isEnabledCompanyDirectory()
        // run is Kotlin's scope function on the new Handler, so the block executes at once on the
        // calling thread and is not posted.
        Handler(Looper.getMainLooper()).run {
            val contactsAccount = dbContactsAccountsManager.getCompanyDirectoryContactsAccount()
            LogWrapper.other(LogLevel.DEBUG, "[CompanyDirectoryInteractor:tryAddCompanyDirectory] -> account: $contactsAccount, " +
                    " enabled: $enabledCompanyDirectory")
            if (contactsAccount == null && enabledCompanyDirectory) {
                LogWrapper.other(LogLevel.DEBUG, "[CompanyDirectoryInteractor:tryAddCompanyDirectory] -> add CD")
                createCompanyDirectory()
            } else if (contactsAccount != null && !enabledCompanyDirectory){
                removeCompanyDirectory()
                LogWrapper.other(LogLevel.DEBUG, "[CompanyDirectoryInteractor:tryAddCompanyDirectory] -> remove CD")
            }
        }
    }
}
