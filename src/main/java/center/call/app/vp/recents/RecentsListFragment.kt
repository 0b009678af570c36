/*
 * Shows a filterable list of recent calls and forwards user actions to a RecentCallsPresenter,
 * implementing RecentCallsView so the presenter can push calls and filter state back into the
 * views. The filter button and the line pie view each feed a BehaviorRelay. Those two relays are
 * combined with the SIP line stream into a FilterData that is sent to the presenter on the main
 * thread. Injection must happen in onCreateView, the router is set in onViewCreated, and the
 * streams are subscribed in onStart and cleared in onStop, so they run only while the fragment is
 * started.
 */
package center.call.app.vp.recents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.mvp.recent_calls.RecentCallsPresenter
import call.center.shared.mvp.recent_calls.RecentCallsRouter
import call.center.shared.mvp.recent_calls.RecentCallsView
import call.center.shared.ui.ScreenState
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.view.FilterButton
import call.center.shared.view.LinesPieView

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.RecentsListFragmentLayoutBinding
import center.call.app.ui.adapters.recents_list.RecentListAdapter
import center.call.app.vp.main.MainActivity
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.Call
import center.call.domain.model.FilterData
import center.call.domain.model.LineColorData
import center.call.domain.model.SipLine

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class RecentsListFragment : BaseFragment(), RecentCallsView {
    // BIND PRESENTERS
    @InjectPresenter
    lateinit var recentCallsPresenter: RecentCallsPresenter


    private var filterData: FilterData? = null
    /**
     * Filled by PhoneInjector in onCreateView, so it must not be read before that point.
     */
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    // ViewBinding
    private var vv : RecentsListFragmentLayoutBinding? = null
    /**
     * Non-null view of the binding; it throws if read outside the span between onCreateView and
     * onDestroyView.
     */
    private val v: RecentsListFragmentLayoutBinding get() = vv!!

    /**
     * Created once per fragment instance, so it outlives view recreation; onDestroyView detaches
     * it from the RecyclerView.
     */
    private val recentsAdapter = RecentListAdapter()
    /**
     * Starts at STATE_ALL so combineLatest has a value from this source before the user taps the
     * button.
     */
    private val filterButtonRelay = BehaviorRelay.createDefault<FilterButton.FilterState>(FilterButton.FilterState.STATE_ALL)
    /**
     * Starts empty for the same reason: combineLatest needs an emission from every source before
     * it produces anything.
     */
    private val linefilterRelay = BehaviorRelay.createDefault<List<Int>>(listOf())

    /**
     * Holds the streams opened in onStart; clear() in onStop disposes them but keeps the container
     * usable for the next onStart.
     */
    private val adapterSubscriptions: CompositeDisposable = CompositeDisposable()
    /**
     * Holds view-scoped subscriptions, cleared in onDestroyView.
     */
    private var subscriptions = CompositeDisposable()

    // ROUTER
    private fun createRouter(): RecentCallsRouter {
        return object : RecentCallsRouter {
            override fun navigateToContactInfo(contactId: Int) {
                // Assumes the host activity is MainActivity; any other host makes this cast throw.
                with(activity as MainActivity) {
                    pushState(ScreenState.ContactInfo(contactId))
                }
            }

            override fun navigateToRecentsList(ownerId: Int, ownerType: OwnerType) {

            }
        }
    }

    // PROVIDE PRESENTERS
    @ProvidePresenter
    internal fun providePresenter(): RecentCallsPresenter {
        // The presenter is built from the fragment arguments written by newInstance.
        return RecentCallsPresenter(extractOwnerId(), extractOwnerType())
    }

    private fun extractFilterMissed(): Boolean = arguments?.getBoolean(ARG_FILTER_MISSED) ?: false

    /**
     * Gives -1 only when there are no arguments; if arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    fun extractOwnerId(): Int = arguments?.getInt(ARG_OWNER_ID) ?: -1

    /**
     * Reads back the ordinal stored by newInstance, for example 1 gives OwnerType.values()[1];
     * with no arguments it falls back to index 0.
     */
    fun extractOwnerType(): OwnerType = arguments?.getInt(ARG_OWNER_TYPE).let {
        val value = it ?: 0
        OwnerType.values()[value]
    }


    companion object {
        const val ARG_OWNER_ID = "ARG_ACCOUNT_ID"
        const val ARG_OWNER_TYPE = "ARG_OWNER_TYPE"
        const val ARG_FILTER_MISSED = "ARG_FILTER_MISSED"

        @JvmStatic
        fun newInstance(
            ownerId: Int,
            ownerType: OwnerType,
            missedFilter: Boolean,
        ): RecentsListFragment {
            // The owner type is stored as its ordinal, so reordering OwnerType changes how
            // existing bundles decode.
            return RecentsListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OWNER_ID, ownerId)
                    putInt(ARG_OWNER_TYPE, ownerType.ordinal)
                    putBoolean(ARG_FILTER_MISSED, missedFilter)
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs first so the injected fields are ready for onViewCreated and onStart.
        PhoneInjector.component.inject(this)

        vv = RecentsListFragmentLayoutBinding.inflate(layoutInflater, container, false)

        return v.root
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release the fragment-owned adapter before
        // the view is dropped.
        v.rvRecentsList.adapter = null
        super.onDestroyView()
        subscriptions.clear()
        // After this, any access through v throws until the next onCreateView.
        this.vv = null
    }

    override fun onStart() {
        super.onStart()
        // Each start re-registers the listeners and streams because onStop cleared them, and the
        // presenter is started only after the filter pipeline is in place.
        subscribeToRecnetsClickEvents()
        subscribeToSipLines()
        setupFilterButton()
        setupLineFilterButton()
        setupFilter()

        recentCallsPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        adapterSubscriptions.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The separator is hidden while the lines filter reports pie-or-single mode and shown
        // otherwise.
        subscriptions.add(v.linesFilter.isPieOrSingle.subscribe { b ->
            if (b) v.separator.gone() else v.separator.visible()
        })
        v.rvRecentsList.setEmptyView(v.tvNoRecents)
        v.rvRecentsList.adapter = recentsAdapter
        v.rvRecentsList.layoutManager = LinearLayoutManager(requireContext())

        v.btnBack.setOnClickListener { activity?.onBackPressed() }

        // This runs before onStart, so the relay already holds ONLY_MISSED when combineLatest
        // first emits, and the first FilterData has onlyMissedCall = true.
        if (extractFilterMissed()) {
            v.btFilter.setupState(FilterButton.FilterState.STATE_ONLY_MISSED)
            filterButtonRelay.accept(FilterButton.FilterState.STATE_ONLY_MISSED)
        }
        // Reassigned on every view creation because the presenter can outlive the view.
        recentCallsPresenter.router = createRouter()
    }

    private fun restoreFilterData(filterData: FilterData) {
        v.btFilter.setupState(filterData)
        v.linesFilter.updateLines(filterData.lines)
        v.linesFilter.updateSelectedIds(filterData.selectedIds)
    }

    private fun setupFilterButton() {
        v.btFilter.setFilterListener(object  : FilterButton.FilterStateListener {
            override fun onStateChanged(state: FilterButton.FilterState) {
                // The relay keeps this latest state and replays it to the combined filter stream.
                filterButtonRelay.accept(state)
            }
        })
    }

    private fun setupLineFilterButton() {
        v.linesFilter.setupSelectCallback(object : LinesPieView.SelectedLinesCallBack {
            override fun onSelect(selectedAccountId: List<Int>) {
                linefilterRelay.accept(selectedAccountId)
            }
        })
    }

    private fun setupFilter() {
        // Emits only after all three sources have emitted; the relays have defaults, so it waits
        // for the first SIP line list. For example, ONLY_WITH_RECORD with selected lines [3] gives
        // onlyMissedCall=false, onlyWithRecord=true and selectedIds=[3], with every line mapped to
        // its color.
        adapterSubscriptions.add(Flowable.combineLatest(
            linefilterRelay.toFlowable(BackpressureStrategy.MISSING),
            filterButtonRelay.toFlowable(BackpressureStrategy.MISSING),
            sipLinesManager.sipLinesObservable,
            { selectedLines, selectedState, lines ->
                FilterData(
                    onlyMissedCall = selectedState == FilterButton.FilterState.STATE_ONLY_MISSED,
                    onlyWithRecord = selectedState == FilterButton.FilterState.STATE_ONLY_WITH_RECORD,
                    selectedIds = selectedLines,
                    lines = lines.map { it.mapSipLineToLineColorData() }
                )
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread because of the observeOn above.
                    this.recentCallsPresenter.filter(it!!)
                },
                {
                    RxErrorHandler.handleOnError(it)
                }
            ))
    }

    private fun subscribeToRecnetsClickEvents() {
        adapterSubscriptions.add(
            recentsAdapter.getCellSelector().recentCell.clickEvents
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(
                    {
                        // Each event pairs the clicked call with the id of the view that was
                        // tapped; ids not matched below are ignored.
                        val (call: Call?, viewId: Int) = it
                        when (viewId) {
                            R.id.containerRecentCall -> {
                                recentCallsPresenter.clickCall(call)
                            }
                            R.id.btnDelete -> {
                                recentCallsPresenter.clickDeleteCall(call)
                            }
                            R.id.iv_record -> {
                                recentCallsPresenter.recentLongClick(call)
                            }
                        }
                    },
                    {
                        RxErrorHandler.handleOnError(it)
                    }
                )
        )
    }

    private fun subscribeToSipLines() {
        adapterSubscriptions.add(
            sipLinesManager.sipLinesObservable
            .map {
                // The mapping calls requireContext, so the fragment must be attached whenever this
                // stream emits.
                it.map { it.mapSipLineToLineColorData()}
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    v.linesFilter.updateLines(it)
                },
                {
                    RxErrorHandler.handleOnError(it)
                }
            )
        )
    }

    /**
     * Turns the facade's color resource id into a color int, which needs an attached context.
     */
    private fun SipLine.mapSipLineToLineColorData(): LineColorData {
        return LineColorData(
            this.sipAccountId,
            ContextCompat.getColor(requireContext(), sipLineColorUIFacade.getColorForSipAccount(this.sipAccountId)),
            this.priority
        )
    }

    override fun showRecentCalls(recentCalls: List<Call>) {
        // Calls pass through the facade's drawable mapping before reaching the adapter, together
        // with the section title string.
        this.recentsAdapter.updateList(
            sipLineColorUIFacade.mapSipLineDrawablesToCalls().apply(recentCalls) ,
            resources.getString(R.string.recents)
        )
    }

    override fun showRecordDialog(call: Call) {
        // A call still in STATE_IN_CALL gets no context dialog.
        if (call.state == CallHistoryManager.STATE_IN_CALL) return
        val bs = RecentContextBottomDialog.getNewInstance(call.id!!)
        // Throws if the fragment has no fragment manager, for example when it is detached.
        bs.show(fragmentManager!!, "RecentContextBottomDialog")
    }

    override fun showFilterData(data: FilterData) {
        restoreFilterData(data)
    }
}
