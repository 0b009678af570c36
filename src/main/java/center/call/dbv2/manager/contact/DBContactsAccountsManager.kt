/*
 * Keeps contacts-account records in the default Realm. It seeds the LOCAL and SYSTEM accounts,
 * creates, reads, updates and deletes accounts, and removes an account's contacts through
 * DBContactManager.deleteContactSync inside the same write transaction. Each method opens its own
 * Realm instance and closes it with use, so the read methods return unmanaged copies made by
 * copyFromRealm, which stay usable after the instance is closed. Writes run synchronously with
 * executeTransaction or in the background with executeTransactionAsync, so after an async update
 * returns, the change may not yet be visible. The Flowable query instead keeps its Realm open
 * until the stream ends.
 */
package center.call.dbv2.manager.contact

import center.call.realmmodels.RealmAction
import center.call.realmmodels.RealmContact
import center.call.realmmodels.RealmContactsAccount
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.kotlin.where
import java.util.Date
import javax.inject.Inject

class DBContactsAccountsManager @Inject constructor(
    private val contactManager: DBContactManager
) {

    /**
     * Checks LOCAL and SYSTEM separately and inserts only the one that is absent, so repeated
     * calls add nothing once both exist.
     */
    fun createBaseContactsAccounts() {
        Realm.getDefaultInstance().use { realm ->
            if (realm.where<RealmContactsAccount>().equalTo("type", "LOCAL").count() == 0L) {
                // The new id is the number of accounts already stored; on an empty table LOCAL
                // gets 0, then the second count is 1, so SYSTEM gets 1.
                val id = realm.where<RealmContactsAccount>().count()

                val contactsAccount = RealmContactsAccount().apply {
                    this.id = id
                    type = "LOCAL"
                    lastSyncDate = 0
                    isEnabled = true
                    visible = true
                    accountName = "Local contacts"
                }

                realm.executeTransaction {
                    it.copyToRealm(contactsAccount)
                }
            }
            if (realm.where<RealmContactsAccount>().equalTo("type", "SYSTEM").count() == 0L) {
                val id = realm.where<RealmContactsAccount>().count()

                val contactsAccount = RealmContactsAccount().apply {
                    this.id = id
                    type = "SYSTEM"
                    lastSyncDate = 0
                    isEnabled = true
                    visible = true
                    accountName = "System contacts"
                }

                realm.executeTransaction {
                    it.copyToRealm(contactsAccount)
                }
            }
        }
    }

    // Returns the highest id found before insertion; the new account is stored with id + 1
    fun createContactsAccount(account: RealmContactsAccount): Long {
        var id = -1L
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // max returns null on an empty table, so the first account gets id 0 and the
                // method returns -1; with stored ids 0, 1 and 4 the new account gets 5 and 4 is
                // returned.
                id = it.where<RealmContactsAccount>().max("id")?.toLong() ?: -1
                account.id = id + 1
                // The caller's lastSyncDate is overwritten with 0, the same value the seeded
                // accounts start with.
                account.lastSyncDate = 0
                it.copyToRealm(account)
            }
        }
        return id
    }

    /**
     * Runs in the background; the callback fires on success and on failure alike, and a missing id
     * or a LOCAL or SYSTEM account is a silent no-op that still counts as success.
     */
    fun deleteContactsAccount(accountId: Long, callback: () -> Unit) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync({ transactionRealm ->

                val contacts =
                    transactionRealm.where<RealmContactsAccount>().equalTo("id", accountId).findFirst()
                contacts?.let {
                    if (contacts.type != "LOCAL" && contacts.type != "SYSTEM") {
                        val realmContacts =
                            transactionRealm.where<RealmContact>()
                                .equalTo("contactsAccount.id", contacts.id).findAll()
                        // The contacts and the account are deleted in one transaction, so an
                        // exception part way through cancels the whole deletion.
                        realmContacts.forEach { contact ->
                            contactManager.deleteContactSync(contact, transactionRealm)
                        }
                        contacts.deleteFromRealm()
                    }
                }
            }, {
                callback.invoke()

            }, { error ->
                callback.invoke()
                LogWrapper.other(
                    LogLevel.ERROR,
                    "[DBContactsAccountsManager:deleteContactsAccount] -> ${error.message.orEmpty()}",
                    error,
                )
            })
        }
    }

    /**
     * Returns a detached copy of the first COMPANY_DIRECTORY account, or null if none exists.
     */
    fun getCompanyDirectoryContactsAccount(): RealmContactsAccount? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<RealmContactsAccount>().equalTo("type", "COMPANY_DIRECTORY")
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Each pair adds an equality condition on the field it names, and the conditions combine with
     * AND.
     */
    fun getContactAccountByParam(vararg params: Pair<String, Any?>): List<RealmContactsAccount> {
        return Realm.getDefaultInstance().use { realm ->
            val query = realm.where<RealmContactsAccount>()

            for (item in params) {

                // Only String, Int and Long values filter. A null or any other type, such as a
                // Boolean, is skipped, so ("type", "LOCAL") with ("isEnabled", true) matches every
                // LOCAL account.
                val anyValue = item.second

                if ((anyValue is String)) {
                    query.equalTo(item.first, anyValue)
                }

                if ((anyValue is Int)) {
                    query.equalTo(item.first, anyValue)
                }

                if ((anyValue is Long)) {
                    query.equalTo(item.first, anyValue)
                }

            }
            realm.copyFromRealm(query.findAll())
        }
    }

    fun getContactsAccountById(id: Long): RealmContactsAccount? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<RealmContactsAccount>().equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    fun getContactsAccounts(): List<RealmContactsAccount> {
        return Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where<RealmContactsAccount>().findAll())
        }
    }

    fun getContactsAccountsByType(type: String): List<RealmContactsAccount> {
        return Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where<RealmContactsAccount>().equalTo("type", type).findAll())
        }
    }

    /**
     * Emits a new list each time the matching accounts change, dropping results that are not yet
     * loaded. The listed objects are managed rather than copied, so they are tied to this Realm
     * and its thread. The Realm closes when the stream terminates or is disposed.
     */
    fun getContactsAccountsByTypeAsync(type: String): Flowable<List<RealmContactsAccount>> {
        return Flowable.using(
            { Realm.getDefaultInstance() },
            { realm ->
                realm.where<RealmContactsAccount>().equalTo("type", type).findAll()
                    .asFlowable()
                    .filter { it.isLoaded }
                    .map { it.toList() }
            },
            { realm -> realm.close() }
        )
    }

    /**
     * Returns a detached copy of the first LOCAL account, or null before
     * createBaseContactsAccounts has run.
     */
    fun getLocalRealmContactsAccount(): RealmContactsAccount? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<RealmContactsAccount>().equalTo("type", "LOCAL")
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    fun getSystemRealmContactsAccount(): RealmContactsAccount? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where<RealmContactsAccount>().equalTo("type", "SYSTEM")
                .findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Deletes the contacts but keeps the account. Unlike deleteContactsAccount, it does not
     * exclude LOCAL or SYSTEM accounts and gives no completion callback.
     */
    fun removeContactsForAccount(accountId: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val contacts =
                    it.where<RealmContact>()
                        .equalTo("contactsAccount.id", accountId).findAll()

                contacts.forEach { contact ->
                    contactManager.deleteContactSync(contact, it)
                }
            }
        }
    }

    /**
     * Runs synchronously and reads only account.id. Fields changed on the passed object are not
     * stored, except for isEnabled through the parameter.
     */
    fun setEnableContactsAccount(account: RealmContactsAccount, isEnabled: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where<RealmContactsAccount>().equalTo("id", account.id).findFirst()?.let {
                    it.isEnabled = isEnabled
                }
            }
        }
    }

    /**
     * Runs in the background; an unknown id leaves the database unchanged and reports nothing.
     */
    fun updateContactAccountAuthStateById(id: Long, authState: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val contacts =
                    it.where<RealmContactsAccount>().equalTo("id", id).findFirst()
                contacts?.authState = authState
            }
        }
    }

    fun updateContactAccountNameById(id: Long, name: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val contacts = it.where<RealmContactsAccount>().equalTo("id", id).findFirst()
                contacts?.let { acc ->
                    acc.accountName = name
                }
            }
        }
    }

    /**
     * Both fields change in the same transaction, so no reader sees the new token with the old
     * auth state.
     */
    fun updateContactAccountTokenAndAuthStateById(id: Long, token: String, authState: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val contacts = it.where<RealmContactsAccount>().equalTo("id", id).findFirst()
                contacts?.let { acc ->
                    acc.authToken = token
                    acc.authState = authState
                }
            }
        }
    }

    fun updateContactAccountTokenById(id: Long, token: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val contacts = it.where<RealmContactsAccount>().equalTo("id", id).findFirst()
                contacts?.let { acc ->
                    acc.authToken = token
                }
            }
        }
    }

    /**
     * Copies only isEnabled and type from the given object onto the stored account with the same
     * id; the name, token, auth state and sync date stay as stored.
     */
    fun updateContactsAccount(account: RealmContactsAccount) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.where<RealmContactsAccount>().equalTo("id", account.id).findFirst()
                    ?.let {
                        it.isEnabled = account.isEnabled
                        it.type = account.type
                    }
            }
        }
    }

    fun updateSyncDateForAccountById(accountId: Long) {
        // The timestamp is taken when the method is called, before the background transaction
        // runs, so it can be slightly earlier than the commit.
        val date = Date().time
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                val account = it.where<RealmContactsAccount>().equalTo("id", accountId).findFirst()
                account?.lastSyncDate = date
            }
        }
    }

    /**
     * The background counterpart of the synchronous overload above. Disabling also clears the
     * actions of the account's contacts, which enabling does not restore.
     */
    fun setEnableContactsAccount(accountId: Long, isEnabled: Boolean) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {

                val contactsAccount = it.where<RealmContactsAccount>().equalTo("id", accountId).findFirst()
                contactsAccount?.let { acc ->
                    acc.isEnabled = isEnabled
                    // Leaves only the lambda, not the transaction, so the new isEnabled value is
                    // still committed and the account's actions stay as they are.
                    if (isEnabled) return@executeTransactionAsync

                    // A disabled account loses the actions of all its contacts
                    val relatedContact = it.where<RealmContact>().equalTo("contactsAccount.id", acc.id)
                        .findAll().map { contact ->
                            contact.id
                        }.toTypedArray()

                    // Actions are matched by contactId against the ids of contacts whose
                    // contactsAccount is this account.
                    it.where<RealmAction>().`in`("contactId", relatedContact).findAll()
                        .deleteAllFromRealm()
                }
            }
        }
    }

    companion object {
        const val TAG = "ContactsAccountsManager"
    }
}
