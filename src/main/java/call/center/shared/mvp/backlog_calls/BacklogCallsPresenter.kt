/*
 * Feeds the backlog panel with calls that are on hold, muted or incoming. Outside the call area it
 * also adds calls that are in progress or waiting for an answer. A relay holds the screen state,
 * which event bus events update. combineLatest joins that state with two call queries, and the
 * result is throttled, given contacts, sorted and delivered on the main thread. Injection must
 * finish before event bus registration, and the stream runs from the first view attach until
 * onDestroy.
 */
package call.center.shared.mvp.backlog_calls

import call.center.shared.di.Injector
import call.center.shared.event.ScreenStateEvent
import call.center.shared.ui.ScreenState

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.domain.model.Call

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@InjectViewState
class BacklogCallsPresenter : MvpPresenter<BacklogCallsView>() {

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Starts at CallArea so combineLatest has a state before any event arrives; a relay never
     * completes or errors.
     */
    private val screenStateSubject = BehaviorRelay.createDefault<ScreenState>(ScreenState.CallArea)
    private val compositeSubscription = CompositeDisposable()

    init {
        // Must run before register, because eventBus is a lateinit field that only this injection
        // sets.
        Injector.component.inject(this)
        eventBus.register(this)
    }

    override fun onFirstViewAttach() {
        subscribeToAllCalls()
    }

    private fun getActiveCallsObservable(): Flowable<List<Call>> {
        return callHistoryManager.getCallsWithStates(listOf(CallHistoryManager.STATE_IN_CALL, CallHistoryManager.STATE_WAITING_FOR_ANSWER))
    }

    private fun getBacklogCallsObservable(): Flowable<List<Call>> {
        return callHistoryManager.getCallsWithStates(listOf(CallHistoryManager.STATE_IN_HOLD, CallHistoryManager.STATE_IN_MUTE, CallHistoryManager.STATE_INCOMING))
    }

    private fun getScreenStateObservable(): Flowable<ScreenState> {
        return screenStateSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    private fun onBacklogCallsLoaded(callList: List<Call>) {
        viewState.showBacklogCalls(callList)
    }

    private fun subscribeToAllCalls() {
        // Emits nothing until both call queries have emitted once; after that, any change in any
        // source rebuilds the list.
        compositeSubscription.add(Flowable.combineLatest(getScreenStateObservable(), getBacklogCallsObservable(),
                getActiveCallsObservable(), Function3<ScreenState, List<Call>, List<Call>, List<Call>> { state, backlogCalls, callsInCall ->
            val list = mutableListOf<Call>()
            list.addAll(backlogCalls)
            // In CallArea, calls in progress or waiting are left out, so only the backlog appears.
            if (state !is ScreenState.CallArea) {
                list.addAll(callsInCall)
            }
            list
        })
                .throttleLast(100L, TimeUnit.MILLISECONDS)
                .map {
                    // This is a blocking lookup for each call; a call with a null contactID is
                    // left without a contact lookup.
                    it.forEach { call ->
                        call.contactID?.let { id -> call.contact = contactsManager.getContactByIdAsBlocking(id) }
                    }
                    it
                }
                .observeOn(Schedulers.computation())
                .map {
                    // Example: backlog ids 3 and 5 and active id 7 give 3, 5, 7 outside CallArea,
                    // which this sort turns into 7, 5, 3.
                    it.sortedByDescending { it.id }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onBacklogCallsLoaded(it) }, {
                    // An error ends the subscription, and nothing here subscribes again.
                    viewState.hideBacklogCalls()
                    RxErrorHandler.handleOnError(it)
                })
        )
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
        eventBus.unregister(this)
    }

    fun clickCollapseBacklog() {
        viewState.collapseBacklog()
    }

    fun clickExpandBacklog() {
        viewState.expandBacklog()
    }

    /**
     * Blocks the caller and returns null when no active call has this id.
     */
    fun getNumberForCallId(callId: Int): String? {
        return callHistoryManager.getActiveCallByIdAsBlocking(callId)?.number
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenStateEvent(event: ScreenStateEvent) {
        screenStateSubject.accept(event.screenState)
    }

    /**
     * Re-sends the current state so combineLatest emits again and the list is rebuilt; the value
     * is non-null because the relay was created with a default.
     */
    fun onStart() {
        screenStateSubject.accept(screenStateSubject.value!!)
    }
}
