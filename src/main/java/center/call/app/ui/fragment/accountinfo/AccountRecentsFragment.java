/*
 * Shows the finished-call history as a list that the user can filter by a filter button state and
 * by the SIP lines selected in a pie view. Dependencies are injected in onCreate. When the view is
 * created, two Rx subscriptions start. One delivers call lists to setupRecents, which builds or
 * refreshes the adapter and then reapplies the filter. The other turns stored SIP lines into
 * colour data for the pie view. Filter changes from either control go through filterCalls, filter
 * choices are saved to and restored from the instance-state bundle, and both subscriptions end in
 * onDestroyView, which also drops the binding and adapter.
 */
package center.call.app.ui.fragment.accountinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import call.center.shared.callback.OnContactClickedListener;
import call.center.shared.mvp.base.BaseFragment;
import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.view.FilterButton;
import call.center.shared.view.LinesPieView;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentContactRecentsBinding;
import center.call.app.ui.adapter.RecentsAdapter;
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.domain.model.Call;
import center.call.domain.model.LineColorData;
import center.call.domain.model.SipLine;

import com.syranix.logger.rx.RxErrorHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AccountRecentsFragment extends BaseFragment implements View.OnClickListener,
        FilterButton.FilterStateListener, View.OnLongClickListener, LinesPieView.SelectedLinesCallBack {
    @Inject
    CallHistoryManager callHistoryManager;
    @Inject
    SipLineColorUIFacade sipLineColorUIFacade;
    @Inject
    SipLinesManager sipLinesManager;
    private RecentsAdapter mAdapter;
    private OnContactClickedListener mContactClickListener;
    /**
     * Set once the history has been marked viewed; it is not reset in onDestroyView, so the
     * marking happens at most once per fragment instance.
     */
    private boolean accountChecked;
    private FragmentContactRecentsBinding binding;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept apart from compositeDisposable and disposed separately in onDestroyView.
     */
    private Disposable recentsSubscription;

    private void loadRecents() {
        // observeOn comes before map, so the drawable mapping and setupRecents both run on the
        // main thread.
        recentsSubscription = callHistoryManager.getAllFinishedCalls()
                .observeOn(AndroidSchedulers.mainThread())
                .map(sipLineColorUIFacade.mapSipLineDrawablesToCalls())
                .subscribe(this::setupRecents, RxErrorHandler.Companion::handleOnError);
    }

    private void makeRecentsViewed() {
        // The null check covers visibility-hint calls that arrive before onCreate has injected the
        // field.
        if (!accountChecked && callHistoryManager != null) {
            accountChecked = true;
            callHistoryManager.makeAllCallsViewed();
        }
    }

    public static AccountRecentsFragment newInstance() {
        return new AccountRecentsFragment();
    }

    private void restoreFilter(Bundle savedInstanceState) {
        // The keys must match those written in onSaveInstanceState. The stored value is an
        // ordinal, so a saved 2 becomes FilterState.values()[2], and this depends on the enum
        // keeping its order.
        if (savedInstanceState.containsKey("filterState")) {
            final int stateIndex = savedInstanceState.getInt("filterState", 0);
            binding.filterButton.setupState(FilterButton.FilterState.values()[stateIndex]);
        }

        if (savedInstanceState.containsKey("selectedSipLines")) {
            binding.lpvFilter.updateSelectedIds(savedInstanceState.getIntegerArrayList("selectedSipLines"));
        }
    }

    private void filterCalls() {
        // Before the first call list arrives there is nothing to filter; setupRecents calls this
        // again once the adapter exists, so earlier filter changes still take effect.
        if (mAdapter == null) return;
        mAdapter.setFilterState(binding.filterButton.getCurrentState());
        // Copies the selected line ids into a fresh ArrayList before handing them to the adapter.
        ArrayList<Integer> selectedSipLines = new ArrayList<>(binding.lpvFilter.getSelectedLinesIds());
        mAdapter.showSelectedSipAccounts(selectedSipLines);
    }

    private void setupRecents(List<Call> callList) {
        // The first emission after a view is created builds the adapter and wires this fragment as
        // its click, delete and long-click listener; later emissions only swap the data.
        if (mAdapter == null) {
            mAdapter = new RecentsAdapter(callList);
            mAdapter.setOnClickListener(this);
            mAdapter.setOnDeleteClickListener(this);
            mAdapter.setOnLongClickListener(this);
            binding.recentsPlaceholder.setVisibility(View.GONE);
            // Replaces the loading text set in onViewCreated, so the placeholder handed to the
            // recycler view as its empty view now reads as no recents.
            binding.recentsPlaceholder.setText(R.string.no_recents);
            binding.recentsRecyclerView.setEmptyView(binding.recentsPlaceholder);
            binding.recentsRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceList(callList);
        }

        makeRecentsViewed();
        // A new list reaches the adapter through replaceList, so the current filter button and
        // line selection are applied to it again here.
        filterCalls();
    }

    private void showBottomButtonsHolder() {
        // Called from the lines subscription, which observes on the main thread and is cleared
        // with the view.
        binding.bottomButtonsHolder.setVisibility(View.VISIBLE);
    }

    private void subscribeToLines() {
        // distinctUntilChanged skips emissions equal to the previous line list, so the pie view is
        // not rebuilt for unchanged data.
        compositeDisposable.add(sipLinesManager.getLinesFromDataBaseObservable()
                                       .distinctUntilChanged()
                                       .flatMap(sipLinesList -> {
                                           List<LineColorData> linesWithColors = new ArrayList<>();
                                           for (SipLine sipLine : sipLinesList) {
                                               // Each line's colour resource id is resolved to an
                                               // actual colour int through the activity.
                                               // requireActivity throws if the fragment is
                                               // detached, which sends the error branch.
                                               int lineColorDrawable = sipLineColorUIFacade.getColorForSipAccount(
                                                       sipLine.getSipAccountId());
                                               int lineColor = ContextCompat.getColor(requireActivity(),
                                                                                      lineColorDrawable);
                                               linesWithColors.add(new LineColorData(sipLine.getSipAccountId(),
                                                                                     lineColor,
                                                                                     sipLine.getPriority()));
                                           }
                                           // Wrapping the list in Flowable.just makes this flatMap
                                           // behave like a map with one result per emitted line
                                           // list.
                                           return Flowable.just(linesWithColors);
                                       })
                                       .subscribeOn(Schedulers.io())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(linesList -> {
                                                      binding.lpvFilter.updateLines(linesList);
                                                      showBottomButtonsHolder();
                                                  },
                                                  error -> {
                                                      // The bottom buttons are revealed on failure too, so
                                                      // the filter controls never stay hidden because the
                                                      // line lookup failed.
                                                      showBottomButtonsHolder();
                                                      RxErrorHandler.Companion.handleOnError(error);
                                                  }));
    }

    @Override
    protected void onAttachToContext(@NonNull Context context) {
        super.onAttachToContext(context);
        // Only a host that implements the listener receives contact clicks; otherwise every click
        // except delete is ignored.
        if (context instanceof OnContactClickedListener) {
            mContactClickListener = (OnContactClickedListener) context;
        }
    }

    @Override
    public void onClick(View view) {
        // A delete button tagged with a Call removes that call from history and goes no further.
        // Every other click is expected to carry a Call tag whose contact id is forwarded.
        if (view.getId() == R.id.btnDelete && view.getTag() != null && view.getTag() instanceof Call) {
            callHistoryManager.removeCall((Call) view.getTag());
            return;
        }
        if (mContactClickListener != null) {
            //we send contact id of the clicked call
            mContactClickListener.onContactClicked(((Call) view.getTag()).getContact()
                                                           .getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated starts subscriptions that use the
        // injected managers.
        TabletInjector.component
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentContactRecentsBinding.inflate(inflater, container, false);
        // Registering this fragment on both controls routes every filter change to filterCalls
        // through onSelect and onStateChanged.
        binding.lpvFilter.setupSelectCallback(this);
        binding.filterButton.setFilterListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear instead of dispose so that a recreated view can subscribe again
        compositeDisposable.clear();
        if (recentsSubscription != null) {
            recentsSubscription.dispose();
        }
        binding = null;
        // Dropping the adapter makes the next view's first emission build a fresh adapter bound to
        // the new recycler view.
        mAdapter = null;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Call) {
            final Call call = (Call) v.getTag();

            // Calls still in progress get no context popup, and returning false leaves the long
            // click unconsumed.
            if (call.getState() == CallHistoryManager.STATE_IN_CALL) {
                return false;
            }

            // The popup is anchored at the centre of the pressed view; a view at (100, 200) sized
            // 80 by 40 gives (140, 220).
            final int[] location = new int[2];
            v.getLocationOnScreen(location);
            RecentContextPopupDialog.Companion.newInstance(call.getId(),
                                                           location[0] + (v.getWidth() / 2),
                                                           location[1] + (v.getHeight() / 2))
                    .show(getFragmentManager(), "RecentContextPopupDialog");
        }
        // Also returns true for views without a Call tag, so those long clicks are consumed with
        // no action.
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Without a view there is no filter state to save, so the bundle keeps no filter keys and
        // restoreFilter skips them later.
        if (binding != null) {
            outState.putInt("filterState", binding.filterButton.getCurrentState()
                    .ordinal());
            outState.putIntegerArrayList("selectedSipLines", new ArrayList<>(binding.lpvFilter.getSelectedLinesIds()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelect(@NotNull List<Integer> items) {
        filterCalls();
    }

    @Override
    public void onStateChanged(@NotNull FilterButton.FilterState state) {
        filterCalls();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The loading text stays until setupRecents receives the first list.
        binding.recentsPlaceholder.setText(R.string.loading_recents);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recentsRecyclerView.setLayoutManager(layoutManager);
        loadRecents();

        subscribeToLines();
    }

    @Override
    public void onViewStateRestored(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the binding exists when restoreFilter writes to the
        // filter controls.
        if (savedInstanceState != null) {
            restoreFilter(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change, shown or hidden; accountChecked makes only the first call
        // that reaches an injected manager mark calls viewed.
        makeRecentsViewed();
    }
}
