package call.center.shared.mvp.incoming_call

import call.center.shared.di.Injector
import call.center.shared.ui.SipLineColorUIFacade

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Drives the incoming-call screen from the live list of active calls. callNotificationId is the id
 * of the call the screen was opened for (-1 when unknown); callAnswered tells that this call was
 * already answered from the notification, so it is shown as an active call.
 */
@InjectViewState
class IncomingCallPresenter(private val callNotificationId: Int,
                            private val callAnswered: Boolean) : MvpPresenter<IncomingCallContract.View>() {

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    private val compositeSubscription = CompositeDisposable()

    /**
     * The call shown on the screen, and the second incoming call shown in the overscreen
     * notification.
     */
    private var currentCall: Call? = null
    private var newIncomingCall: Call? = null

    /**
     * What was last sent to the view. Every command is kept in the view state (AddToEndStrategy),
     * so a command is sent only when what it shows changes.
     */
    private var shownCallKey: Pair<Int?, Boolean>? = null
    private var shownStatusCallId: Int? = null
    private var statusShown = false

    /**
     * Incoming calls whose overscreen notification was cancelled; they are not offered again.
     */
    private val cancelledCallIds = mutableSetOf<Int?>()

    init {
        Injector.component.inject(this)
    }

    private fun isIncoming(call: Call) = call.state == CallHistoryManager.STATE_INCOMING

    private fun showCall(call: Call) {
        currentCall = call
        // The call the notification answered counts as answered even before its state changes.
        val answered = !isIncoming(call) || (callAnswered && call.id == callNotificationId)
        val key = Pair(call.id, answered)
        if (key == shownCallKey) return
        shownCallKey = key

        if (answered) {
            viewState.showActiveCall(call)
        } else {
            viewState.showIncomingCall(call)
        }
    }

    private fun showNewIncomingCall(call: Call?) {
        if (call?.id == newIncomingCall?.id) return
        newIncomingCall = call

        if (call != null) {
            viewState.showNewIncomingCallNotification(call)
        } else {
            viewState.hideNewIncomingCallNotification()
        }
    }

    private fun showActiveCallStatus(call: Call?) {
        if (call == null) {
            if (statusShown) {
                statusShown = false
                shownStatusCallId = null
                viewState.hideActiveCallStatus()
            }
            return
        }
        if (statusShown && shownStatusCallId == call.id) return
        statusShown = true
        shownStatusCallId = call.id
        viewState.showActiveCallStatus(call)
    }

    /**
     * The shown call keeps its place while it is active. On the first list, the call the screen
     * was opened for is taken; otherwise the first incoming call, otherwise the first call. An
     * empty list closes the screen.
     */
    private fun onActiveCallsLoaded(calls: List<Call>) {
        LogWrapper.other(LogLevel.INFO, "[IncomingCallPresenter:onActiveCallsLoaded] -> active calls: ${calls.size}")
        if (calls.isEmpty()) {
            currentCall = null
            viewState.close()
            return
        }

        val shownId = currentCall?.id ?: callNotificationId
        val call = calls.firstOrNull { it.id == shownId }
                ?: calls.firstOrNull { isIncoming(it) }
                ?: calls.first()
        showCall(call)

        showNewIncomingCall(calls.firstOrNull {
            it.id != call.id && isIncoming(it) && !cancelledCallIds.contains(it.id)
        })

        showActiveCallStatus(calls.firstOrNull { it.id != call.id && !isIncoming(it) })
    }

    private fun subscribeToActiveCalls() {
        compositeSubscription.add(callHistoryManager.getAllActiveCalls()
                .map { calls ->
                    // The stored contact of the call is preferred to the one found by number.
                    calls.forEach { call ->
                        call.contactID?.let { contactsManager.getContactByIdAsBlocking(it) }
                                ?.let { call.contact = it }
                    }
                    calls
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onActiveCallsLoaded(it) }, { RxErrorHandler.handleOnError(it) }))
    }

    override fun onFirstViewAttach() {
        subscribeToActiveCalls()
    }

    /**
     * While a view is attached the incoming ring may play.
     */
    override fun attachView(view: IncomingCallContract.View?) {
        super.attachView(view)
        callCenterAudioManager.uiStarted(view)
    }

    override fun detachView(view: IncomingCallContract.View?) {
        super.detachView(view)
        callCenterAudioManager.uiStopped(view)
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
    }

    /**
     * Active calls are held before the shown call is accepted.
     */
    fun clickAnswer() {
        val call = currentCall ?: return
        LogWrapper.other(LogLevel.INFO, "[IncomingCallPresenter:clickAnswer] -> ${call.callIdString}")
        callManager.holdActiveCalls()
        call.sipCallId?.let { callManager.acceptIncomingCall(it) }
    }

    /**
     * Declines the shown call while it rings, hangs it up once answered.
     */
    fun clickDecline() {
        val call = currentCall ?: return
        LogWrapper.other(LogLevel.INFO, "[IncomingCallPresenter:clickDecline] -> ${call.callIdString}")
        call.sipCallId?.let { callManager.hangupCall(it) }
    }

    fun clickHome() {
        viewState.goToMainScreen()
    }

    fun clickNewCallAnswer() {
        val call = newIncomingCall ?: return
        showNewIncomingCall(null)
        callManager.holdActiveCalls()
        call.sipCallId?.let { callManager.acceptIncomingCall(it) }
        showCall(call)
    }

    fun clickNewCallCancel() {
        cancelledCallIds.add(newIncomingCall?.id)
        showNewIncomingCall(null)
        callCenterAudioManager.stopPlayIncomingRing()
    }

    fun clickNewCallDecline() {
        val call = newIncomingCall ?: return
        showNewIncomingCall(null)
        call.sipCallId?.let { callManager.hangupCall(it) }
    }

    /**
     * Moves the call of the overscreen notification onto the screen.
     */
    fun clickNewCallInfo() {
        val call = newIncomingCall ?: return
        showNewIncomingCall(null)
        showCall(call)
    }

    /**
     * A call answered from the notification while this screen exists.
     */
    fun processIncomingCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[IncomingCallPresenter:processIncomingCall] -> ${call.callIdString}")
        if (call.id == newIncomingCall?.id) showNewIncomingCall(null)
        currentCall = call
        shownCallKey = Pair(call.id, true)
        viewState.showActiveCall(call)
    }

    /**
     * The info button of the notification: the call is shown on the screen. A call that has
     * already ended (null) leaves the screen as it is, or closes it when it shows nothing.
     */
    fun showIncomingCallFromNotification(call: Call?) {
        if (call == null) {
            if (currentCall == null) viewState.close()
            return
        }
        if (call.id == newIncomingCall?.id) showNewIncomingCall(null)
        showCall(call)
    }

    fun stopPlayIncomingRingtone() {
        callCenterAudioManager.stopPlayIncomingRing()
    }
}
