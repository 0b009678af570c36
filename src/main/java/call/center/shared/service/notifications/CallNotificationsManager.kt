/*
 * Turns call and screen state into call notifications, overlays and launched call activities. Two
 * streams are built the same way: a call list from CallHistoryManager (active calls, or incoming
 * calls throttled to 100 ms) is combined with whether the app UI is in front and whether the
 * keyguard is locked, deduplicated, and handled on the main thread by processActiveCalls or
 * processIncomingCalls. The UI and lock flags arrive through relays fed by uiStarted and
 * lockScreenEvents. processIncomingCalls stores the first incoming call in callToAnswer, which the
 * overlay click callbacks answer, decline or open.
 */
package call.center.shared.service.notifications

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import call.center.shared.BaseCallCenterApp
import call.center.shared.ext.canDrawOverlays
import call.center.shared.ext.isInteractiveCompat
import call.center.shared.service.SipService
import call.center.shared.view.OverscreenNotificationView
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.corev2.utils.ActivityTaskUtil
import center.call.domain.model.Call
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CallNotificationsManager @Inject constructor(private val sipService: SipService,
                                                   private val callHistoryManager: CallHistoryManager,
                                                   private val callManager: CallManager,
                                                   private val contactsManager: ContactsManager,
                                                   private val callCenterAudioManager: CallCenterAudioManager,
                                                   private val statusBarNotificationsManager: StatusBarNotificationsManager,
                                                   private val overscreenNotificationManager: OverscreenNotificationManager,
                                                   private val activityTaskUtil: ActivityTaskUtil) : OverscreenNotificationView.OverscreenClickListener {
    /**
     * Holds both stream subscriptions; restartSelf clears it for reuse, while dispose makes it
     * reject any later subscription.
     */
    private var compositeSubscription: CompositeDisposable = CompositeDisposable()
    /**
     * A PublishRelay keeps no value, so each stream seeds this flag with startWith.
     */
    private val uiRelay = PublishRelay.create<Boolean>()
    private val keyGuardService = sipService.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private val lockScreenRelay = PublishRelay.create<Boolean>()
    /**
     * First call of the latest non-empty incoming list, null once the list is empty; the click
     * callbacks act on it.
     */
    private var callToAnswer: Call? = null

    init {
        LogWrapper.life_cicle(LogLevel.INFO,"[CallNotificationsManager] -> init CallNotificationsManager")
        overscreenNotificationManager.overscreenClickListener = this
        initSubscriptions()
    }


    /**
     * An error ends the stream that raised it; restartSelf clears and rebuilds both streams, so
     * one failing stream also resets the other.
     */
    private fun errorHandler(t: Throwable) {
        t.printStackTrace()
        LogWrapper.other(LogLevel.INFO,"[CallNotificationsManager:errorHandler] -> subscribtion error: ${t.message} ${t.stackTrace}")
        restartSelf()
    }

    /**
     * combineLatest waits for every source, so startWith seeds the UI and lock flags with values
     * read when this chain is built. The first distinctUntilChanged drops states equal to the one
     * before; the second also drops a state whose UI flag turned off while the preceding state was
     * locked with UI started, e.g. (locked, UI on) then (locked, UI off) reaches no handler.
     */
    private fun getActiveCallWithUiStateObservable(): Flowable<ActiveCallsState> {
        return Flowable.combineLatest<List<Call>, Boolean, Boolean, ActiveCallsState>(getActiveCallsObservable(),
                uiRelay.toFlowable(BackpressureStrategy.LATEST).startWith(activityTaskUtil.isForeground()),
                keyguardSubscription(),
                Function3 { callList, uiStarted, isLocked ->
                    ActiveCallsState(callList, uiStarted, isLocked)
                })
                .distinctUntilChanged()
                .distinctUntilChanged { state1: ActiveCallsState, state2: ActiveCallsState ->
                    when {
                        (state1.isLocked && state1.uiStarted && !state2.uiStarted) -> true
                        else -> false
                    }
                }
    }

    /**
     * Only calls in the in-call, hold or mute states count as active. Each list gets contacts
     * filled in by a blocking lookup per call with a contactID, mutating the Call objects on the
     * upstream thread, before observeOn moves to main.
     */
    private fun getActiveCallsObservable(): Flowable<List<Call>> {
        return callHistoryManager.getCallsWithStates(arrayListOf(CallHistoryManager.STATE_IN_CALL, CallHistoryManager.STATE_IN_HOLD, CallHistoryManager.STATE_IN_MUTE))
                .map {
                    it.forEach { call ->
                        call.contactID?.let { id -> call.contact = contactsManager.getContactByIdAsBlocking(id) }
                    }
                    return@map it
                }
    }

    /**
     * Same combination and deduplication as getActiveCallWithUiStateObservable, applied to
     * incoming calls.
     */
    private fun getIncomingCallWithUiStateObservable(): Flowable<ActiveCallsState> {
        return Flowable.combineLatest(
                getIncomingCallsObservable(),
                uiRelay.toFlowable(BackpressureStrategy.LATEST).startWith(activityTaskUtil.isForeground()),
                keyguardSubscription(),
                Function3 { callsList: List<Call>, uiStarted: Boolean, isLocked: Boolean ->
                    ActiveCallsState(callsList, uiStarted, isLocked) }
        )
                .distinctUntilChanged()
                .distinctUntilChanged { state1: ActiveCallsState, state2: ActiveCallsState ->
                    when {
                        (state1.isLocked && state1.uiStarted && !state2.uiStarted) -> true
                        else -> false
                    }
                }
    }

    /**
     * throttleLast passes only the latest list per 100 ms window, so a burst of updates yields one
     * emission; by default it emits on RxJava's computation scheduler, where the blocking contact
     * lookups then run.
     */
    private fun getIncomingCallsObservable(): Flowable<List<Call>> {
        return callHistoryManager
                .getIncomingCalls()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .map {
                    it.forEach { call ->
                        call.contactID?.let { id -> call.contact = contactsManager.getContactByIdAsBlocking(id) }
                    }
                    return@map it
                }
    }

    private fun initSubscriptions() {
        compositeSubscription.add(getActiveCallWithUiStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> processActiveCalls(state) }, { e -> errorHandler(e) })
        )

        compositeSubscription.add(getIncomingCallWithUiStateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ processIncomingCalls(it) }, { e -> errorHandler(e) })
        )
    }


    /**
     * A new Flowable per call, so each stream reads the keyguard state for startWith at build
     * time; repeated lock values are dropped.
     */
    private fun keyguardSubscription() =
            lockScreenRelay
                    .toFlowable(BackpressureStrategy.LATEST)
                    .startWith(keyGuardService.isKeyguardLocked)
                    .distinctUntilChanged()


    /**
     * No calls removes the status bar notification and status overlay; UI started and locked
     * changes nothing; UI started and unlocked removes both; UI stopped and unlocked shows the
     * status overlay. Only UI stopped and locked reaches the block below.
     */
    private fun processActiveCalls(activeCallsState: ActiveCallsState) {
        val callsList = activeCallsState.callList
        val isUiStarted = activeCallsState.uiStarted
        val iskeyguardLocked = activeCallsState.isLocked
        LogWrapper.other(LogLevel.INFO,"[CallNotificationsManager:processActiveCalls] -> active calls size = ${callsList.size}, is Ui started = $isUiStarted, iskeyguardLocked =${iskeyguardLocked} ")
        when {
            callsList.isEmpty() -> {
                statusBarNotificationsManager.cancelNotification(sipService)
                overscreenNotificationManager.hideCallsStatus()
                return
            }
            isUiStarted && iskeyguardLocked -> {
                return
            }
            isUiStarted && !iskeyguardLocked -> {
                overscreenNotificationManager.hideCallsStatus()
                statusBarNotificationsManager.cancelNotification(sipService)
                return
            }
            !isUiStarted && !iskeyguardLocked -> {
                overscreenNotificationManager.showCallsStatus(callsList)
            }
        }
        // Reached only with a non-empty list, so first() cannot throw; the notification and
        // overlay give way to the incoming call screen for the first call, with answer and info
        // flags both set.
        if (iskeyguardLocked) {
            statusBarNotificationsManager.cancelNotification(sipService)
            overscreenNotificationManager.hideCallsStatus()
            startIncomingCallScreen(callsList.first().id, true, true)
        }
    }

    /**
     * An empty list hides the incoming overlay and clears callToAnswer; otherwise the first call
     * becomes callToAnswer even if nothing is shown.
     */
    private fun processIncomingCalls(activeCallsState: ActiveCallsState) {
        val callsList = activeCallsState.callList
        val isUiStarted = activeCallsState.uiStarted
        val iskeyguardLocked = activeCallsState.isLocked
        when {
            callsList.isEmpty() -> {
                showNoIncomingCalls()
                callToAnswer = null
            }
            else -> {
                callToAnswer = callsList.first()
                when {
                    isUiStarted -> {
                        showNoIncomingCalls()
                        return
                    }
                    isUiStarted && iskeyguardLocked -> return
                    // Behind the lock screen only one incoming call is kept: with calls A and B, B
                    // is declined as busy, callToAnswer is A, and nothing is shown.
                    callsList.size > 1 && iskeyguardLocked -> {
                        callsList.last().sipCallId?.let { callManager.declineCallWithBusyState(it) }
                        return
                    }
                }
                // Locked with no active call goes through tryProcessIncomingCallForUnActiveApp,
                // which may open the full incoming screen; every other case shows the overlay.
                val haveActiveCall = callManager.haveActiveCall()
                callsList.firstOrNull()?.let {
                    when {
                        iskeyguardLocked && !haveActiveCall -> tryProcessIncomingCallForUnActiveApp(it)
                        else -> showIncomingCall(it)
                    }
                }
            }
        }
    }

    /**
     * Rebuilding rereads the foreground and keyguard values used by startWith.
     */
    private fun restartSelf() {
        LogWrapper.other(LogLevel.INFO,"[CallNotificationsManager:restartSelf] -> restart self")
        compositeSubscription.clear()
        initSubscriptions()
    }

    private fun showIncomingCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallNotificationsManager:showIncomingCall] -> callId: ${call.callIdString}")
        val powerManager = (sipService.getSystemService(Context.POWER_SERVICE)) as PowerManager
        // Briefly wake the screen so the incoming call becomes visible
        val wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                sipService.packageName)
        wakeLock.acquire(1000)
        wakeLock.release()

        LogWrapper.other(LogLevel.INFO,"CallNotificationsManager:showIncoming call] -> wake Lock done")
        callCenterAudioManager.uiStarted(this)
        LogWrapper.other(LogLevel.INFO,"CallNotificationsManager:showIncoming call] ->Audio manager started")
        overscreenNotificationManager.showCallInfo(call)
    }

    /**
     * Hides the incoming overlay only; the call itself is neither ended nor declined.
     */
    private fun showNoIncomingCalls() {
        callCenterAudioManager.uiStopped(this)
        overscreenNotificationManager.hideCallInfo()
    }

    /**
     * Boolean extras are added only when true, so the activity must treat a missing extra as
     * false.
     */
    private fun startIncomingCallScreen(callId: Int?, isAnswer: Boolean = false, isInfoClicked: Boolean = false) {
        LogWrapper.other(LogLevel.INFO, "[CallNotificationsManager:startIncomingCallScreen] -> callId: $callId , isAnswer: $isAnswer , isInfoClicked: $isInfoClicked")
        val intent = Intent(sipService, BaseCallCenterApp.instance.incomingCallActivityClass).apply {
            putExtra("EXTRA_CALL_NOTIFICATION_ID", callId)
            if (isAnswer) {
                putExtra("EXTRA_CALL_ANSWER_CLICKED", isAnswer)
            }
            if (isInfoClicked) {
                putExtra("EXTRA_CALL_INFO_CLICK", isInfoClicked)
            }
            // Android needs this flag to start an activity from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        sipService.startActivity(intent)
    }

    private fun startMainScreen() {
        val intent = Intent(sipService, BaseCallCenterApp.instance.mainActivityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        sipService.startActivity(intent)
    }

    /**
     * The stream's lock flag may be stale, so live state is reread. Nothing happens when the app
     * is in front and unlocked; otherwise the incoming screen opens if the keyguard is locked, the
     * screen is not interactive or overlays cannot be drawn.
     */
    private fun tryProcessIncomingCallForUnActiveApp(call: Call) {
        LogWrapper.other(LogLevel.INFO,"[CallNotificationsManager:tryProcessIncomingCallForUnActiveApp] -> call received: ${call.callIdString}")
        when {
            activityTaskUtil.isForeground() && !activityTaskUtil.isKeyguardLocked() -> return
            else -> {
                val pManager = sipService.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isInteractive = pManager.isInteractiveCompat()

                val keyguardManager = sipService.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val keyguardLocked = keyguardManager.isKeyguardLocked
                LogWrapper.other(LogLevel.INFO,"[CallNotificationsManager:tryProcessIncomingCallForUnActiveApp] -> can draw overlays: ${sipService.canDrawOverlays()} \n" +
                        " isInteractive: $isInteractive" +
                        " \n keyguardLocked : $keyguardLocked")
                when {
                    keyguardLocked || !isInteractive || !sipService.canDrawOverlays() ->
                        startIncomingCallScreen(call.id)
                }
            }
        }
    }

    /**
     * Locked opens the incoming screen with the answer flag, unlocked the main screen. Active
     * calls are held before accepting, even when callToAnswer or its sipCallId is null; only the
     * accept is skipped then.
     */
    override fun answerClicked() {
        val keyguardManager = sipService.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isKeyguardLocked = keyguardManager.isKeyguardLocked
        LogWrapper.other(LogLevel.INFO, "[CallNotificationsManager:answerClicked] -> init CallNotificationsManager isKeyguardLocked = $isKeyguardLocked")
        if (isKeyguardLocked) {
            startIncomingCallScreen(callToAnswer?.id, true, false)
        } else {
            startMainScreen()
        }
        callManager.holdActiveCalls()
        val sipCallId = callToAnswer?.sipCallId ?: return
        callManager.acceptIncomingCall(sipCallId)
    }

    override fun statusClicked() {
        homeClicked()
    }

    override fun homeClicked() {
        showNoIncomingCalls()
        startMainScreen()
    }

    override fun infoClicked() {
       startIncomingCallScreen(callToAnswer?.id, false, true)
        showNoIncomingCalls()
    }

    /**
     * Dismisses the overlay and silences the ring without declining; callToAnswer stays set.
     */
    override fun cancelClicked() {
        showNoIncomingCalls()
        callCenterAudioManager.stopPlayIncomingRing()
    }

    /**
     * callToAnswer is not cleared here; that happens once the incoming list is empty.
     */
    override fun declineClicked() {
        showNoIncomingCalls()
        callToAnswer?.sipCallId?.let { callManager.hangupCall(it) }
        LogWrapper.other(LogLevel.INFO, "[CallNotificationsManager:declineClicked] -> init CallNotificationsManager")
    }

    fun uiStarted(isStarted: Boolean) {
        uiRelay.accept(isStarted)
    }

    /**
     * Unlike the clear in restartSelf, this leaves the composite rejecting new subscriptions, so
     * the manager cannot restart afterwards.
     */
    fun dispose() {
        compositeSubscription.dispose()
        statusBarNotificationsManager.cancelNotification(sipService)
        overscreenNotificationManager.hideCallsStatus()
        overscreenNotificationManager.hideCallInfo()
    }

    /**
     * The pushed value is read here from KeyguardManager, so callers only signal that the lock may
     * have changed.
     */
    fun lockScreenEvents() {
        lockScreenRelay.accept(keyGuardService.isKeyguardLocked)
    }

    /**
     * Data class equality lets the first distinctUntilChanged drop states whose calls and both
     * flags match the previous one.
     */
    private data class ActiveCallsState(val callList: List<Call>, val uiStarted: Boolean, val isLocked: Boolean)

}
