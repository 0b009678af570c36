/*
 * Decides what the call area displays and carries out the actions dropped onto it. On first view
 * attach, it subscribes to the call event bus and loads the current calls. Every event, whatever
 * its type, reloads the calls after a short delay. An empty list of calls that are in progress or
 * waiting for an answer shows the account; any other list shows the calls. droppedView turns drag
 * action codes into call operations, and onDestroy disposes the subscriptions.
 */
package center.call.app.vp.call_area

import android.os.Handler

import androidx.fragment.app.FragmentActivity

import call.center.shared.CallMediator
import call.center.shared.dragndrop.DragConditions
import call.center.shared.event.CallInitiatedEvent

import center.call.app.injection.PhoneInjector
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.events.call.CallBus
import center.call.corev2.events.call.CallEvent
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

@InjectViewState
class CallAreaPresenter : MvpPresenter<CallAreaContract.CallAreaView>(), CallAreaContract.CallAreaPresenter {

    @Inject
    lateinit var callMediator: CallMediator

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var eventBus: EventBus

    /**
     * compositeSubscription holds the calls-flowable subscription. getCallsSubscription holds the
     * single bus subscription, which is disposed before it is replaced and again in onDestroy.
     */
    private val compositeSubscription = CompositeDisposable()
    private var getCallsSubscription: Disposable? = null

    init {
        // Injection happens in init, so all @Inject fields are set before onFirstViewAttach uses
        // them.
        PhoneInjector.component.inject(this)
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:init] -> initialize")
    }

    override fun onFirstViewAttach() {
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:onFirstViewAttach] -> subscribe")
        subscribeToCallBus() // reload call area on every call event
        loadCallsState() // calls in call and waiting for answer
    }

    /**
     * The event type is only logged. Every event leads to the same full reload.
     */
    private fun callEventExecutor(event: CallEvent) {
        val eventTypeString = CallBus.stateStringValue(event.eventType)
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:CallEventExecutor]--> calls changed, state: $eventTypeString")
        loadCallsState()
    }

    /**
     * When an error occurs, it resumes with a new flowable from this same method, which subscribes
     * to the query again. Results are delivered on the main thread.
     */
    private fun getCallsInCallAndWaitingForAnswerFlowable(
        t: Throwable? = null
    ): Flowable<List<Call>> {
        return callHistoryManager
            .getAllCallsInCallAndWaitingForAnswer()
            .onErrorResumeNext(this::getCallsInCallAndWaitingForAnswerFlowable)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Handler() binds to the calling thread's looper. The bus path calls this on the main thread,
     * so 300 ms later the blocking query and the view update run there.
     */
    private fun loadCallsState() {
        Handler().postDelayed({
            var callList = callHistoryManager.getAllCallsInCallAndWaitingForAnswerBlocking()
            LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:loadCallsState] -> active calls: ${callList.size}")
            updateViewStateByActiveCalls(callList)
        }, 300)
    }

    private fun subscribeToCallBus() {
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:subscribeToCallBus] -> start subscription for calls")
        // Disposing any earlier subscription first keeps exactly one listener on the bus.
        if (getCallsSubscription != null) getCallsSubscription!!.dispose()

        getCallsSubscription = callHistoryManager
            .getCallEventBus()
            .callBus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> callEventExecutor(event) }
    }

    private fun subscribeToCallsWithStatesInCallAndWaitingForAnswer() {
        compositeSubscription.add(getCallsInCallAndWaitingForAnswerFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callList ->
                LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:subscribeToActiveCalls] -> ${callList.size}")
                updateViewStateByActiveCalls(callList) // update call area by calls in call and waiting for answer
            }, { err ->
                RxErrorHandler.handleOnError(err)
            })
        )
    }

    /**
     * For example, one ringing call gives a size of 1 and leads to showCalls. Zero calls leads to
     * showAccount.
     */
    private fun updateViewStateByActiveCalls(callList: List<Call>) {
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:updateViewStateByActiveCalls] -> ${callList.size}")
        if (callList.isEmpty()) {
            viewState.showAccount() // show account in call area
        } else {
            viewState.showCalls() // show active calls in call area
        }
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
        if (getCallsSubscription != null) getCallsSubscription!!.dispose()
        LogWrapper.other(LogLevel.INFO, "[CallAreaPresenter:onDestroy] -> dispose")
    }

    override fun clickVersion() {
        viewState.navigateToAboutScreen()
    }

    /**
     * Returns true for the six listed codes and false for any other, which makes the fragment show
     * the dragged view again. Every branch casts data to Contact and throws if it is anything
     * else. CALL and ADD_NEW_CALL_TO_CONFERENCE do the same three things: record the statistic,
     * place the call through callMediator and post CallInitiatedEvent. The other branches act on
     * the contact's currentCallId.
     */
    override fun droppedView(action: Int, data: Any?, activity: FragmentActivity): Boolean {
        when (action) {
            DragConditions.CALL -> {
                StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionDragDropCall)
                callMediator.makeCall(data as Contact, activity)
                eventBus.post(CallInitiatedEvent())
                return true
            }
            DragConditions.ANSWER -> {
                callManager.acceptIncomingCall((data as Contact).currentCallId)
                return true
            }
            DragConditions.ADD_TO_CONFERENCE -> {
                callManager.addCallToActiveConference((data as Contact).currentCallId)
                return true
            }
            DragConditions.ADD_NEW_CALL_TO_CONFERENCE -> {
                StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionDragDropCall)
                callMediator.makeCall(data as Contact, activity)
                eventBus.post(CallInitiatedEvent())
                return true
            }
            DragConditions.UNHOLD -> {
                callManager.unholdCall((data as Contact).currentCallId)
                return true
            }
            DragConditions.UNMUTE -> {
                callManager.unmuteCall((data as Contact).currentCallId)
                return true
            }
        }
        return false
    }
}
