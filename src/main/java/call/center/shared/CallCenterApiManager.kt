/*
 * Sends this device's state to the call center server and pulls its configuration back, keeping
 * local SIP lines, accounts and the contact method in line with the server. Most outgoing patches
 * are rate limited by timestamps kept in a private SharedPreferences file, so repeated calls
 * within three minutes do nothing. Any 401 response tears down local account data, clears the API
 * key and empties that preferences file, so every limit opens again. Construction injects the
 * dependencies and then listens to the SIP line bus, turning line status changes into
 * putSipLineStatus calls. A configuration sync that succeeds ends with a contact method sync.
 */
package call.center.shared

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.MainThread
import call.center.shared.di.Injector
import call.center.shared.event.SyncConfigurationFinishedEvent
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.sip_line.SipLineBus
import center.call.corev2.events.sip_line.SipLineEvent
import center.call.domain.interactor.GetEnvironmentInfo
import center.call.domain.interactor.PatchContactMethod
import center.call.domain.interactor.PatchDevice
import center.call.domain.interactor.PatchDeviceOwner
import center.call.domain.interactor.PatchDeviceSipAccount
import center.call.domain.interactor.SendAvatarToServer
import center.call.domain.interactor.SyncConfiguration
import center.call.domain.model.SipLine
import center.call.domain.repository.ConfigurationRepository
import center.call.domain.repository.ContactMethodRepository
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.Preferences
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.adapter.rxjava2.HttpException

class CallCenterApiManager {

    @Inject
    lateinit var patchDeviceSipAccount: PatchDeviceSipAccount
    @Inject
    lateinit var patchCallCenterContactMethod: PatchContactMethod
    @Inject
    lateinit var sendAvatarToServer: SendAvatarToServer
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var sipLineBus: SipLineBus
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var contactsManager: ContactsManager
    @Inject
    lateinit var configurationRepository: ConfigurationRepository
    @Inject
    lateinit var syncConfiguration: SyncConfiguration
    @Inject
    lateinit var patchDevice: PatchDevice
    @Inject
    lateinit var patchDeviceOwner: PatchDeviceOwner
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory
    @Inject
    lateinit var companyDirectoryInteractor: ICompanyDirectoryInteractor
    @Inject
    lateinit var contactMethodRepository: ContactMethodRepository
    @Inject
    lateinit var getEnvironmentInfo: GetEnvironmentInfo

    /**
     * A private EventBus instance rather than the library default, so subscribers must register on
     * this field to receive SyncConfigurationFinishedEvent.
     */
    val eventBus = EventBus()

    /**
     * Holds the SIP line bus subscription, the per-event account lookups and avatar uploads.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Each of these three slots holds one request, so a new call disposes the previous in-flight
     * request before starting another.
     */
    private var patchDeviceOwnerDisposable: Disposable? = null
    private var patchDeviceDisposable: Disposable? = null
    private var syncConfigurationDisposable: Disposable? = null
    /**
     * Last SIP line event let through for each line id; it is read and written only after
     * observeOn(main thread), so no locking is used.
     */
    private val lastSipLinesEvents = HashMap<Long, SipLineEvent>()

    // An unauthorized response wipes the local configuration and the stored api settings
    private val wipeOn401 = Consumer<Throwable> { throwable ->
        if (throwable is HttpException && throwable.code() == 401) {
            // wipeData is a cold Flowable, so the teardown only runs because of this subscribe;
            // the resulting Disposable is not kept anywhere.
            wipeData()
                .subscribe({
                    LogWrapper.api(LogLevel.INFO, "Request error (401), wipe data")
                    // Clearing the whole file also drops every throttle timestamp, so the next
                    // patch or sync after a 401 goes out at once.
                    resetApiSettings()
                }, {
                    RxErrorHandler.handleOnError(it)
                })
        } else
            throwable.printStackTrace()
    }

    /**
     * Produces the value compared by isNeedToPatchSipLineStatus, e.g. online, enabled, code 200,
     * reason OK gives "true ; true ; 200 ; OK".
     */
    private fun getSipLineStatusParamsString(isOnline: Boolean, enabled: Boolean, code: Int?, reason: String?) =
        "$isOnline ; $enabled ; $code ; $reason"

    /**
     * A missing timestamp reads as 0, so the first call always passes; with last patch at
     * 1,000,000 and now 1,100,000 the gap of 100,000 ms is not above 180,000 and the patch is
     * skipped.
     */
    private fun isNeedToPatchDevice(): Boolean {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val lastPatch = preferences.getLong(PREFS_DEVICE_PATCH_KEY, 0)
        return (System.currentTimeMillis() - lastPatch) > MIN_DEVICE_PATCH_DELAY
    }

    private fun isNeedToPatchDeviceStatus(): Boolean {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val lastPatch = preferences.getLong(PREFS_DEVICE_STATUS_PATCH_KEY, 0)
        return (System.currentTimeMillis() - lastPatch) > MIN_DEVICE_STATUS_PATCH_DELAY
    }

    /**
     * A changed parameter string bypasses the time limit; an identical string is resent only once
     * 180,000 ms have passed. Keys are built per line, e.g. id 7 gives "7_lastSipLineStatusPatch".
     */
    private fun isNeedToPatchSipLineStatus(sipLineId: Long, sipLineParams: String): Boolean {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val lastPatchValue = preferences.getString(PREFS_SIPLINE_STATUS_PATCH_VALUE_KEY.format(sipLineId), "")
        if (lastPatchValue != sipLineParams) return true
        val lastPatch = preferences.getLong(PREFS_SIPLINE_STATUS_PATCH_KEY.format(sipLineId), 0)
        return (System.currentTimeMillis() - lastPatch) > MIN_SIPLINE_STATUS_PATCH_DELAY
    }

    private fun isNeedToUpdateConfiguration(): Boolean {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val lastUpdate = preferences.getLong(PREFS_SYNC_CONFIG_KEY, 0)
        return (System.currentTimeMillis() - lastUpdate) > MIN_CONFIG_UPDATE_DELAY
    }

    private fun resetApiSettings() {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    private fun setPatchContactMethodSettings() {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(PREFS_CONTACT_METHOD_PATCH_KEY, System.currentTimeMillis())
        editor.apply()
    }

    /**
     * Written by both patchDevice and patchDeviceOwnerAvatar, so an avatar patch also holds back
     * the next patchDevice for three minutes.
     */
    private fun setPatchDeviceSettings() {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(PREFS_DEVICE_PATCH_KEY, System.currentTimeMillis())
        editor.apply()
    }

    /**
     * Written only after putDeviceOnlineStatus completes, so a failed status patch is retried on
     * the next call.
     */
    private fun setPatchDeviceStatusSettings() {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(PREFS_DEVICE_STATUS_PATCH_KEY, System.currentTimeMillis())
        editor.apply()
    }

    /**
     * Time and parameter string are stored together so the next check compares against the last
     * values the server accepted.
     */
    private fun setPatchSipLineStatusSettings(sipLineId: Long, sipLineParams: String) {
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(
            PREFS_SIPLINE_STATUS_PATCH_KEY.format(sipLineId),
            System.currentTimeMillis()
        )
        editor.putString(PREFS_SIPLINE_STATUS_PATCH_VALUE_KEY.format(sipLineId), sipLineParams)
        editor.apply()
    }

    private fun setUpdateConfigurationSettings() {
        val timestamp = System.currentTimeMillis()
        val preferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putLong(PREFS_SYNC_CONFIG_KEY, timestamp)
        editor.apply()
    }

    /**
     * Events are grouped by line id and throttleLast keeps only the newest event per line in each
     * 150 ms window, then contact method events are dropped and exact repeats of the stored event
     * are filtered out on the main thread.
     */
    private fun subscribeToSipLineUpdateBus() {
        subscriptions.add(sipLineBus.toFlowable()
            .groupBy { event: SipLineEvent -> event.id }
            .flatMap { f -> f.throttleLast(150, TimeUnit.MILLISECONDS) }
            .filter{ event -> !event.isContactMethod }
            .observeOn(AndroidSchedulers.mainThread())
            .filter { event ->
                if (lastSipLinesEvents.containsKey(event.id)) {
                    val lastEvent = lastSipLinesEvents[event.id]
                    return@filter !(lastEvent != null && lastEvent == event)
                }
                true
            }
            .subscribe({
                // Stored as soon as it passes the filter, before the account is read, so the same
                // event arriving again is dropped whether or not a patch is sent.
                lastSipLinesEvents[it.id] = it
                var accountDisposable: Disposable? = null
                // firstOrError takes one snapshot of the current account; an empty Optional turns
                // into an empty Maybe and no patch is sent, and accounts with keepData set are
                // skipped.
                val disposable = accountManager
                    .currentAccount
                    .firstOrError()
                    .filter { it.isPresent && it.get() != null }
                    .map{ it.get() }
                    .doFinally { accountDisposable?.let { d -> subscriptions.delete(d) } }
                    .subscribe { account ->
                        if(!account.keepData)
                            putSipLineStatus(it.id, it.isOnline, it.enabled, it.code, it.reason, {}, {})
                    }
                accountDisposable = disposable
                subscriptions.add(disposable)
                // If the lookup finished synchronously, doFinally ran while accountDisposable was
                // still null and removed nothing, so the already disposed entry is removed here
                // instead.
                if (disposable.isDisposed) subscriptions.delete(disposable)
            }, {
                RxErrorHandler.handleOnError(it)
            }))
    }

    @SuppressLint("CheckResult")
    private fun syncContactMethod() {
        // Loads the remote contact method on io and handles it on the main thread; errors are only
        // printed, and the Disposable is not kept.
        contactMethodRepository.loadRemoteContactMethod()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                if(it.isPresent){
                    val localCallCenterContactMethod = contactMethodRepository.loadLocalContactMethod()

                    val remoteCallCenterContactMethod = it.get()

                    val contactMethodsIsValueEquals = when {
                        // A null on either side counts as different, which forces unregistering
                        // the local method (if any) and registering the remote one (if any).
                        localCallCenterContactMethod == null || remoteCallCenterContactMethod == null -> false
                        localCallCenterContactMethod.host != remoteCallCenterContactMethod.host -> false
                        localCallCenterContactMethod.password != remoteCallCenterContactMethod.password -> false
                        localCallCenterContactMethod.username != remoteCallCenterContactMethod.username -> false
                        localCallCenterContactMethod.enabled != remoteCallCenterContactMethod.enabled -> false
                        else -> true
                    }

                    val needReregister = !contactMethodsIsValueEquals

                    if(localCallCenterContactMethod != null && needReregister)
                        // The old line is unregistered before the save so it is not left
                        // registered with outdated host or credentials.
                        sipLinesManager.unregisterSipLine(localCallCenterContactMethod)

                    // The remote value is saved even when nothing changed; registration is wrapped
                    // in fromAction so it runs only after the save completes.
                    return@flatMapCompletable contactMethodRepository
                        .saveContactMethod(remoteCallCenterContactMethod)
                        .andThen(Completable.fromAction {
                            if(remoteCallCenterContactMethod != null && needReregister)
                                sipLinesManager.registerSipLine(remoteCallCenterContactMethod)
                        })
                }

                // An empty remote result leaves the local contact method and its registration
                // unchanged.
                return@flatMapCompletable Completable.complete()

            }
            .subscribe({}, { throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * Emits the API key that was in place before the wipe.
     */
    private fun wipeData(): Flowable<String> {
        LogWrapper.api(LogLevel.INFO, "Remove data of configuration")
        // defer runs the teardown at subscription time rather than when wipeData is called, in
        // this order: unregister all lines, wipe the account, wipe the lines, reset contact
        // default lines, then stop and remove the company directory.
        return Flowable.defer {
            sipLinesManager.unregisterAllSipLines()
            accountManager.wipeAccount()
            sipLinesManager.wipeSipLines()
            contactsManager.resetDefaultSipLinesForAllContacts()
            // The company directory steps run only when an account of that type loads; a null
            // result skips them.
            contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY")?.let { account ->
                LogWrapper.other(LogLevel.DEBUG, "[stop company directory synchronization")
                account.actions.stopRealTimeSynchronization()
                companyDirectoryInteractor.removeCompanyDirectory()
            }
            Flowable.just(Unit)
        }
            .delay(100, TimeUnit.MILLISECONDS)
            .map {
                // delay moves emission onto RxJava's computation scheduler by default, so this
                // blocking read does not run on the caller's thread; the key and timestamp are
                // cleared after the old key is read.
                val wipedApiKey = preferences.getApiKey().blockingFirst()
                preferences.setApiKey("")
                preferences.setTimestamp(0L)
                wipedApiKey
            }
    }

    init {
        // Injection must run first because the bus subscription reads the lateinit sipLineBus and
        // accountManager fields.
        Injector.component.inject(this)
        subscribeToSipLineUpdateBus()
    }

    /**
     * Not throttled; on success the patch time is recorded before postAction, and on error
     * errorAction runs before the error is logged.
     */
    fun patchCallCenterContactMethod(isEnabled: Boolean, postAction: () -> Unit, errorAction: () -> Unit) {
        patchCallCenterContactMethod.execute(PatchContactMethod.Params(isEnabled))
            .subscribe({
                LogWrapper.api(
                    LogLevel.INFO,
                    "call.center contact method patched with isEnabled: $isEnabled"
                )
                setPatchContactMethodSettings()
                postAction.invoke()
            }, {
                errorAction.invoke()
                RxErrorHandler.handleOnError(it)
            })
    }


    fun patchDevice(params: PatchDevice.Params) {
        // Returns silently when the last device patch was under 180,000 ms ago.
        if (!isNeedToPatchDevice()) return
        patchDeviceDisposable?.dispose()
        patchDeviceDisposable = patchDevice.execute(params)
            .subscribe({
                LogWrapper.api(LogLevel.INFO, "Device patched with $params")
                setPatchDeviceSettings()
            }, {
                // wipeOn401 handles the 401 case and prints every other error; those other errors
                // are also passed to RxErrorHandler.
                wipeOn401.accept(it)
                if (it !is HttpException || it.code() != 401)
                    RxErrorHandler.handleOnError(it)
            })
    }

    /**
     * Not throttled, but success records the device patch time; successListener runs only on
     * success.
     */
    fun patchDeviceOwnerAvatar(imageId: Int?, successListener: (() -> Unit)? = null) {
        patchDeviceOwnerDisposable?.dispose()
        patchDeviceOwnerDisposable = patchDeviceOwner.execute(PatchDeviceOwner.Params(imageId))
            .subscribe({
                setPatchDeviceSettings()
                successListener?.invoke()
            }, {
                wipeOn401.accept(it)
                if (it !is HttpException || it.code() != 401)
                    RxErrorHandler.handleOnError(it)
            })
    }

    fun patchSipLineIsEnabledStatus(
        sipLineId: Long,
        enabled: Boolean,
        postAction: () -> Unit,
        errorAction: () -> Unit
    ) {

        // Always reports the line as online (1) with the not-connected code and reason; no
        // throttle check is made and no SIP line timestamp is stored.
        patchDeviceSipAccount.execute(
            PatchDeviceSipAccount.Params(
                sipLineId,
                enabled,
                1,
                SipLine.CODE_NOT_CONNECTED,
                SipLine.REASON_NOT_CONNECTED
            )
        )
            .subscribe({
                LogWrapper.api(LogLevel.INFO, "SipLine patched with isEnabled: $enabled")
                postAction.invoke()
            }, {
                wipeOn401.accept(it)
                // errorAction runs for every error, including a 401 that has just started a wipe.
                errorAction.invoke()
                if (it !is HttpException || it.code() != 401)
                    RxErrorHandler.handleOnError(it)
            })
    }

    /**
     * The returned Completable does nothing until subscribed; it completes at once when throttled,
     * and onErrorResumeNext turns every failure into completion after wipeOn401 has seen it, so
     * callers never receive an error.
     */
    fun putDeviceOnlineStatus(isOnline: Boolean): Completable {
        val isNeedToPatchDeviceStatus = isNeedToPatchDeviceStatus()
        LogWrapper.api(
            LogLevel.INFO,
            "[CallCenterApiManager.putDeviceOnlineStatus] -> isNeedToPatchDeviceStatus: $isNeedToPatchDeviceStatus , isOnline: $isOnline"
        )
        if (!isNeedToPatchDeviceStatus()) return Completable.complete()
        return getEnvironmentInfo.asObservable()
            .flatMapCompletable { environmentInfo ->
                patchDevice.execute(
                    PatchDevice.Params(
                        environmentInfo.deviceType,
                        environmentInfo.appVersion,
                        null,
                        environmentInfo.appVersionCode,
                        environmentInfo.apiVersion,
                        environmentInfo.pushToken,
                        isOnline,
                        environmentInfo.os
                    )
                )
                    .doOnComplete {
                        LogWrapper.api(
                            LogLevel.INFO,
                            "[CallCenterApiManager.putDeviceOnlineStatus] -> result: done,  isOnline: $isOnline"
                        )
                        setPatchDeviceStatusSettings()
                    }
                    .doOnError(wipeOn401)
            }.onErrorResumeNext { Completable.complete() }
    }

    @MainThread
    fun putSipLineStatus(
        sipLineId: Long,
        isOnline: Boolean,
        enabled: Boolean,
        code: Int?,
        reason: String?,
        postAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        // Without both a code and a reason nothing is sent and nothing is stored.
        if(code == null || reason == null) return
        val params = getSipLineStatusParamsString(isOnline, enabled, code, reason)
        // enabled is part of the parameter string, so toggling it counts as a change and skips the
        // time limit.
        if (!isNeedToPatchSipLineStatus(sipLineId, params)) return
        patchDeviceSipAccount.execute(
            PatchDeviceSipAccount.Params(
                sipLineId,
                enabled,
                if (isOnline) 1 else 0,
                code,
                reason
            )
        )
            .subscribe({
                LogWrapper.api(LogLevel.INFO, "SipLine patched with isOnline: $isOnline")
                setPatchSipLineStatusSettings(sipLineId, params)
                postAction.invoke()
            }, {
                wipeOn401.accept(it)
                errorAction.invoke()
                if (it !is HttpException || it.code() != 401)
                    RxErrorHandler.handleOnError(it)
            })

    }

    /**
     * Uploads on io, then passes the returned image id to patchDeviceOwnerAvatar on the main
     * thread; successListener fires only after both steps succeed.
     */
    fun sendAvatarToServer(file: File?, successListener: (() -> Unit)? = null) {
        subscriptions.add(
            sendAvatarToServer.asObservable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    patchDeviceOwnerAvatar(it.response.id, successListener)
                }, {
                    wipeOn401.accept(it)
                    if (it !is HttpException || it.code() != 401)
                        RxErrorHandler.handleOnError(it)
                })
        )
    }

    fun syncConfiguration(
        isForce: Boolean = false,
        listener: (() -> Unit)? = null
    ) {
        // Read before the log line so the logged value matches the decision made below.
        val isNeedToUpdateConfiguration = isNeedToUpdateConfiguration()

        LogWrapper.api(
            LogLevel.INFO,
            "[CallCenterApiManager.syncConfiguration] -> isForce: $isForce , isNeedToUpdateConfiguration: $isNeedToUpdateConfiguration"
        )

        // isForce skips the time check, but any running sync is still disposed and replaced.
        if (!isForce && !isNeedToUpdateConfiguration) return
        syncConfigurationDisposable?.dispose()
        syncConfigurationDisposable = syncConfiguration.asObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                setUpdateConfigurationSettings()
                if (result is SyncConfiguration.Result.Synced) {
                    LogWrapper.api(LogLevel.INFO, "Configuration synced")
                    // Removed accounts are unregistered before new ones are registered, and the
                    // finished event is posted only when something changed.
                    result.accountsToUnregister.forEach { sipLinesManager.unregisterDeviceSipAccount(it) }
                    result.accountsToRegister.forEach { sipLinesManager.registerDeviceSipAccount(it) }
                    eventBus.post(SyncConfigurationFinishedEvent())
                } else {
                    LogWrapper.api(LogLevel.INFO, "Configuration matched")
                }
                listener?.invoke()
                // listener runs before the contact method sync starts and does not wait for it.
                syncContactMethod()
            }, {
                wipeOn401.accept(it)
                if (it !is HttpException || it.code() != 401)
                    RxErrorHandler.handleOnError(it)
            })
    }

    /**
     * Delays are compared to System.currentTimeMillis differences, so 180_000 means three minutes;
     * the %s in the SIP line keys is filled with the line id.
     */
    companion object {
        private const val PREFS_FILENAME = "api_settings.prefs"
        private const val PREFS_DEVICE_PATCH_KEY = "lastDevicePatch"
        private const val PREFS_CONTACT_METHOD_PATCH_KEY = "lastContactMethodPatch"
        private const val PREFS_DEVICE_STATUS_PATCH_KEY = "lastDeviceStatusPatch"
        private const val PREFS_SIPLINE_STATUS_PATCH_KEY = "%s_lastSipLineStatusPatch"
        private const val PREFS_SIPLINE_STATUS_PATCH_VALUE_KEY = "%s_lastSipLineStatusPatchValue"
        private const val PREFS_SYNC_CONFIG_KEY = "lastConfigurationUpdate"
        private const val MIN_DEVICE_PATCH_DELAY = 180_000
        private const val MIN_CONFIG_UPDATE_DELAY = 180_000
        private const val MIN_DEVICE_STATUS_PATCH_DELAY = 180_000
        private const val MIN_SIPLINE_STATUS_PATCH_DELAY = 180_000
    }

}
