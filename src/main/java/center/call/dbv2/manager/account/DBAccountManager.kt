/*
 * Maps stored Realm account records to domain Account objects and back. It also serves the stored
 * account as a live stream and as a one-off read. The stream combines the first stored account
 * with a separate query of open notes, and writes run as asynchronous transactions that look the
 * record up by account id.
 */
package center.call.dbv2.manager.account

import center.call.domain.model.Account
import center.call.domain.model.Call
import center.call.realmmodels.RealmAccount
import center.call.realmmodels.RealmNote

import com.fenbeza.retrooptional.Optional

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.realm.Realm
import io.realm.RealmResults

class DBAccountManager {
    /**
     * Flowable.using opens a default Realm per subscription and closes it on disposal; results
     * that are not yet loaded or no longer valid are skipped.
     */
    private fun accountWatch(): Flowable<RealmResults<RealmAccount>> {
        return Flowable.using({ Realm.getDefaultInstance() }, {
            it.where(RealmAccount::class.java)
                .findAll()
                .asFlowable()
                .filter { t -> t.isLoaded && t.isValid }
        }, { it.close() })
    }

    /**
     * A null record yields a default Account. If a getter throws IllegalArgumentException, copying
     * stops there: fields assigned before it keep their values and the rest stay at their
     * defaults.
     */
    private fun createAccountFromRealm(realmAccount: RealmAccount?): Account {
        val account = Account()

        realmAccount?.let {
            try {
                account.id = it.id
                account.timestamp = it.timestamp
                account.deviceName = it.deviceName
                account.deviceUuid = it.uuid
                account.isContactMethodEnabled = it.isContactMethodEnabled
                account.personName = it.personName
                account.image = it.image
                account.keepData = it.isKeepData
                account.isDND = it.isDND
                account.isSmartDnd = it.isSmartDnd
                account.autoForwardingEnabled = it.isAutoForwardingEnabled
                account.autoForwardingNumber = it.autoForwardingNumber
                account.recordCallEnabled = it.isRecordCallEnabled
            } catch (ignore: IllegalArgumentException) {
            }
        }

        return account
    }

    /**
     * The id is not written, so the record keeps its stored identity; every other mapped field,
     * including the device uuid, is overwritten from the domain object.
     */
    private fun fillRealmAccountWithAccountData(realmAccount: RealmAccount, account: Account) {
        realmAccount.timestamp = account.timestamp
        realmAccount.deviceName = account.deviceName
        realmAccount.personName = account.personName
        realmAccount.image = account.image
        realmAccount.isKeepData = account.keepData
        realmAccount.isDND = account.isDND
        realmAccount.isSmartDnd = account.isSmartDnd
        realmAccount.isAutoForwardingEnabled = account.autoForwardingEnabled
        realmAccount.autoForwardingNumber = account.autoForwardingNumber
        realmAccount.isRecordCallEnabled = account.recordCallEnabled
        realmAccount.isContactMethodEnabled = account.isContactMethodEnabled
        realmAccount.uuid = account.deviceUuid
    }

    /**
     * Counts only notes stored under account id 1 that are not completed, whichever account is
     * current.
     */
    private fun notesWatch(): Flowable<RealmResults<RealmNote>> {
        return Flowable.using({ Realm.getDefaultInstance() }, { realm ->
            realm.where(RealmNote::class.java)
                    .equalTo("accountId", 1)
                    .and()
                    .equalTo("isCompleted", false)
                    .findAll()
                    .asFlowable()
                    .filter { t -> t.isLoaded && t.isValid }
        }, { it.close() })
    }

    /**
     * Example: with notes [completed, open, open] activeNotes is 2; a call counts toward
     * missedCalls only if it is of the missed type, not viewed and not blocked.
     */
    private fun realmAccountToAccount(realmAccount: RealmAccount): Account {
        val account = createAccountFromRealm(realmAccount)

        account.activeNotes = realmAccount.notes.filter { !it.isCompleted }.size
        // Call type 3 is a missed call
        account.missedCalls = realmAccount.calls.filter {
            it.callType == Call.TYPE_MISSED && !it.isViewed && !it.isBlocked
        }.size

        return account
    }

    fun deleteAll() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val realmAccount = transactionRealm.where(RealmAccount::class.java).findAll()
                realmAccount.deleteAllFromRealm()
            }
        }
    }

    fun getCurrentAccount(): Flowable<Optional<Account>> {
        // combineLatest emits only after both streams have emitted once, then again whenever
        // either changes; Optional.empty signals that no account is stored.
        return Flowable.combineLatest(
                accountWatch(),
                notesWatch(),
                BiFunction { realmAccounts, activeNotes ->
                    val account = realmAccounts.firstOrNull()?.let { realmAccount ->
                        val a = realmAccountToAccount(realmAccount)

                        // Replaces the count taken from the account's own notes with the size of
                        // the separate note query, so the stream also reacts to note changes.
                        a.activeNotes = activeNotes.size

                        return@let a
                    }

                    if (account == null) {
                        return@BiFunction Optional.empty<Account>()
                    }

                    return@BiFunction Optional.of(account)
                }
        )
    }

    /**
     * Reads the first account on the calling thread and returns null when none exists; here
     * activeNotes comes from the account's own notes, not from the account-1 note query.
     */
    fun getCurrentAccountBlocking(): Account? {
        return Realm.getDefaultInstance().use { realm ->
            realm.where(RealmAccount::class.java)
                    .findFirst()?.let(this::realmAccountToAccount)
        }
    }

    /**
     * Looks up the record by account.id inside a background transaction; if no record has that id,
     * nothing is written.
     */
    fun updateAccount(account: Account) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val realmAccount = transactionRealm.where(RealmAccount::class.java).equalTo("id", account.id).findFirst()

                if (realmAccount != null) {
                    fillRealmAccountWithAccountData(realmAccount, account)

                    transactionRealm.copyToRealmOrUpdate(realmAccount)
                }
            }
        }
    }
}
