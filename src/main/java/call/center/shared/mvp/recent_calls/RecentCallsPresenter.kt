/*
 * Shows the finished calls of either an account or a single contact. The init block injects
 * dependencies and then subscribes to the history stream chosen by ownerType, pushing each emitted
 * list to the view on the main thread. filter() replaces that subscription with one that narrows
 * each emission, and stores the filter so attachView can show it again. start() marks calls as
 * viewed, the click handlers route or delete, and onDestroy disposes whichever subscription is
 * current.
 */
package call.center.shared.mvp.recent_calls

import android.content.Context

import call.center.shared.di.Injector
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.SipLineColorUIFacade

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallRecordManager
import center.call.domain.model.Call
import center.call.domain.model.FilterData

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@InjectViewState
class RecentCallsPresenter(
    val ownerId: Int,
    val ownerType: OwnerType
) : MvpPresenter<RecentCallsView>() {

    /**
     * Holds the single live history subscription. filter and onDestroy dispose it, which relies on
     * init having assigned it first.
     */
    private lateinit var recentCallSubscription: Disposable

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var callRecordManager: CallRecordManager

    /**
     * Assigned from outside. While it is null, clickCall does nothing.
     */
    var router: RecentCallsRouter? = null

    @Inject
    lateinit var context: Context

    /**
     * Null until filter runs, so attachView has nothing to re-show before then.
     */
    private var filterData: FilterData? = null

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    init {
        // Must come before the stream selection below, because the lateinit managers are read
        // immediately afterwards and would throw if not yet injected.
        Injector.component.inject(this)

        (when (ownerType) {
            OwnerType.Account -> callHistoryManager.getAllFinishedCalls()
            OwnerType.Contact -> callHistoryManager.getAllFinishedCallsForContact(ownerId)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each emission replaces the whole shown list. Errors are only printed and end the
                // stream.
                viewState.showRecentCalls(it)
            }, { it.printStackTrace() })
            .also {
                recentCallSubscription = it
            }
    }


    data class RecentCallClickEvent(
        val call: Call?,
        val viewId: Int
    )


    fun recentLongClick(call: Call?) {
        call?.let {
            viewState.showRecordDialog(it)
        }
    }

    fun start() {
        when (ownerType) {
            OwnerType.Account -> callHistoryManager.makeAllCallsViewed()
            OwnerType.Contact -> callHistoryManager.makeAllCallsViewedForContact(ownerId)
        }
    }

    /**
     * Sends the stored filter again on every attach, so a recreated view shows the current filter.
     */
    override fun attachView(view: RecentCallsView?) {
        super.attachView(view)
        filterData?.let {
            viewState.showFilterData(it)
        }
    }

    fun clickCall(call: Call?) {
        when (ownerType) {
            OwnerType.Account -> {
                // A null call or a null contactID is passed on as -1.
                router?.navigateToContactInfo(call?.contactID ?: -1)
            }
            // On contact screens, taps on a call do nothing.
            OwnerType.Contact -> return
        }
    }

    fun clickDeleteCall(call: Call?) {
        call?.let {
            // Removes the history entry first, then the record file, but only when the call has
            // one.
            callHistoryManager.removeCall(it)
            it.recordFile?.let { callRecordManager.removeRecord(it) }
        }
    }

    fun filter(filterData: FilterData) {
        this.filterData = filterData

        // Disposes the previous stream so its unfiltered lists cannot overwrite the filtered ones.
        // Each emission then passes three filters in turn. For example, with selectedIds {2} and
        // onlyMissedCall set, a missed call on account 5 is dropped by the first filter and a
        // non-missed call on account 2 by the second. An empty selectedIds keeps every account.
        recentCallSubscription.dispose()
        val streamOfCalls = when (ownerType) {
            OwnerType.Account -> callHistoryManager.getAllFinishedCalls()
            OwnerType.Contact -> callHistoryManager.getAllFinishedCallsForContact(ownerId)
        }

        recentCallSubscription = streamOfCalls
            .map { calls ->
                if (filterData.selectedIds.isNotEmpty()) calls.filter { it.sipAccountId in filterData.selectedIds }
                else calls
            }
            .map { calls ->
                // call type 3 marks a missed call
                if (filterData.onlyMissedCall) calls.filter { it.callType == Call.TYPE_MISSED }
                else calls
            }
            .map { calls ->
                if (filterData.onlyWithRecord) calls.filter { it.recordFile.isNullOrEmpty().not() }
                else calls
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showRecentCalls(it)
            }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        recentCallSubscription.dispose()
    }
}
