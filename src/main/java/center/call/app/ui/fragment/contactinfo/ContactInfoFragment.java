/*
 * Shows one contact: a details child fragment plus the contact's recent calls and notes. Recents
 * and notes appear either as tabs in a ViewPager or as two fixed frames, depending on which views
 * the inflated layout provides. The contact id comes from fragment arguments, read in onCreate
 * after injection. onAttachToContext picks up an optional close listener and drag host from the
 * host context. onStart registers the root view as a drop target and onStop unregisters it. onStop
 * also records that the user looked at the contact, unless a call was started from this screen.
 * The panel closes when a drag moves over its root or when the user calls a number from the
 * details.
 */
package center.call.app.ui.fragment.contactinfo;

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
import center.call.app.ui.adapter.ContactInfoPagerAdapter;
import center.call.app.ui.fragment.note.NotesFragment;
import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.notes.NotesManager;
import center.call.statistics.EventCategory;
import center.call.statistics.EventName;
import center.call.statistics.StatisticsManager;

import com.bradavan.fragmentdraganddrop.DragItem;
import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDragListener;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ContactInfoFragment extends BaseFragment implements OnUserInitiateCallListener, OnDragListener {
    /**
     * Page indices must match the order of the addFragment calls in setupFragmentsPager: recents
     * first, notes second.
     */
    private static final int PAGE_RECENTS = 0;
    private static final int PAGE_NOTES = 1;
    @Inject
    CallMediator callMediator;
    @Inject
    ActionManager actionManager;
    @Inject
    NotesManager notesManager;
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that read it must run inside
     * that window.
     */
    private FragmentContactInfoBinding v;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int contactId;
    private OnContactInfoCloseListener contactCloseListener;
    /**
     * Never reset once set, so for the rest of this fragment's life onStop no longer saves the
     * "looked at contact" action.
     */
    private boolean isCallStartedFromHere;
    private IDragActivity dragActivity;
    /**
     * Cleared in onDestroyView so the notes lookup cannot call back into a binding that has been
     * set to null.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private static final String KEY_EXTRA_CONTACT = "KEY_EXTRA_CONTACT";
    private static final String TAG = "ContactInfo";

    /**
     * The id goes into the arguments Bundle rather than a field so the system can restore it when
     * it recreates the fragment.
     */
    public static ContactInfoFragment newInstance(int contactId) {
        Bundle logDisabledBundle = new Bundle();
        logDisabledBundle.putInt(KEY_EXTRA_CONTACT, contactId);
        ContactInfoFragment fragmentContactInfo = new ContactInfoFragment();
        fragmentContactInfo.setArguments(logDisabledBundle);
        return fragmentContactInfo;
    }

    private void saveActionThatUserLooksContact() {
        actionManager.saveContactLooking(contactId);
    }

    private void setupContactDescription() {
        // The existence check keeps a restored child fragment instead of stacking a second details
        // fragment after recreation.
        if (getChildFragmentManager().findFragmentById(R.id.frame_contact_details) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame_contact_details, ContactDetailsFragment.newInstance(contactId, this))
                    .commit();
        }
    }

    private void setupFragmentsPager() {
        // The binding field is nullable because only some layout variants contain a ViewPager.
        if (v.viewpager != null) {
            ContactInfoPagerAdapter adapter = new ContactInfoPagerAdapter(getChildFragmentManager());
            adapter.addFragment(ContactRecentsFragment.newInstance(contactId), getString(R.string.recents));
            adapter.addFragment(NotesFragment.newInstance(contactId, 1), getString(R.string.notes));
            v.viewpager.setAdapter(adapter);

            // go to notes tab if there are notes, otherwise to recents tab
            disposables.add(notesManager.getNotesForContact(contactId).firstOrError()
                    .subscribe(notes -> {
                        if (notes.size() > 0) {
                            v.viewpager.setCurrentItem(PAGE_NOTES);
                        } else {
                            v.viewpager.setCurrentItem(PAGE_RECENTS);
                        }
                    })
            );
        }
    }

    private void setupFragmentsRaw() {
        setupRecentsFragment();
        setupNotesFragment();
    }

    /**
     * Unlike the details frame, these frames are replaced every time the view is created, with no
     * existence check.
     */
    private void setupNotesFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_notes, NotesFragment.newInstance(contactId, 1))
                .commit();
    }

    private void setupRecentsFragment() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_recents, ContactRecentsFragment.newInstance(contactId))
                .commit();
    }

    public interface OnContactInfoCloseListener {
        void onContactInfoClose();
    }

    public int getOpenedContactId() {
        return contactId;
    }

    @Override
    protected void onAttachToContext(@NonNull Context context) {
        super.onAttachToContext(context);
        // Both hooks are optional; if the host does not implement an interface, the matching field
        // stays null and is null-checked wherever it is used.
        if (context instanceof ContactInfoFragment.OnContactInfoCloseListener) {
            contactCloseListener =
                    (ContactInfoFragment.OnContactInfoCloseListener) context;
        }
        if (context instanceof IDragActivity) {
            dragActivity = (IDragActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else in the lifecycle so the injected managers are ready
        // for onStart, onStop and the call callback.
        TabletInjector.component.inject(this);

        if (getArguments() != null) {
            contactId = getArguments().getInt(KEY_EXTRA_CONTACT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = FragmentContactInfoBinding.inflate(inflater, container, false);
        return v.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        v = null;
    }

    @Override
    public void onDragStart(DragItem dragItem, String dropTargetId, Object returnData) {

    }

    @Override
    public void onDragOverStart(DropTarget dropTarget, DragItem dragItem, String dropTargetId, Object returnData) {
        // Compares by identity with this panel's root, so only a drag over this fragment's own
        // drop target closes it.
        if (dropTarget == v.contactInfoRoot && contactCloseListener != null) {
            contactCloseListener.onContactInfoClose();
        }
    }

    @Override
    public void onDragOverEnd(DragItem dragItem) {

    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onStart() {
        super.onStart();
        trackFragment(TAG);
        if (dragActivity != null) {
            // Registered under TAG so that onStop can remove it, and any other items under that
            // tag, with removeAllItemsForTag.
            dragActivity.addDropTarget(v.contactInfoRoot, TAG);
            dragActivity.addOnDragOverListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, viewing a contact and leaving saves one look action, but tapping a number
        // first sets the flag and skips it.
        if (!isCallStartedFromHere) {
            saveActionThatUserLooksContact();
        }
        if (dragActivity != null) {
            dragActivity.removeAllItemsForTag(TAG);
            dragActivity.removeOnDragOverListener(this);
        }
    }

    @Override
    public void onUserInitiateCall(String phoneNumber) {
        StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionPhoneNumberInContactInfoCall);
        // The flag is set before the call starts, because starting the call and closing the panel
        // trigger onStop, which reads it.
        isCallStartedFromHere = true;
        callMediator.makeCall(phoneNumber, requireActivity());
        if (contactCloseListener != null) {
            contactCloseListener.onContactInfoClose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        setupContactDescription();
        // The pager path needs both tabs and viewpager; if either is missing, recents and notes go
        // into fixed frames instead.
        if (v.tabs != null && v.viewpager != null) {
            setupFragmentsPager();
            v.tabs.setupWithViewPager(v.viewpager);
        } else {
            setupFragmentsRaw();
        }
    }
}
