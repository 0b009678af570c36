/*
 * Loads the full company directory over the API, stores it for one account, then starts a web
 * socket for later updates. synchronizeAccount skips the load while the socket reports connected.
 * Otherwise it fetches on an io thread and handles the result on the main thread. Every outcome (a
 * present result, an empty one, or an error) calls SynchronizationManager.endSync(accId) and
 * disposes the subscription, so the sync for this account is always closed out.
 * stopRealTimeSynchronization only stops the socket.
 */
package center.call.contacts.actions

import center.call.contacts.behaviour.IContactsAccountActions
import center.call.contacts.managers.CompanyDirectoryApiManager
import center.call.contacts.managers.SynchronizationManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.model.CompanyDirectoryContacts
import center.call.domain.repository.IWebSocketInteractor

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.fenbeza.retrooptional.Optional

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CompanyDirectoryAccountActions(
    private val accId: Long,
    private val dbContactManager: DBContactManager,
    private val apiManager: CompanyDirectoryApiManager,
    private val webSocketInteractor: IWebSocketInteractor
) : IContactsAccountActions {
    override fun isDeletable(): Boolean = false
    override fun isClearable(): Boolean = false
    override fun isSynchronisable(): Boolean = true
    override val canEditAvatar: Boolean = false

    override fun synchronizeAccount() {
        // When the socket is connected, the sync is ended at once and no request is made.
        if (webSocketInteractor.checkSocketConnectionState()) {
            SynchronizationManager.endSync(accId)
            LogWrapper.core(
                LogLevel.INFO,
                "[CompanyDirectory.synchronizeAccount]: operation skipped because full directory is loaded and socket connected"
            )
            return
        }
        // Each call makes a fresh CompositeDisposable so the callbacks can dispose their own
        // subscription once a result arrives.
        val disposable = CompositeDisposable()
        disposable.add(
            apiManager.load()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { directory: Optional<CompanyDirectoryContacts> ->
                        if (directory.isPresent) {
                            LogWrapper.core(
                                LogLevel.INFO,
                                "CompanyDirectory: full directory loaded (count: ${directory.get().directoryContacts.size}, timestamp: ${directory.get().directoryTimestamp})"
                            )
                            SynchronizationManager.endSync(accId)
                            dbContactManager.saveContactListAsync(
                                directory.get().directoryContacts,
                                accId
                            )
                            // The socket is launched with the directory timestamp only on a
                            // present result, after the async save has been started.
                            webSocketInteractor.launchWebSocket(directory.get().directoryTimestamp)
                            disposable.dispose()
                        } else {
                            // An empty result is logged, then the sync is ended and the subscription
                            // disposed.
                            LogWrapper.core(LogLevel.INFO, "CompanyDirectory: full directory is not loaded")
                            SynchronizationManager.endSync(accId)
                            disposable.dispose()
                        }
                    },
                    { error ->
                        run {
                            SynchronizationManager.endSync(accId)
                            disposable.dispose()
                            // The error is forwarded only after the sync is ended and the
                            // subscription disposed.
                            RxErrorHandler.handleOnError(error)
                        }
                    })
        )
    }

    /**
     * These operations do nothing for this account, and isDeletable and isClearable both report
     * false.
     */
    override fun updateSyncDate() {}
    override fun clearAccount() {}
    override fun removeAccount(callBack: () -> Unit) {}
    override fun setEnabled(isEnabled: Boolean) {}
    override fun stopRealTimeSynchronization() {
        webSocketInteractor.stopWebSocket()
    }
}
