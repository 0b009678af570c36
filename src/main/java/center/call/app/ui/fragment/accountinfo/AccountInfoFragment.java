/*
 * Builds the account info screen: an AccountDetailsFragment as the header and, once the current
 * account is known, recents and notes child fragments for that account. After the view is created
 * it adds the details fragment, then subscribes on the main thread to AccountManager's current
 * account and disposes the subscription after the first value. The layout decides whether recents
 * and notes sit in a tabbed pager or in two fixed frames. While started, the fragment registers
 * its root as a drop target and closes contact info when a drag passes over it; starting a call
 * through the mediator closes it too.
 */
package center.call.app.ui.fragment.accountinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.center.shared.CallMediator;
import call.center.shared.callback.OnUserInitiateCallListener;
import call.center.shared.mvp.base.BaseFragment;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentContactInfoBinding;
import center.call.app.ui.activity.MainActivity;
import center.call.app.ui.adapter.ContactInfoPagerAdapter;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment.OnContactInfoCloseListener;
import center.call.app.ui.fragment.note.NotesFragment;
import center.call.corev2.data.account.AccountManager;
import center.call.domain.model.Account;

import com.syranix.logger.rx.RxErrorHandler;
import com.bradavan.fragmentdraganddrop.DragItem;
import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDragListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AccountInfoFragment extends BaseFragment implements
        OnUserInitiateCallListener, OnDragListener {

    /**
     * Used both for tracking and as the drop-target tag, so onStop removes exactly the items added
     * under it.
     */
    private static final String TAG = "AccountInfo";
    private static final int PAGE_NOTES = 1;
    private FragmentContactInfoBinding binding;

    @Inject
    CallMediator callMediator;

    @Inject
    AccountManager accountManager;

    /**
     * Disposed after the first value arrives, or in onDestroyView if the view goes away first.
     */
    Disposable accountSubscription;

    private IDragActivity dragActivity;
    private OnContactInfoCloseListener contactCloseListener;

    private void loadAccount() {
        accountSubscription = accountManager.getCurrentAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // An empty Optional leaves the recents and notes areas unset, and the
                    // subscription is still disposed.
                    Account account = data.orElse(null);
                    if (account != null) {
                        // The long id is cast to int, which keeps only its low 32 bits.
                        setupNotesAndRecentsFragments((int) account.getId());
                    }

                    accountSubscription.dispose();

                }, t -> {
                    // Errors go to the shared handler; an error already ends the stream, so no
                    // dispose is needed here.
                    RxErrorHandler.Companion.handleOnError(t);

                });
    }


    public AccountInfoFragment() {}

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    private void setupAccountDescription() {
        AccountDetailsFragment accountDetails = AccountDetailsFragment.newInstance();
        // The photo callback is set only when the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            accountDetails.setPickPhotoCallBacks((MainActivity) getActivity());
        }
        // replace swaps out any details fragment already in the frame rather than adding another
        // on top.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_contact_details, accountDetails).commit();
    }

    private void setupFragmentRaw(int accountId) {
        setupRecentsFragment();
        setupNotesFragment(accountId);
    }

    private void setupFragmentsPager(int accountId) {
        // The pager exists only in some layouts; in the others this method builds nothing.
        if (binding.viewpager != null) {
            ContactInfoPagerAdapter adapter = new ContactInfoPagerAdapter(getChildFragmentManager());
            adapter.addFragment(AccountRecentsFragment.newInstance(), getString(R.string.recents));
            adapter.addFragment(NotesFragment.newInstance(accountId, 2), getString(R.string.notes));
            binding.viewpager.setAdapter(adapter);
        }
    }

    private void setupNotesAndRecentsFragments(int accountId) {
        // The pager is used only when both the pager and the tab strip exist; otherwise recents
        // and notes go into their own frames.
        if (binding.viewpager != null && binding.tabs != null) {
            setupFragmentsPager(accountId);
            binding.tabs.setupWithViewPager(binding.viewpager);

        } else {
            setupFragmentRaw(accountId);
        }

    }

    private void setupNotesFragment(int accountId) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_notes, NotesFragment.newInstance(accountId, 2)).commit();
    }

    private void setupRecentsFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_recents, AccountRecentsFragment.newInstance()).commit();
    }

    @Override
    protected void onAttachToContext(@NonNull Context context) {
        super.onAttachToContext(context);
        // Both interfaces are optional. A context that implements neither leaves both fields null,
        // and the close and drop handling below then does nothing.
        if (context instanceof OnContactInfoCloseListener) {
            this.contactCloseListener = (OnContactInfoCloseListener) context;
        }
        if (context instanceof IDragActivity) {
            this.dragActivity = (IDragActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated calls loadAccount, which reads accountManager.
        TabletInjector.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentContactInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending lookup when the view is destroyed before the account arrives.
        if (accountSubscription != null) {
            accountSubscription.dispose();
        }
        binding = null;
    }

    @Override
    public void onDragOverStart(DropTarget target, DragItem item, String tag, Object data) {
        // Only a drag over this fragment's own root closes contact info.
        if (target == binding.getRoot() && contactCloseListener != null) {
            contactCloseListener.onContactInfoClose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        trackFragment(TAG);

        // This registration is undone in onStop, so drags are handled only while the fragment is
        // started.
        if (dragActivity != null) {
            dragActivity.addDropTarget(binding.getRoot(), TAG);
            dragActivity.addOnDragOverListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dragActivity != null) {
            dragActivity.removeAllItemsForTag(TAG);
            dragActivity.removeOnDragOverListener(this);
        }
    }

    @Override
    public void onUserInitiateCall(String accountNumber) {
        // requireActivity throws if the fragment is not attached; after the call is placed,
        // contact info is closed when a listener exists.
        callMediator.makeCall(accountNumber, requireActivity());
        OnContactInfoCloseListener contactInfoFragment = this.contactCloseListener;
        if (contactInfoFragment != null) {
            contactInfoFragment.onContactInfoClose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAccountDescription();
        loadAccount();
    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onDragStart(DragItem item, String tag, Object data) {
    }

    @Override
    public void onDragOverEnd(DragItem item) {

    }
}
