/*
 * Keeps an in-memory, observable list of SIP lines mirrored from the database, starts and stops
 * their registrations through the account manager, and turns the account manager's registration
 * callbacks into line statuses, retries and bus notifications. Stored rows pass through
 * mergeSipLines into sipLineList, which hands each change to a behavior relay read by
 * sipLinesObservable. A registration result goes through updateSipAccountWithState, which saves
 * the status to the list and the database, schedules a delayed retry for service, connection and
 * timeout errors, and reports the line on SipLineBus. Retry state lives in three concurrent
 * collections and is reset when the network goes offline.
 */
package center.call.corev2.data.sip_lines

import center.call.corev2.data.account.AccountIdentityAdapter
import center.call.corev2.events.NetworkChangedBus
import center.call.corev2.events.network.INetworkListener
import center.call.corev2.events.sip_line.SipLineBus
import center.call.corev2.utils.NetworkUtil
import center.call.corev2.utils.ObservableArrayList
import center.call.dbv2.manager.sip_line.SipLineDBManager
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.NetworkProtocol
import center.call.domain.model.SipLine
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.syranix.sip.behavior.AccountRegistrationStateChangeListener
import com.syranix.sip.behavior.IAccountIdentity
import com.syranix.sip.behavior.IAccountManager
import com.syranix.sip.model.SipAccount
import com.syranix.sip.wrapper.pjsip.NetworkHelper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The manager is its own registration listener: init passes it to sipAccountManager, so the four
 * overridden callbacks below receive the account manager's registration events.
 */
class SipLinesManager(
    private val dbSipLineManager: SipLineDBManager,
    private val sipLineBus: SipLineBus,
    private val sipAccountManager: IAccountManager,
    private val networkChangeBus: NetworkChangedBus,
    private val networkUtil: NetworkUtil,
    private val networkListener: INetworkListener,
) : AccountRegistrationStateChangeListener {

    companion object {
        /**
         * Seconds to wait before each retry, indexed by the attempt count: at most five retries in
         * a series, 2 + 4 + 8 + 16 + 32 = 62 seconds of delay in total.
         */
        private val DELAYS_FOR_RETRY = arrayOf(2L, 4L, 8L, 16L, 32L)
    }

    /**
     * The lambda forwards the list it is handed to sipLinesRelay, declared below; the init block
     * that first fills this list must stay after that declaration, since Kotlin runs initializers
     * and init blocks in source order.
     */
    private val sipLineList = ObservableArrayList<SipLine> {
        sipLinesRelay.accept(it)
    }

    private val mReconnectLines: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Exposes the same set object, not a copy, so readers see later additions and removals.
     */
    val reconnectLines: Set<Long> = mReconnectLines

    /**
     * Starts with an empty list, and as a behavior relay replays the latest list to each new
     * subscriber.
     */
    private val sipLinesRelay: BehaviorRelay<List<SipLine>> =
        BehaviorRelay.createDefault(emptyList())
    /**
     * Retries already scheduled per attempts key; the value is the next index into
     * DELAYS_FOR_RETRY.
     */
    private val sipLineAttempts = ConcurrentHashMap<String, Int>()
    /**
     * True while a retry for that key waits on its delay or on the network; failures in that
     * window schedule nothing new.
     */
    private val sipLineProgress = ConcurrentHashMap<String, Boolean>()

    private var isIpV4only = false

    /**
     * After this, the next failure of any line starts again at the 2-second delay.
     */
    internal fun clearRetry() {
        mReconnectLines.clear()
        sipLineAttempts.clear()
        sipLineProgress.clear()
    }

    init {
        // Filled synchronously first, so lookups work before the asynchronous database stream
        // emits.
        sipLineList.addAll(dbSipLineManager.getAllSipLinesAsBlocking())
        sipAccountManager.setOnAccountRegistrationStateChangeListener(this)
        dbSipLineManager.getAllSipLines().subscribe({
            LogWrapper.core(LogLevel.INFO, "subscription: sipLines " + " changed")
            mergeSipLines(it, sipLineList)
        }, {
            RxErrorHandler.handleOnError(it)
        })

        GlobalScope.launch {
            networkListener.getStateFlow().collect {
                // Offline drops retry state before unregistering, so old attempt counts do not
                // carry over; states other than online and offline are ignored.
                when (it) {

                    INetworkListener.InternetState.ONLINE -> {
                        updateRegistrations()
                    }

                    INetworkListener.InternetState.OFFLINE -> {
                        clearRetry()
                        unregisterAllSipLines()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Searches a fresh database read, not sipLineList, so the result is not the in-memory
     * instance.
     */
    private fun findSipLineByDeviceSipAccount(deviceSipAccount: DeviceSipAccount): SipLine? {
        return getSipLinesAsBlocking().find { it.equalsAcc(deviceSipAccount) }
    }

    /**
     * Lines with the same username, password, host and port share one key, and so one attempt
     * counter and progress flag.
     */
    private fun getSipLineAttemptsKey(sipLine: SipLine): String {
        return "${sipLine.username}:${sipLine.password}:${sipLine.host}:${sipLine.port}"
    }

    private fun mergeSipLines(
        sipLinesFromDb: List<SipLine>,
        currentSipLines: ObservableArrayList<SipLine>
    ) {
        // Database rows carry no live registration state, so status and connectionIPVer are copied
        // from the in-memory line with the same id; lines absent from the new list are dropped by
        // the replacement.
        sipLinesFromDb.forEach { sipLineFromDb ->
            currentSipLines.find { it.id == sipLineFromDb.id }?.let {
                sipLineFromDb.status = it.status
                sipLineFromDb.connectionIPVer = it.connectionIPVer
            }
        }
        currentSipLines.replaceWith(sipLinesFromDb)
    }


    private fun notifyAboutSipLineStatusChanged(
        sipLine: SipLine,
        code: Int? = null,
        reason: String? = null,
        ignoreStatus: Boolean = false
    ) {
        sipLineBus.onSipLineChanged(
            sipLine.id,
            sipLine.status == SipAccountStatus.Registered,
            !sipLine.disabledByUser,
            code,
            reason,
            sipLine.isContactMethod,
            ignoreStatus = ignoreStatus
        )
    }

    // Schedules a delayed re-registration (waiting for network); returns false once all retry delays are used up
    private fun retryRegisterSipLine(sipLine: SipLine): Boolean {
        val key = getSipLineAttemptsKey(sipLine)
        // A pending retry for this key counts as scheduled: true is returned without a new timer
        // or attempt.
        if (sipLineProgress[key] ?: false) {
            return true
        }

        val attempt = sipLineAttempts[key] ?: 0

        mReconnectLines.add(sipLine.id)
        // Attempt 5 is past the last index: the counter resets to 0 and the line leaves
        // mReconnectLines, so the next failure starts a fresh series at 2 seconds.
        if (attempt >= DELAYS_FOR_RETRY.size) {
            sipLineAttempts[key] = 0
            mReconnectLines.remove(sipLine.id)
            return false
        }

        // Example: attempt 2 waits DELAYS_FOR_RETRY[2] = 8 seconds and stores 3 for the next
        // failure.
        val delay = DELAYS_FOR_RETRY[attempt]
        sipLineAttempts[key] = attempt + 1
        sipLineProgress[key] = true
        // combineLatest with take(1) fires once, after the delay and after one network event has
        // passed the filter. The startWith Unit passes if the device is connected at subscription;
        // otherwise the stream waits for a NetworkChangedBus event seen while connected.
        // Connectivity is checked as each event arrives, not when the delay ends.
        Flowable.combineLatest(
            Flowable.just(sipLine).delay(delay, TimeUnit.SECONDS),
            networkChangeBus.flowable().startWith(Unit).filter {
                networkUtil.isNetworkConnected()
            }, { sl, _ -> sl }
        ).take(1)
            .observeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _sipLine ->
                sipLineProgress[key] = false
                // Unregistering first replaces any existing registration; a line disabled by the
                // user meanwhile is skipped, though its attempt count stays.
                if (!_sipLine.disabledByUser) {
                    LogWrapper.core(
                        LogLevel.INFO,
                        "[SipLinesManager] Line: ${sipLine.name}, Reconnection Attempt #$attempt, Delay: $delay sec"
                    )
                    unregisterSipLine(_sipLine)
                    registerSipLine(_sipLine)
                }
            }, {
                RxErrorHandler.handleOnError(it)
            })
        return true
    }

    private fun updateSipAccountWithState(
        accIdentify: IAccountIdentity,
        state: SipAccountStatus,
        code: Int? = null,
        reason: String? = null
    ) {

        // Lines with id -1 get no status change, save, retry or notification.
        getSipLineByAccountIdentity(accIdentify)?.let { sipLine ->
            if (sipLine.id == -1L) return
            sipLine.status = state
            saveSipLine(sipLine)

            // Only these three statuses retry; authorization, client and other errors get no
            // automatic retry.
            if (setOf(
                    SipAccountStatus.ServiceUnavailable,
                    SipAccountStatus.ConnectionError,
                    SipAccountStatus.TimeoutError
                ).contains(sipLine.status)
            ) {
                retryRegisterSipLine(sipLine)
            }
            // InProgress is saved but not reported on the bus.
            if (state != SipAccountStatus.InProgress) {
                notifyAboutSipLineStatusChanged(sipLine, code, reason)
            }
        }
    }

    val defaultSipLine: SipLine?
        get() = sipLineList.firstOrNull { it.default }
    val linesFromDataBaseObservable: Flowable<List<SipLine>>
        get() = dbSipLineManager.getAllSipLines()

    /**
     * When both sides have an instance id, the ids decide; otherwise the parameter strings are
     * compared. The first matching line wins.
     */
    @Synchronized
    fun getSipLineByAccountIdentity(accIdentity: IAccountIdentity): SipLine? {
        val indexSipLine =
            sipLineList.map { AccountIdentityAdapter(it) }.indexOfFirst {
                val sameInstance =
                    if ((accIdentity.getInstanceId() != null && it.getInstanceId() != null)) accIdentity.getInstanceId() == it.getInstanceId() else (accIdentity.getParametersString() == it.getParametersString())
                return@indexOfFirst sameInstance
            }
        // No match gives index -1, and getOrNull(-1) returns null.
        return sipLineList.getOrNull(indexSipLine)
    }

    fun getSipLineById(sipLineId: Long): SipLine? = sipLineList.find { it.id == sipLineId }
    val sipLines: List<SipLine> get() {
        return sipLineList
    }

    /**
     * Reads the database on the calling thread, so the objects returned are separate from
     * sipLineList and their runtime fields may differ.
     */
    fun getSipLinesAsBlocking(): List<SipLine> {
        return dbSipLineManager.getAllSipLinesAsBlocking()
    }

    /**
     * Sorted by ascending priority on each emission; the underlying list keeps database order, and
     * only the newest list is kept under backpressure.
     */
    val sipLinesObservable: Flowable<List<SipLine>> get() {
        return sipLinesRelay.toFlowable(BackpressureStrategy.LATEST)
            .map { sipLines ->
                sipLines.sortedBy { it.priority }
            }
    }

    fun isSipLineRegistered(sipLineId: Long?): Boolean {
        if (sipLineId == null) return false
        val sipLine = sipLineList.find { it.id == sipLineId }
        return sipLine?.status == SipAccountStatus.Registered
    }

    fun makeSipLineDefault(sipLine: SipLine) {
        val oldDefaultSipLine = defaultSipLine
        val newDefaultSipLine = getSipLineByAccountIdentity(AccountIdentityAdapter(sipLine))
        // Nothing changes when no line is default yet or the given line is not in memory.
        if (oldDefaultSipLine == null || newDefaultSipLine == null) {
            return
        }

        // The old flag is cleared before the new one is set, so re-making the current default
        // clears and restores its flag, saving and notifying twice.
        oldDefaultSipLine.default = false
        saveSipLine(oldDefaultSipLine)
        notifyAboutSipLineStatusChanged(oldDefaultSipLine, ignoreStatus = true)

        newDefaultSipLine.default = true
        saveSipLine(newDefaultSipLine)
        notifyAboutSipLineStatusChanged(newDefaultSipLine, ignoreStatus = true)
    }

    override fun onAccountRegistered(accIdentify: IAccountIdentity, code: Int, reason: String) {
        val sipLine = getSipLineByAccountIdentity(accIdentify) ?: return
        mReconnectLines.remove(sipLine.id)
        // Resets the attempt counter so a later failure starts at 2 seconds; the progress flag is
        // left as it is.
        sipLineAttempts.remove(getSipLineAttemptsKey(sipLine))
        LogWrapper.core(LogLevel.INFO, "onAccountRegistered[accName: ${accIdentify.getName()}, code: $code, reason: $reason]")
        updateSipAccountWithState(accIdentify, SipAccountStatus.Registered, code, reason)
    }

    override fun onAccountUnregistered(accIdentify: IAccountIdentity, code: Int, reason: String) {
        LogWrapper.core(LogLevel.INFO, "onAccountUnregistered[accName: ${accIdentify.getName()}, code: $code, reason: $reason]")
        val sipLine = getSipLineByAccountIdentity(accIdentify) ?: return
        // After an authorization or client error the status is kept instead of becoming
        // Unregistered; only disabledByUser is reset and saved, with no bus notification.
        if (sipLine.status == SipAccountStatus.AuthorizationError || sipLine.status == SipAccountStatus.ClientError) {
            sipLine.disabledByUser = false
            saveSipLine(sipLine)
        } else
            updateSipAccountWithState(accIdentify, SipAccountStatus.Unregistered, code, reason)
    }

    override fun onRegistrationFailed(accIdentify: IAccountIdentity, code: Int, reason: String) {
        LogWrapper.core(LogLevel.INFO, "onRegistrationFailed[accName: ${accIdentify.getName()}, code: $code, reason: $reason]")

        // Failures while offline change nothing: no status, retry or IP-version flag.
        if (!networkUtil.isNetworkConnected()) {
            return
        }

        // Timeouts and server errors: try the other IP version on the next registration
        when (code) {
            // Codes 408, 480, 500, 502, 503 and 504 make the next registerSipLine switch IP
            // version on a dual-stack host.
            408, 480, 500 -> {
                getSipLineByAccountIdentity(accIdentify)?.needChangeIPVer = true
            }
            504, 503, 502 -> {
                getSipLineByAccountIdentity(accIdentify)?.needChangeIPVer = true
            }
        }

        // First match wins: 403 on a contact-method line is ConnectionError; 401, 403, 407
        // AuthorizationError; other 4xx except 480, 483, 408 ClientError; 500, 502, 503
        // ServiceUnavailable; other 5xx except 504, any 6xx, and 480 ConnectionError; 504 and 408
        // TimeoutError; anything else, such as 483, OtherError. Example: 486 becomes ClientError
        // and the account is unregistered.
        val sipLine = getSipLineByAccountIdentity(accIdentify) ?: return

        if (code == 403 && sipLine.isContactMethod) {
            updateSipAccountWithState(
                accIdentify,
                SipAccountStatus.ConnectionError,
                code,
                reason
            )
        } else if (code in setOf(401, 403, 407)) {
            updateSipAccountWithState(
                accIdentify,
                SipAccountStatus.AuthorizationError,
                code,
                reason
            )
            sipAccountManager.unregisterAccount(accIdentify)
        } else if (code in 400..499 && code !in setOf(401, 403, 407, 480, 483, 408)) {
            updateSipAccountWithState(accIdentify, SipAccountStatus.ClientError, code, reason)
            sipAccountManager.unregisterAccount(accIdentify)
        } else if (code in setOf(500, 502, 503)) {
            updateSipAccountWithState(
                accIdentify,
                SipAccountStatus.ServiceUnavailable,
                code,
                reason
            )
        } else if (code in 500..599 && code !in setOf(500, 502, 503, 504) || code in 600..699 || code == 480) {
            updateSipAccountWithState(accIdentify, SipAccountStatus.ConnectionError, code, reason)
        } else if (code in setOf(504, 408)) {
            updateSipAccountWithState(accIdentify, SipAccountStatus.TimeoutError, code, reason)
        } else {
            updateSipAccountWithState(accIdentify, SipAccountStatus.OtherError, code, reason)
        }
    }

    override fun onRegistrationProgress(accIdentify: IAccountIdentity) {
        LogWrapper.core(LogLevel.INFO, "onRegistrationProgress[accName: ${'$'}${accIdentify.getName()}]")
        updateSipAccountWithState(accIdentify, SipAccountStatus.InProgress)
    }

    fun registerAllEnabledSipLines() {
        LogWrapper.core(LogLevel.INFO, "registerAllEnabledSipLines")
        // Registered and in-progress lines are skipped, unlike updateRegistrations, which
        // re-registers every enabled line.
        sipLines.filter { !it.disabledByUser }.filter {
            it.status != SipAccountStatus.Registered && it.status != SipAccountStatus.InProgress
        }.forEach {
            registerSipLine(it)
        }
    }

    fun registerDeviceSipAccount(deviceSipAccount: DeviceSipAccount) {
        LogWrapper.core(LogLevel.INFO, "registerDeviceSipAccount $deviceSipAccount")
        registerSipLine(findSipLineByDeviceSipAccount(deviceSipAccount) ?: return)
    }

    fun registerSipLine(sipLine: SipLine) {
        LogWrapper.core(LogLevel.INFO, "[SipLinesManager] registerSipLine $sipLine")
        // A missing or non-numeric port becomes null.
        val port = sipLine.port?.toIntOrNull()

        // Registration happens inside this callback, once the host's IP support and SRV record are
        // known; the line object is updated there too.
        NetworkHelper.checkIpVersion(
            sipLine.host,
            sipLine.protocol == NetworkProtocol.TCP
        ) { ipVersion, isHasSRV ->


            // Host supports both versions and the last attempt failed: switch to the other version
            if (ipVersion == "Ipv4and6" && sipLine.needChangeIPVer) {
                // Example: stored "Ipv6" with the flag set gives "Ipv4" for this attempt; an empty
                // value starts at "Ipv6". Other stored values stay unchanged.
                if (sipLine.connectionIPVer.isEmpty()) {
                    sipLine.connectionIPVer = "Ipv6"
                } else if (sipLine.connectionIPVer == "Ipv6") {
                    sipLine.connectionIPVer = "Ipv4"
                } else if (sipLine.connectionIPVer == "Ipv4") {
                    sipLine.connectionIPVer = "Ipv6"
                }
            } else {
                sipLine.connectionIPVer = ipVersion

            }

            LogWrapper.core(LogLevel.INFO, "[SipLinesManager] ipVersion: $ipVersion, isHasSRV: $isHasSRV")

            // The switch request is consumed by this attempt whichever version was picked.
            sipLine.needChangeIPVer = false

            // "Ipv4and6" becomes "Ipv6" and "None" becomes "Ipv4", so neither value reaches the
            // account.
            sipLine.connectionIPVer = when (sipLine.connectionIPVer) {
                "Ipv4and6" -> {
                    "Ipv6"
                }

                "None" -> {
                    "Ipv4"
                }

                else -> sipLine.connectionIPVer
            }


            // When isIpV4only is set it overrides every choice above.
            sipLine.connectionIPVer =
                if (isIpV4only) "Ipv4" else sipLine.connectionIPVer

            // With an SRV record the configured port is dropped and null is passed instead.
            val account = SipAccount(
                sipLine.username,
                sipLine.username,
                sipLine.password,
                sipLine.host,
                if (isHasSRV) null else port,
                sipLine.instanceId,
                sipLine.protocol == NetworkProtocol.TCP,
                sipLine.fromUserName,
                sipLine.fromDisplayName,
                sipLine.sipProxyAddress,
                sipLine.connectionIPVer
            )

            // The passed line may be a separate copy, such as one from the database lookup. The
            // version is written back to the in-memory line with the same id.
            val findSipLine = sipLines.find { it.id == sipLine.id }
            findSipLine?.connectionIPVer = sipLine.connectionIPVer

            sipAccountManager.registerAccount(account)

        }
    }

    /**
     * Upsert by id: a new id is appended, a known id replaces the object at its position, then the
     * line is written to the database.
     */
    fun saveSipLine(sipLine: SipLine) {
        val index = sipLineList.indexOfFirst { it.id == sipLine.id }
        if (index == -1) {
            sipLineList.add(sipLine)
        } else {
            sipLineList[index] = sipLine
        }
        dbSipLineManager.saveSipLine(sipLine)
    }

    /**
     * Statuses are not touched here; they change only as the account manager reports each
     * unregistration through the callbacks.
     */
    fun unregisterAllSipLines() {
        LogWrapper.core(LogLevel.INFO, "unregisterAllSipLines")
        sipAccountManager.unregisterAllAccounts()
    }

    fun unregisterDeviceSipAccount(deviceSipAccount: DeviceSipAccount) {
        LogWrapper.core(LogLevel.INFO, "unregisterDeviceSipAccount $deviceSipAccount")
        sipAccountManager.unregisterAccount(AccountIdentityAdapter(deviceSipAccount))
    }

    fun unregisterSipLine(sipLine: SipLine) {
        LogWrapper.core(LogLevel.INFO, "unregisterSipLine $sipLine")
        sipAccountManager.unregisterAccount(AccountIdentityAdapter(sipLine))
    }

    fun updateRegistrations() {
        unregisterAllSipLines()
        // Every enabled line registers anew: the statuses still read Registered until the
        // unregistrations are reported.
        sipLines.filter { !it.disabledByUser }.forEach { registerSipLine(it) }
    }

    /**
     * Memory and database are cleared; retry counters and reconnectLines are left as they are.
     */
    fun wipeSipLines() {
        sipLineList.clear()
        dbSipLineManager.deleteAll()
    }
}
