/*
 * Feeds the list of active calls to its view: on first attach it subscribes to the call history
 * manager's active-call stream and pushes each emission to the view state, and on destroy it
 * disposes that subscription. The managers are injected in init, before any method can use them.
 */
package call.center.shared.mvp.active_calls

import call.center.shared.di.Injector

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class ActiveCallsPresenter : MvpPresenter<ActiveCallsView>() {

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    private val compositeSubscription = CompositeDisposable()

    init {
        Injector.component.inject(this@ActiveCallsPresenter)
    }

    private fun subscribeToActiveCalls() {
        compositeSubscription.add(callHistoryManager.getAllActiveCalls().subscribe({
            viewState.showActiveCalls(it)
        }, { it.printStackTrace() }))
    }

    override fun onFirstViewAttach() {
        subscribeToActiveCalls()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.dispose()
    }

    /**
     * Blocking lookup; yields null when no active call has this id.
     */
    fun getNumberForCallId(callId: Int): String? {
        return callHistoryManager.getActiveCallByIdAsBlocking(callId)?.number
    }

}
