/*
 * Presenter for the main screen: it reacts to screen lifecycle, permission results, bus events and
 * user actions by sending commands through viewState. Dependencies are injected at construction.
 * onFirstViewAttach registers on two event buses and subscribes to call errors, and onDestroy
 * disposes those subscriptions and unregisters. startApp and stopApp tell the SIP and WebSocket
 * services whether the UI is active. Runtime permission results are routed either to contact
 * synchronization or to a microphone relay. Avatar changes always update the current account
 * through AccountManager, either after a server call succeeds or after a download finishes.
 */
package call.center.shared.mvp.main

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity
import android.content.Context
import android.content.Intent

import call.center.shared.CallCenterApiManager
import call.center.shared.di.Injector
import call.center.shared.event.CallInitiatedEvent
import call.center.shared.event.SyncConfigurationFinishedEvent
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.service.SipService
import call.center.shared.service.WebSocketService
import call.center.shared.telecom.CallCenterTelecomApi
import call.center.shared.utils.FileUtils
import call.center.shared.utils.PhotoUtil

import center.call.contacts.accounts.SystemContactsAccount
import center.call.contacts.managers.SynchronizationManager
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.entity.VersionStatus
import center.call.domain.interactor.GetConfiguration
import center.call.domain.repository.ContactMethodRepository
import center.call.domain.repository.IContactsInteractor
import center.call.domain.repository.Preferences

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxrelay2.PublishRelay
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * rxPermissions comes from the constructor, and every other dependency is filled in by Injector in
 * the init block.
 */
@InjectViewState
class MainPresenter(private val rxPermissions: RxPermissions) : MvpPresenter<MainView>() {

    companion object {
        /**
         * Compared with preferences.cancelationCounter(): with value 1, a counter of 0 passes
         * false to the view and a counter of 1 or more passes true.
         */
        const val BOUNDARY_CANCELABLE_COUNTER = 1
    }

    @Inject
    lateinit var interactor: MainContract.Interactor
    @Inject
    lateinit var networkUtil: NetworkUtil
    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var callManager: CallManager
    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager
    /**
     * Queued for synchronization each time READ_CONTACTS is reported as granted.
     */
    @Inject lateinit var systemContactsAccount: SystemContactsAccount
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var apiManager: CallCenterApiManager
    @Inject
    lateinit var photoUtil: PhotoUtil
    @Inject
    lateinit var fileUtils: FileUtils
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var getConfiguration: GetConfiguration
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var contactsInteractor: IContactsInteractor
    @Inject
    lateinit var contactMethodRepository: ContactMethodRepository
    @Inject
    lateinit var telecomApiManager: CallCenterTelecomApi

    /**
     * Used to send UI started and stopped actions to the services.
     */
    @Inject
    lateinit var context: Context

    /**
     * Holds the latest runtime permission request; startApp disposes it before starting a new one,
     * so only one request stream is live.
     */
    private var permissionSubscription: Disposable? = null
    /**
     * Holds the latest configuration lookup started by refreshAppUpdateStatus and is disposed in
     * onDestroy.
     */
    private var configDisposable: Disposable? = null
    private var callBusSubscription: Disposable? = null

    /**
     * Emits Unit each time RECORD_AUDIO is reported as granted.
     */
    private val microphonePermissionSubject = PublishRelay.create<Unit>()

    init {
        // Runs before any other member is used, so the lateinit fields are set before
        // onFirstViewAttach or any public method reads them.
        Injector.component.inject(this)
    }

    /**
     * Returns true only when some SIP line has status Registered; an empty list gives false.
     */
    private fun atLeastOneLineIsConnected(): Boolean {
        val sipLines = sipLinesManager.sipLines
        return if (sipLines.isNotEmpty()) {
            sipLines.any { line ->
                line.status == SipAccountStatus.Registered
            }
        } else false
    }

    /**
     * Reads the current account once and skips it when absent or without an image. If the image
     * path is not a file on disk, the avatar is downloaded and the account is saved with the local
     * file's absolute path.
     */
    private fun checkAvatar() {
        accountManager.currentAccount.firstOrError()
                .filter { it.isPresent && it.get() != null }
                .map { it.get() }
                .subscribe { account ->
                    if (account.image == null)
                        return@subscribe
                    if (!fileUtils.isFileOnDisk(account.image!!))
                        fileUtils.downloadAndSaveAvatarObservable(account.image!!)
                                .subscribe { file ->
                                    account.image = file.absolutePath
                                    accountManager.saveAccount(account)
                                }
                }
    }

    /**
     * Needs both network connectivity and at least one registered line, whichever line that is.
     */
    private fun hasConnection() = networkUtil.isNetworkConnected && atLeastOneLineIsConnected()

    private fun onContactsPermissionResult(permissionGranted: Boolean) {
        if (permissionGranted)
            SynchronizationManager.addSyncToQueue(systemContactsAccount)
    }

    /**
     * A denial shows the permissions error dialog, and a grant emits on
     * microphonePermissionSubject.
     */
    private fun onMicrophonePermissionResult(permissionGranted: Boolean) {
        if (!permissionGranted) {
            viewState.showPermissionsErrorDialog()
        } else {
            microphonePermissionSubject.accept(Unit)
        }
    }

    /**
     * Called once per requested permission. WRITE_CONTACTS matches no branch, so its result is
     * ignored.
     */
    private fun onPermissionResult(permission: Permission) {
        when (permission.name) {
            RECORD_AUDIO -> onMicrophonePermissionResult(permission.granted)
            READ_CONTACTS -> onContactsPermissionResult(permission.granted)
        }
    }

    private fun refreshAppUpdateStatus() {
        // Observed on the main thread so the viewState calls run there. An empty Optional or any
        // other version status does nothing, and errors go to RxErrorHandler.
        configDisposable = getConfiguration.asObservable(GetConfiguration.Params(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ optional ->
                    optional.doIfPresent { configuration ->
                        when (configuration.device.versionStatus) {
                            VersionStatus.UpgradeDesirable -> {
                                viewState.showUpgradeDesirable()
                            }
                            VersionStatus.UpgradeRequired -> {
                                viewState.showUpgradeRequired()
                            }
                            else -> {
                            }
                        }
                    }
                }, { t ->
                    RxErrorHandler.handleOnError(t)
                })
    }

    private fun showCallLimitError() {
        viewState.showCallLimitError()
    }

    private fun startContactAccountsRealTimeSynchronization() {
        // Only the company directory account is queued here; a null from the factory skips the
        // queueing.
        val companyDirectoryContactsAccount = contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY")
        if (companyDirectoryContactsAccount != null) {
            SynchronizationManager.addSyncToQueue(companyDirectoryContactsAccount)
        }
    }

    private fun startContactAccountsSynchronization() {
        // Schedules every enabled account except SYSTEM, which is queued after the contacts
        // permission, and COMPANY_DIRECTORY, which is queued in
        // startContactAccountsRealTimeSynchronization.
        SynchronizationManager.scheduleSynchronization(contactsAccountsFactory.loadEnabledAccounts().filter { it.type != "SYSTEM" && it.type != "COMPANY_DIRECTORY" })
    }

    /**
     * A refusal raises the counter that decides the argument passed to
     * askDisplayOverOtherAppsPermission on the next first attach.
     */
    fun acceptDisplayOverscreenPermission(accepted: Boolean) {
        if (!accepted) {
            preferences.incrementCancelationCounter()
        } else {
            viewState.showDisplayOverscreenSettings()
        }
    }

    /**
     * Sets the flag checked in onFirstViewAttach, so the prompt is no longer shown, and resets the
     * refusal counter.
     */
    fun cancelDisplayPermissionAndNotAsk() {
        preferences.setNotAskDisplayPermissionAgain()
        preferences.dropCancelationCaounter()
    }

    /**
     * Delivered on the main thread, and only while registered on one of the buses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallInitiated(event: CallInitiatedEvent) {
        viewState.navigateToMain()
    }

    /**
     * No default line, an empty line name, no network, or no registered line at all each show the
     * no lines dialog. Otherwise, an unregistered default line opens the line chooser with the
     * number. For example, if the default line is unregistered but another line is registered, the
     * chooser is shown. If the default line is registered, nothing is shown.
     */
    fun onCallIntentError(callNumber: String) {
        sipLinesManager.defaultSipLine?.let { line ->
            if (line.name.isEmpty() || !hasConnection()) {
                viewState.showNoSipLinesDialog()
            } else if (line.status != SipAccountStatus.Registered) {
                viewState.showSipLineChooseDialog(callNumber)
            }
        } ?: viewState.showNoSipLinesDialog()
    }

    /**
     * Undoes everything onFirstViewAttach set up: the subscriptions are disposed and both buses
     * are unregistered.
     */
    override fun onDestroy() {
        LogWrapper.ui(LogLevel.DEBUG, "[MainPresenter:onDestroy]")
        permissionSubscription?.dispose()
        configDisposable?.dispose()
        callBusSubscription?.dispose()
        eventBus.unregister(this)
        apiManager.eventBus.unregister(this)
    }

    override fun onFirstViewAttach() {
        // Runs first, before any preference is read below.
        interactor.initDefaultPreferences()
        eventBus.register(this)
        apiManager.eventBus.register(this)
        // Every emission shows the call limit error, whatever its value.
        callBusSubscription = callManager
            .errorPublisher
            .subscribe {
                showCallLimitError()
            }
        // Skipped once cancelDisplayPermissionAndNotAsk has stored the do not ask flag.
        if (!preferences.isNotAskDisplayPermission()) {
            viewState.askDisplayOverOtherAppsPermission(preferences.cancelationCounter() >= BOUNDARY_CANCELABLE_COUNTER)
        }
        checkAvatar()
        startContactAccountsSynchronization()
    }

    fun onParseUriError() {
        viewState.showParseIntentError()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncConfigurationFinishedEvent(event: SyncConfigurationFinishedEvent) {
        // Each finished configuration sync starts a new version check.
        refreshAppUpdateStatus()
    }

    fun processPickedImage(requestCode: Int, data: Intent?, activity: Activity) {
        // When photoUtil returns null, no editor is opened.
        photoUtil.processPickedImage(requestCode, data, activity)?.let { imageFile ->
            viewState.showAvatarEditorForImage(imageFile.absolutePath)
        }
    }

    fun processSavedImage(file: File) {
        // The account is updated only when sendAvatarToServer calls back. The local file's
        // absolute path then replaces the account image.
        apiManager.sendAvatarToServer(file) {
            accountManager.currentAccount.firstOrError()
                    .filter { it.isPresent && it.get() != null }
                    .map { it.get() }
                    .subscribe { account ->
                        account.image = file.absolutePath
                        accountManager.saveAccount(account)
                    }
        }
    }

    fun removePhoto() {
        // The server avatar is cleared first, and the local image is set to null only in that
        // call's callback.
        accountManager.currentAccount.firstOrError()
                .filter { it.isPresent && it.get() != null }
                .map { it.get() }
                .subscribe { account ->
                    apiManager.patchDeviceOwnerAvatar(null) {
                        account.image = null
                        accountManager.saveAccount(account)
                    }
                }
    }

    fun startApp() {
        // Tells the SIP service the UI is active, then queues company directory sync and requests
        // permissions.
        SipService.actionUiStarted(context)
        startContactAccountsRealTimeSynchronization()
        permissionSubscription?.dispose()
        // requestEach emits one Permission for each of the three names, and each one goes to
        // onPermissionResult.
        permissionSubscription = rxPermissions
            .requestEach(RECORD_AUDIO, READ_CONTACTS, WRITE_CONTACTS)
            .subscribe({ permission ->
                onPermissionResult(permission)
            }, { t ->
                RxErrorHandler.handleOnError(t)
            })
    }


    fun startCaptureImage(activity: Activity) {
        photoUtil.startCaptureImage(activity)
    }

    fun startPickPhotoDialog(activity: Activity) {
        photoUtil.startPickPhotoDialog(activity)
    }

    fun stopApp() {
        // Mirrors startApp for the services and also reports the device offline; an error from
        // that report is only printed.
        SipService.actionUiStopped(context)
        WebSocketService.stopServiceDueToUiInactivity(context)
        apiManager.putDeviceOnlineStatus(false)
                .subscribe(
                        {
                        },
                        { t ->
                            t.printStackTrace()
                        })
    }

    fun stopContactAccountsRealTimeSynchronization() {
        val companyDirectoryContactsAccount = contactsAccountsFactory.loadAccountByType("COMPANY_DIRECTORY")
        // Nothing happens when the account is missing or has no actions.
        companyDirectoryContactsAccount?.actions?.stopRealTimeSynchronization()
    }

    fun stopPlayIncomingRingtone() {
        callCenterAudioManager.stopPlayIncomingRing()
    }

    override fun attachView(view: MainView?) {
        super.attachView(view)
        // The audio manager is told about each view attach after Moxy attaches it.
        callCenterAudioManager.uiStarted(view)
    }

    override fun detachView(view: MainView?) {
        super.detachView(view)
        // The audio manager is told about each view detach after Moxy detaches it.
        callCenterAudioManager.uiStopped(view)
    }
}
