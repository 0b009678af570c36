/*
 * Stores and reads the account through DBAccountManager and tells listeners when the stored
 * account has been wiped.
 */
package center.call.corev2.data.account

import center.call.dbv2.manager.account.DBAccountManager
import center.call.domain.model.Account

import com.fenbeza.retrooptional.Optional

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class AccountManager(
    private val dbAccountManager: DBAccountManager
) {

    private val mSubject = PublishSubject.create<Boolean>()
    /**
     * Wipe events are delivered on the Android main thread; a PublishSubject replays nothing, so
     * only subscribers present at the wipe see it.
     */
    val onWipe: Observable<Boolean> = mSubject.observeOn(AndroidSchedulers.mainThread())

    fun saveAccount(account: Account) {
        updateAccount(account)
    }

    private fun updateAccount(account: Account) {
        dbAccountManager.updateAccount(account)
    }

    val currentAccount: Flowable<Optional<Account>>
        get() = dbAccountManager.getCurrentAccount()

    fun wipeAccount() {
        dbAccountManager.deleteAll()
        // The signal is sent only after deleteAll has returned.
        mSubject.onNext(true)
    }

    val currentAccountBlocking: Account?
        get() = dbAccountManager.getCurrentAccountBlocking()
}
