/*
 * Keeps the active backlog calls panel in step with the list of active calls. For each list
 * emitted, it either hides the panel when the list is empty or shows the calls. Collapse and
 * expand clicks toggle the panel together with the collapse button. The single subscription is
 * disposed in onDestroy.
 */
package call.center.shared.mvp.backlog_calls

import call.center.shared.di.Injector

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.domain.model.Call

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@InjectViewState
class ActiveBacklogCallsPresenter : MvpPresenter<ActiveBacklogCallsView>() {

    @Inject
    lateinit var callHistoryManager: CallHistoryManager
    @Inject
    lateinit var contactsManager: ContactsManager
    private val activeCallsSubscription: Disposable

    init {
        Injector.component.inject(this)
        // Subscribing in init starts the stream as soon as the presenter is built, before any view
        // attaches. Lists are delivered on the main thread and passed through viewState. Errors go
        // to RxErrorHandler.
        val disposable =
            callHistoryManager.getAllActiveCalls().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { callList -> onActiveCallsLoaded(callList.toMutableList()) },
                    { error -> RxErrorHandler.handleOnError(error) })
        activeCallsSubscription = disposable
    }

    private fun onActiveCallsLoaded(callList: MutableList<Call>) {
        // For example, an empty list queues hideBacklogCalls, and a later list of two calls queues
        // showActiveCalls with those two calls.
        if (callList.isEmpty()) {
            viewState.hideBacklogCalls()
        } else {
            viewState.showActiveCalls(callList)
        }
    }

    /**
     * Collapsing hides the collapse button and expanding shows it, so the button's visibility
     * follows the last of these clicks.
     */
    fun clickCollapseBacklog() {
        viewState.collapseBacklog()
        viewState.hideCollapseButton()
    }

    fun clickExpandBacklog() {
        viewState.expandBacklog()
        viewState.showCollapseButton()
    }

    override fun onDestroy() {
        activeCallsSubscription.dispose()
    }

}
