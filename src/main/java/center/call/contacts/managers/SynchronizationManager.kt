/*
 * Serializes contact-account synchronizations: accounts are queued and started one at a time, and
 * listener events are posted to the main thread. syncNext() takes the next account under the
 * inSync flag. The account's own sync code must call endSync() or syncFailed() to clear the flag
 * and start the following account. The listener under key -1 hears every start and the end of the
 * whole queue.
 */
package center.call.contacts.managers

import android.os.Handler
import android.os.Looper
import center.call.contacts.behaviour.IContactsAccount
import center.call.contacts.behaviour.ISyncListener
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object SynchronizationManager {

    /**
     * IDs of accounts currently syncing, so a listener added mid-sync gets onSyncStart at once.
     */
    private val accounts = Collections.synchronizedSet(mutableSetOf<Long>())
    // The key -1 holds the universal listener
    private val accountListeners = ConcurrentHashMap<Long, ISyncListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val queue = ConcurrentLinkedQueue<IContactsAccount>()
    /**
     * compareAndSet on this flag lets only one caller at a time proceed past the start of
     * syncNext().
     */
    private var inSync = AtomicBoolean(false)

    @Volatile
    private var currentAccount: IContactsAccount? = null

    private fun beginSync(accId: Long) {
        accounts.add(accId)

        mainHandler.post {
            accountListeners[accId]?.onSyncStart()
            accountListeners[-1]?.onSyncStart()
        }
    }

    /**
     * When the queue is empty, this signals the universal end and clears the flag, then rechecks
     * the queue to catch an account added between the emptiness check and the reset.
     */
    private fun syncNext() {
        if (!inSync.compareAndSet(false, true)) return

        if (queue.isEmpty()) {
            mainHandler.post {
                accountListeners[-1]?.onSyncEnd()
            }
            currentAccount = null
            inSync.set(false)
            if (queue.isNotEmpty()) syncNext()
            return
        }

        val acc = queue.poll()
        currentAccount = acc
        val id = acc?.id
        if (id != null) beginSync(id) else inSync.set(false)
        // The flag stays set while the account syncs, unless its id was null, and completion
        // arrives later through endSync() or syncFailed().
        acc?.actions?.synchronizeAccount()
    }

    fun addListener(syncListener: ISyncListener, accId: Long) {
        accountListeners[accId] = syncListener
        if (accounts.contains(accId)) {
            // Invoked directly on the caller's thread rather than posted like the other events.
            syncListener.onSyncStart()
        }
    }

    fun addSyncToQueue(acc: IContactsAccount) {
        queue.add(acc)
        syncNext()
    }

    fun addUniversalListener(syncListener: ISyncListener) {
        accountListeners[-1] = syncListener
    }

    /**
     * Records the sync date on currentAccount, the account started last, not one looked up by
     * accId, then moves on to the next.
     */
    fun endSync(accId: Long) {
        accounts.remove(accId)

        mainHandler.post {
            accountListeners[accId]?.onSyncEnd()
        }

        currentAccount?.actions?.updateSyncDate()
        inSync.set(false)
        syncNext()
    }

    fun removeListener(accId: Long) {
        accountListeners.remove(accId)
    }

    fun removeUniversalListener() {
        accountListeners.remove(-1)
    }

    /**
     * Queues only synchronizable accounts last synced more than two hours ago; the conversion
     * truncates, so 2h59m counts as 2 and is skipped while 3h qualifies.
     */
    fun scheduleSynchronization(contactsAccounts: List<IContactsAccount>) {
        val currentTime = Date().time
        contactsAccounts
            .asSequence()
            .filter {
                it.actions.isSynchronisable()
            }.filter {
                TimeUnit.HOURS.convert(
                    currentTime - it.lastSyncDate,
                    TimeUnit.MILLISECONDS
                ) > 2
            }.forEach {
                addSyncToQueue(it)
            }
    }

    /**
     * Like endSync() but leaves the sync date unchanged, so the account stays eligible on the next
     * scheduling run.
     */
    fun syncFailed(accId: Long) {
        accounts.remove(accId)
        mainHandler.post {
            accountListeners[accId]?.onSyncEnd()
        }

        inSync.set(false)
        syncNext()
    }
}
