/*
 * Watches the calls that are in progress or waiting for an answer, attaches each call's contact,
 * and passes the list to InCallView on the main thread. Dependencies are injected in the
 * initializer, and the subscription starts on the first view attach. That subscription is held in
 * one CompositeDisposable until onDestroy disposes it. A list with one call is shown as a call,
 * and a list with two or more as a conference.
 */
package call.center.shared.mvp.in_call

import call.center.shared.di.Injector
import call.center.shared.ui.SipLineColorUIFacade

import center.call.corev2.data.CallCenterPreferences
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class InCallPresenter : MvpPresenter<InCallView>() {
    @Inject
    lateinit var callHistoryManager: CallHistoryManager
    @Inject
    lateinit var callManager: CallManager
    @Inject
    lateinit var contactsManager: ContactsManager
    @Inject
    lateinit var preferences: CallCenterPreferences
    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    /**
     * Holds the active-calls subscription so that onDestroy can stop it; anything added after
     * disposal is disposed at once.
     */
    private val compositeSubscription: CompositeDisposable = CompositeDisposable()

    init {
        // Runs during construction so the lateinit managers are set before onFirstViewAttach uses
        // them; reading one before injection would throw.
        Injector.component.inject(this)
    }

    private fun onActiveCallsLoaded(calls: List<Call>) {
        // An empty list matches neither branch, so the view keeps what it last showed; a list of 3
        // calls goes to showConference.
        if (calls.size == 1) {
            viewState.showCall(calls.first())
        } else if (calls.size > 1) {
            viewState.showConference(calls)
        }
    }

    /**
     * doOnNext runs before observeOn, so this chain does not move the blocking contact lookup onto
     * the main thread. A call with a null contactID is passed on without a contact lookup.
     */
    private fun subscribeToActiveCalls() {
        // An error goes to RxErrorHandler and ends the stream, so no later call lists arrive after
        // one failure.
        compositeSubscription.add(
                callHistoryManager
                        .getAllCallsInCallAndWaitingForAnswer()
                        .doOnNext {
                            // Attach the contact to each call before it reaches the view
                            it.forEach { call -> call.contactID?.let { id -> call.contact = contactsManager.getContactByIdAsBlocking(id) } }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onActiveCallsLoaded(it) },
                                   { RxErrorHandler.handleOnError(it) })
        )
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
    }

    override fun onFirstViewAttach() {
        // Moxy calls this once per presenter, so reattaching a view does not subscribe a second
        // time.
        subscribeToActiveCalls()
    }
}
