/*
 * Lists one contact's finished calls, filtered by a filter button state and by the SIP lines
 * selected in a pie view. onViewCreated starts two subscriptions. One takes the contact's call
 * history, maps line drawables onto it and feeds the adapter. The other turns stored lines into
 * colour data for the pie view. Filters are reapplied on each history emission and whenever the
 * button or the pie selection changes. The filter state is saved as an enum ordinal plus a list of
 * line ids and restored in onViewStateRestored. The contact's calls are marked viewed at most once
 * per fragment instance.
 */
package center.call.app.ui.fragment.contactinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ContactRecentsFragment extends BaseFragment implements FilterButton.FilterStateListener,
        View.OnClickListener, View.OnLongClickListener, LinesPieView.SelectedLinesCallBack {
    private static final String KEY_EXTRA_CONTACT = "KEY_EXTRA_CONTACT";
    private int contactId;
    /**
     * Created lazily on the first history emission and dropped in onDestroyView; filterCalls
     * treats null as "no data yet" and returns early.
     */
    private RecentsAdapter mAdapter;
    private FragmentContactRecentsBinding v;
    @Inject
    CallHistoryManager callHistoryManager;
    @Inject
    SipLinesManager sipLinesManager;
    @Inject
    SipLineColorUIFacade sipLineColorUIFacade;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Not reset in onDestroyView, so a rebuilt view does not mark the calls viewed again.
     */
    private boolean contactChecked;

    public static ContactRecentsFragment newInstance(int contactId) {
        Bundle logDisabledBundle = new Bundle();
        logDisabledBundle.putInt(KEY_EXTRA_CONTACT, contactId);
        ContactRecentsFragment fragmentContactRecents = new ContactRecentsFragment();
        fragmentContactRecents.setArguments(logDisabledBundle);
        return fragmentContactRecents;
    }

    @Override
    public void onClick(View view) {
        // The delete button carries its Call in the view tag; any other tag type is ignored.
        if (view.getTag() != null) {
            if (view.getTag() instanceof Call) {
                Call call = (Call) view.getTag();
                callHistoryManager.removeCall(call);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getTag() instanceof Call) {
            Call ca = (Call) v.getTag();
            // Calls still in progress get no context popup, and returning false leaves the long
            // press unconsumed.
            if (ca.getState() == CallHistoryManager.STATE_IN_CALL) {
                return false;
            }
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Centre of the pressed view in screen coordinates; location (100, 200) with width 80
            // and height 40 gives (140, 220).
            int x = location[0] + v.getWidth() / 2;
            int y = location[1] + v.getHeight() / 2;
            RecentContextPopupDialog.Companion.newInstance(ca.getId(), x, y).show(getFragmentManager(), "RecentContextPopupDialog");
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabletInjector.component.inject(this);

        if (getArguments() != null) {
            contactId = getArguments().getInt(KEY_EXTRA_CONTACT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = FragmentContactRecentsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        return v.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        v = null;
        // The adapter is dropped along with the view so the next view gets a fresh adapter bound
        // to its new RecyclerView.
        mAdapter = null;
    }

    private void filterCalls() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setFilterState(v.filterButton.getCurrentState());
        // The selected line ids are copied into a new ArrayList before they are passed to the
        // adapter.
        ArrayList<Integer> selectedAccounts = new ArrayList<>(v.lpvFilter.getSelectedLinesIds());
        mAdapter.showSelectedSipAccounts(selectedAccounts);
    }

    private void loadRecents() {
        // observeOn comes before map, so both the drawable mapping and setupRecents run on the
        // main thread.
        compositeDisposable.add(callHistoryManager.getAllFinishedCallsForContact(contactId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(sipLineColorUIFacade.mapSipLineDrawablesToCalls())
                .subscribe(this::setupRecents, RxErrorHandler.Companion::handleOnError));
    }

    private void makeRecentsViewed() {
        // The null check covers calls from setUserVisibleHint, which can arrive before onCreate
        // has injected the manager.
        if (!contactChecked && callHistoryManager != null) {
            contactChecked = true;
            callHistoryManager.makeAllCallsViewedForContact(contactId);
        }
    }

    private void restoreFilter(@NonNull Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("filterState")) {
            int stateInt = savedInstanceState.getInt("filterState", 0);
            // The saved int is an index into values(), so reordering the enum constants would
            // restore a different state.
            FilterButton.FilterState filterState = FilterButton.FilterState.values()[stateInt];
            v.filterButton.setupState(filterState);
        }
        if (savedInstanceState.containsKey("selectedSipLines")) {
            ArrayList<Integer> selectedSipLines = savedInstanceState.getIntegerArrayList("selectedSipLines");
            v.lpvFilter.updateSelectedIds(selectedSipLines);
        }
    }

    private void setupRecents(List<Call> recents) {
        if (mAdapter == null) {
            mAdapter = new RecentsAdapter(recents);
            mAdapter.setOnDeleteClickListener(this);
            mAdapter.setOnLongClickListener(this);
            v.recentsPlaceholder.setVisibility(View.GONE);
            v.recentsPlaceholder.setText(R.string.no_recents);
            // The placeholder is handed to the RecyclerView as its empty view, with its text
            // switched from the loading message to the no-recents message.
            v.recentsRecyclerView.setEmptyView(v.recentsPlaceholder);
            v.recentsRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.replaceList(recents);
        }
        // These run on every emission, so the rebuilt or replaced list always appears with the
        // current filter.
        makeRecentsViewed();
        filterCalls();
    }

    private void showBottomButtonsHolder() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper and rechecked there, because the view may be destroyed before
        // the runnable runs.
        handler.post(() -> {
            if (v != null) {
                v.bottomButtonsHolder.setVisibility(View.VISIBLE);
            }
        });
    }


    private void subscribeToLines() {
        compositeDisposable.add(sipLinesManager.getLinesFromDataBaseObservable()
                .distinctUntilChanged()
                .flatMap(lines -> {
                    List<LineColorData> lineColorDataList = new ArrayList<>();
                    for (SipLine sipLine : lines) {
                        int colorRes = sipLineColorUIFacade.getColorForSipAccount(sipLine.getSipAccountId());
                        // requireActivity throws if the fragment is detached when lines arrive;
                        // that error reaches the error callback below.
                        int color = ContextCompat.getColor(requireActivity(), colorRes);
                        lineColorDataList.add(new LineColorData(sipLine.getSipAccountId(), color, sipLine.getPriority()));
                    }
                    return Flowable.just(lineColorDataList);
                })
                .subscribe(lines -> {
                    v.lpvFilter.updateLines(lines);
                    showBottomButtonsHolder();
                }, e -> {
                    // The bottom buttons are shown on error too, so they become visible whether or
                    // not the lines load.
                    showBottomButtonsHolder();
                    RxErrorHandler.Companion.handleOnError(e);
                }));
    }

    @Override
    public void onStateChanged(@NotNull FilterButton.FilterState newState) {
        filterCalls();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        v.lpvFilter.setupSelectCallback(this);
        v.filterButton.setFilterListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        v.recentsRecyclerView.setLayoutManager(linearLayoutManager);
        v.recentsPlaceholder.setText(R.string.loading_recents);
        loadRecents();
        subscribeToLines();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (v != null) {
            // State is written only while a view exists; without one, nothing is saved and nothing
            // is restored later.
            outState.putInt("filterState", v.filterButton.getCurrentState().ordinal());
            outState.putIntegerArrayList("selectedSipLines", new ArrayList<>(v.lpvFilter.getSelectedLinesIds()));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onViewCreated, so restored widget state overrides the defaults
            // before filterCalls next reads them.
            restoreFilter(savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lets a pager mark the calls viewed when this page becomes visible; makeRecentsViewed's
        // flag keeps it to one call.
        makeRecentsViewed();
    }

    @Override
    public void onSelect(@NotNull List<Integer> ids) {
        filterCalls();
    }
}
