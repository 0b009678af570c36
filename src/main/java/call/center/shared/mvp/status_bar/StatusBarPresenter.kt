/*
 * Drives a status bar view: it shows the current date, SIP line status, DND, smart DND, call
 * forwarding and recording flags, and picks which screen an account-status click opens. Each
 * attachView cancels earlier subscriptions and subscribes again to account changes, network change
 * events, the SIP line list and recording events, all delivered to viewState on the main thread.
 * The callbacks write loadedAccount, sipLinesAvailable and newKeepData, and clickAccountStatus
 * reads them. A repeating 10-second timer keeps the date fresh, and onDestroy disposes every
 * subscription.
 */
package call.center.shared.mvp.status_bar

import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.PublishBus
import center.call.corev2.events.recording.RecordingBus
import center.call.corev2.events.recording.RecordingEvent
import center.call.corev2.sip.CallManager
import center.call.domain.model.Account
import center.call.domain.model.SipLine

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.fenbeza.retrooptional.Optional

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

@InjectViewState
class StatusBarPresenter : MvpPresenter<StatusBarContract.View>(), StatusBarContract.Presenter {

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var recordingBus: RecordingBus

    @field:[Inject Named("NETWORK_CHANGED")]
    lateinit var networkChangedBus: PublishBus<Unit>

    @Inject
    lateinit var callManager: CallManager

    /**
     * Latest account from accountManager. It is null before the first emission or when the
     * Optional is empty, and clickAccountStatus then sends the user to authorization.
     */
    private var loadedAccount: Account? = null
    /**
     * True only while the latest SIP line list is non-empty.
     */
    private var sipLinesAvailable = false
    private var newKeepData = false

    /**
     * Holds the account and recording subscriptions. attachView clears it so it can take new
     * subscriptions, and only onDestroy disposes it for good.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Kept apart from the composite so attachView can dispose each one before subscribing again.
     */
    private var timeDisposable: Disposable? = null
    private var sipLinesSubscription: Disposable? = null
    private var networkSubscription: Disposable? = null

    /**
     * Injecting here fills the lateinit fields before attachView subscribes to any of them.
     */
    init {
        Injector.component.inject(this)
    }

    private fun loadSipLines() {
        compositeSubscription.add(
            Flowable.combineLatest(
                sipLinesManager.sipLinesObservable,
                networkChangedBus.flowable().startWith(Unit),
                BiFunction<List<SipLine>, Unit, List<SipLine>> { sipLines, _ -> sipLines }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onSipLinesLoaded(it) },
                    { RxErrorHandler.handleOnError(it) }
                )
        )
    }

    private fun onAccountLoaded(accountOptional: Optional<Account>) {
        // An empty Optional becomes null, and the else branch then resets every flag to false.
        loadedAccount = accountOptional.orElse(null)
        if (loadedAccount != null) {
            viewState.showDndIsActive(loadedAccount!!.isDND)
            viewState.showSmartDndIsActive(loadedAccount!!.isSmartDnd)
            viewState.showCallForwardingIsActive(loadedAccount!!.autoForwardingEnabled)
            setupRecording(loadedAccount!!)
        } else {
            viewState.showDndIsActive(false)
            viewState.showSmartDndIsActive(false)
            viewState.showCallForwardingIsActive(false)
            viewState.showRecordingEnabled(false)
        }
    }

    /**
     * Called from both the network and the SIP line subscriptions, so the last one to emit sets
     * the shown status.
     */
    private fun onSipLinesLoaded(sipLineList: List<SipLine>) {
        // Any line that keeps its data counts as a new-style keep-data setup
        newKeepData = sipLineList.find { it.keepData } != null
        if (sipLineList.isEmpty()) {
            sipLinesAvailable = false
            viewState.showNoAccount()
        } else {
            sipLinesAvailable = true
            viewState.showSipLinesStatus(sipLineList)
        }
    }

    /**
     * If a call is being recorded, the indicator is on. If there is no active call, the indicator
     * shows the account setting. An active call that is not recorded leaves the indicator
     * unchanged.
     */
    private fun setupRecording(account: Account) {
        if (callManager.haveCallInRecord()) {
            viewState.showRecordingEnabled(true)
        } else if (!callManager.haveActiveCall()) {
            viewState.showRecordingEnabled(account.recordCallEnabled)
        }
    }

    private fun subscribeForAccountChanges() {
        compositeSubscription.add(
            accountManager.currentAccount
                .throttleLast(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { accountOptional: Optional<Account> -> onAccountLoaded(accountOptional) },
                    { e -> RxErrorHandler.handleOnError(e) }
                )
        )
    }

    private fun subscribeForNetworkChanges() {
        // startWith(Unit) reads sipLinesManager.sipLines once right away. After that, each network
        // event reads the current list again.
        networkSubscription = networkChangedBus.flowable()
            .startWith(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSipLinesLoaded(sipLinesManager.sipLines) },
                { e -> RxErrorHandler.handleOnError(e) }
            )
    }

    private fun subscribeForSipLinesChanges() {
        sipLinesSubscription = sipLinesManager.sipLinesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSipLinesLoaded(it) },
                { e -> RxErrorHandler.handleOnError(e) }
            )
    }

    private fun subscribeToRecordingEvents() {
        compositeSubscription.add(
            recordingBus.toFlowable()
                .subscribeOn(Schedulers.io())
                .map { event: RecordingEvent -> event.isEnabled }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enabled: Boolean -> viewState.recordingStateChanged(enabled) },
                    { e: Throwable -> RxErrorHandler.handleOnError(e) }
                )
        )
    }

    override fun clickAccountStatus() {
        // For example, a non-null account with keepData false, no lines and no keepData line goes
        // to the website. A null account goes to authorization. An account with keepData goes to
        // the old settings screen. Any line list or keepData line opens the SIP line status
        // screen.
        if (loadedAccount == null) {
            viewState.showAuthorizationScreen()
        } else {
            if (loadedAccount!!.keepData) {
                viewState.showOldSipAccountSettingsScreen()
            } else {
                if (newKeepData || sipLinesAvailable) {
                    viewState.showSipLinesStatusScreen()
                } else {
                    viewState.navigateToCallCenterWebSite()
                }
            }
        }
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
        timeDisposable?.dispose()
        sipLinesSubscription?.dispose()
        networkSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        // Shows the date once, before the first attach starts the timer.
        viewState.showDate(System.currentTimeMillis())
    }

    override fun attachView(view: StatusBarContract.View?) {
        super.attachView(view)
        viewState.showDate(System.currentTimeMillis())
        // Refresh the shown date every 10 seconds
        timeDisposable?.dispose()
        // timer plus repeat emits about every 10 seconds, and observeOn moves each tick to the
        // main thread.
        timeDisposable = Observable.timer(10, TimeUnit.SECONDS)
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewState.showDate(System.currentTimeMillis()) }
        // Clearing and disposing before subscribing again stops each re-attach from doubling the
        // callbacks.
        compositeSubscription.clear()
        sipLinesSubscription?.dispose()
        networkSubscription?.dispose()
        subscribeForAccountChanges()
        subscribeForNetworkChanges()
        subscribeForSipLinesChanges()
        subscribeToRecordingEvents()
    }
}
