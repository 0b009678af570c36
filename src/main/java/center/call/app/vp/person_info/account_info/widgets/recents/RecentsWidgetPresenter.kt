/*
 * Loads finished calls, either for one contact or for the whole account depending on ownerType,
 * and turns them into commands on the recents widget view. One Rx subscription starts on first
 * view attach: calls pass through the SIP line drawable mapper, move to the main thread, are
 * stored in `calls` and pushed to the view. The view then chooses between an empty state, a single
 * call or a list, and the first call is always selected. The stored list backs later selectCall
 * requests, and the subscription is cleared when the presenter is destroyed.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.SipLineColorUIFacade

import center.call.app.injection.PhoneInjector
import center.call.corev2.data.call.CallHistoryManager
import center.call.domain.model.Call

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@InjectViewState
class RecentsWidgetPresenter(private val ownerType: OwnerType, private val ownerId: Int) : MvpPresenter<RecentsWidgetView>() {

    /**
     * Injection runs in init, so historyManager and sipLineColorUIFacade are set before
     * onFirstViewAttach reads them.
     */
    init {
        PhoneInjector.component.inject(this)
    }

    @Inject
    lateinit var historyManager: CallHistoryManager

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    /**
     * Holds the full list from the last emission, not the 20-item slice shown, so selectCall
     * indexes into every call. It is empty until the first emission arrives.
     */
    private var calls = listOf<Call>()

    private val disposables = CompositeDisposable()

    private fun getCallsObservable(): Flowable<List<Call>> =
            when (ownerType) {
                OwnerType.Contact ->
                    historyManager.getAllFinishedCallsForContact(ownerId)
                OwnerType.Account -> historyManager.getAllFinishedCalls()
            }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each new list from the history manager replaces `calls` and redraws the view. `calls` is
        // assigned before pushCallsToView, so selectCall(0) inside it finds the new data.
        disposables.add(getCallsObservable()
                .map(sipLineColorUIFacade.mapSipLineDrawablesToCalls())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list ->
                            calls = list
                            pushCallsToView(list)
                        },
                        {
                            // Errors go to the shared handler and end the subscription, so no
                            // further lists reach the view.
                            RxErrorHandler.handleOnError(it)
                        }
                ))
    }

    private fun pushCallsToView(callList: List<Call>) {
        when {
            callList.isEmpty() -> {
                viewState.showEmptyState()
            }
            // missedCount here is 0 or 1, depending on whether the only call is an unviewed missed
            // call.
            callList.size == 1 -> {
                // call type 3 marks a missed call
                val missedCount = callList.count { it.callType == Call.TYPE_MISSED && !it.isViewed }
                viewState.showSingleCall(callList.first(), missedCount)
                selectCall(0)
            }
            else -> {
                val missedCount = callList.count { it.callType == Call.TYPE_MISSED && !it.isViewed }
                val totalCount = callList.size
                // With 35 calls, the first 20 are shown and totalCount is 35. missedCount counts
                // unviewed missed calls across all 35, not only the shown ones.
                viewState.showRecents(callList.take(20), missedCount, totalCount)
                selectCall(0)
            }
        }

    }

    /**
     * Indexes the stored list directly. An index outside it, including any call made before the
     * first emission, throws IndexOutOfBoundsException.
     */
    fun selectCall(i: Int) {
        viewState.showCall(calls[i], i)
    }

    override fun onDestroy() {
        // Disposing the subscription stops history updates from touching viewState after the
        // presenter is gone.
        disposables.clear()
        super.onDestroy()
    }


}
