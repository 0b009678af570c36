/*
 * Runs the dashboard call area: a circle of pinned actions with coloured pieces that mark call
 * state, a central drop zone, and a child frame that holds an in-call panel while calls are active
 * and an account panel otherwise. Two Rx streams feed it; actions are copied into mActions, whose
 * index matches circle positions. Drag and drop goes through the host activity: drop targets and
 * drag-over listeners are registered there, DragConditions turns target, element and origin into
 * an action code, and the listeners either show a hint or run the call, pin or favourite
 * operation. The host must implement IDragActivity, because the view setup and onStart use it
 * without a null check.
 */
package center.call.app.ui.fragment.actionarea;

import android.app.Activity;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import call.center.shared.CallMediator;
import call.center.shared.callback.OnContactClickedListener;
import call.center.shared.dragndrop.DragConditions;
import call.center.shared.event.DialogClosedEvent;
import call.center.shared.mvp.base.BaseFragment;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentCallAreaBinding;
import center.call.app.ui.activity.AboutFragment;
import center.call.app.ui.adapter.CircleAdapter;
import center.call.app.ui.view.CircleLayout;
import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.entity.EnvironmentInfo;
import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.model.Action;
import center.call.domain.model.Call;
import center.call.domain.model.Contact;
import center.call.domain.model.SipLine;
import center.call.statistics.EventCategory;
import center.call.statistics.EventName;
import center.call.statistics.PageName;
import center.call.statistics.StatisticsManager;

import com.syranix.logger.LogLevel;
import com.syranix.logger.LogWrapper;
import com.syranix.logger.rx.RxErrorHandler;
import com.bradavan.fragmentdraganddrop.DragItem;
import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDragListener;
import com.bradavan.fragmentdraganddrop.OnDropListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallAreaFragment extends BaseFragment
        implements
        CircleLayout.OnItemClickListener,
        OnDragListener,
        View.OnClickListener {

    /**
     * Child fragment tag, used to find an existing account panel before a new one is added.
     */
    private static final String ACCOUNT_FRAGMENT_TAG = "ACCOUNT_FRAGMENT";
    private static final String IN_CALL_FRAGMENT_TAG = "IN_CALL_FRAGMENT";
    /**
     * Place tag for drag items and drop targets owned by this screen, the key for
     * removeAllItemsForTag, and the name given to trackFragment.
     */
    private static final String TAG = "Dashboard";

    /**
     * Injected fields stay null until TabletInjector runs in onCreate, so nothing may use them
     * before that.
     */
    @Inject
    ActionManager actionManager;
    @Inject
    CallHistoryManager callHistoryManager;
    @Inject
    CallMediator callMediator;
    @Inject
    ContactsManager contactsManager;
    @Inject
    SipLinesManager sipLinesManager;
    @Inject
    CallManager callManager;
    @Inject
    GetEnvironmentInfo getEnvironmentInfo;
    @Inject
    EventBus eventBus;
    @Inject
    DragConditions dragConditions;

    /**
     * Null unless the host activity implements IDragActivity.
     */
    private IDragActivity mDragActivity;

    /**
     * Created on the first displayActions call and released in onDestroyView, so each new view
     * gets a fresh adapter.
     */
    private CircleAdapter mCircleAdapter;
    /**
     * Index i is circle position i and disco piece i; entries may be null for empty slots. The
     * adapter holds this same list instance.
     */
    private final List<Action> mActions = new ArrayList<>();
    private OnContactClickedListener mOnContactClickedListener;
    /**
     * Holds the view-scoped Rx subscriptions made in onViewCreated.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private int redGradientStartColor;
    private int redGradientEndColor;
    /**
     * Indexed by SipLine priority when an incoming call's piece is coloured.
     */
    private int[] sipLineColors;
    private int[] sipLineColorsTransparent;
    private int companyDirectoryColor;
    private int companyDirectoryTransparentColor;

    /**
     * Hint labels, read once in onCreate so drag-over events need no resource lookups.
     */
    private String holdStr;
    private String resumeStr;
    private String muteStr;
    private String unmuteStr;
    private String answerStr;
    private String hangupStr;
    private String pinStr;
    private String deleteStr;
    private String removeFromFavouritesStr;
    private String transferStr;
    private String addToConferenceStr;
    private String menuStr;

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentCallAreaBinding binding;

    public CallAreaFragment() {
    }

    public static CallAreaFragment newInstance() {
        return new CallAreaFragment();
    }

    /**
     * Keeps each activity callback only if the activity implements it; otherwise the field stays
     * null.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        if (activity instanceof OnContactClickedListener) {
            mOnContactClickedListener = (OnContactClickedListener) activity;
        }

        if (activity instanceof IDragActivity) {
            mDragActivity = (IDragActivity) activity;
        }
    }

    /**
     * Only the version container is handled; clicks from other views are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.containerVersion.getId()) {
            clickAppVersion();
        }
    }

    /**
     * getFragmentManager is null when the fragment is not attached, so the About dialog is only
     * shown while attached.
     */
    private void clickAppVersion() {
        if (getFragmentManager() != null) {
            AboutFragment.Companion.showOnce(getFragmentManager(), "AboutFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, since the later lifecycle methods and the listeners use the
        // injected managers.
        TabletInjector.component.inject(this);

        holdStr = getString(R.string.hold);
        resumeStr = getString(R.string.resume);
        muteStr = getString(R.string.mute);
        unmuteStr = getString(R.string.unmute);
        answerStr = getString(R.string.answer);
        hangupStr = getString(R.string.hangup);
        pinStr = getString(R.string.pin);
        deleteStr = getString(R.string.delete);
        removeFromFavouritesStr = getString(R.string.remove_from_favourites);
        transferStr = getString(R.string.transfer);
        addToConferenceStr = getString(R.string.add_to_conference);
        menuStr = getString(R.string.menu);

        redGradientStartColor = ContextCompat.getColor(getContext(), R.color.red_gradient_start);
        redGradientEndColor = ContextCompat.getColor(getContext(), R.color.red_gradient_end);
        sipLineColors = getResources().getIntArray(R.array.sip_lines_colors);
        sipLineColorsTransparent = getResources().getIntArray(R.array.sip_lines_colors_transparent);
        companyDirectoryColor = getResources().getColor(R.color.sip_line_color_company_directory);
        companyDirectoryTransparentColor = getResources().getColor(R.color.sip_line_color_company_directory_transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCallAreaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Drag items are removed on view destroy and again on fragment destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDragActivity != null) {
            mDragActivity.removeAllItemsForTag(TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // clear disposes the current subscriptions but leaves the composite usable, so
        // onViewCreated can add new ones after the view is rebuilt.
        subscriptions.clear();

        if (mDragActivity != null) {
            mDragActivity.removeAllItemsForTag(TAG);
        }

        if (mCircleAdapter != null) {
            // Releases the adapter before binding is dropped; the next displayActions makes a new
            // one for the new layout.
            mCircleAdapter.onDestroy();
            mCircleAdapter = null;
        }

        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogClosed(DialogClosedEvent dialogClosedEvent) {
        // Redraws the circle from the current actions. A copy is passed because displayActions
        // clears mActions before adding the argument's items, so passing mActions itself would
        // leave it empty.
        displayActions(new ArrayList<>(mActions));
    }

    /**
     * Nothing is done when a drag ends.
     */
    @Override
    public void onDragEnd() {

    }

    @Override
    public void onDragOverEnd(DragItem currentDragItem) {
        // Clears the hint once the item leaves a drop target.
        currentDragItem.setDragMessageTop("");
    }

    @Override
    public void onDragOverStart(DropTarget currentDropTarget, DragItem currentDragItem, String dragElementTag, Object dragElement) {
        // Only drags over an actual target get a hint, and the call button target keeps whatever
        // hint is already shown.
        if (currentDropTarget == null) {
            return;
        }

        if ("CALL_BUTTON".equals(currentDropTarget.getDropTargetTag())) {
            return;
        }

        String dragOrigin;
        // Items placed by this screen or by the contacts list count as circle drags, favourites as
        // favourite drags; other places pass an empty origin.
        if (TAG.equals(currentDragItem.getPlaceTag()) || "ContactsFragment".equals(currentDragItem.getPlaceTag())) {
            dragOrigin = "DRAGGED_FROM_CIRCLE";
        } else if ("Favourites".equals(currentDragItem.getPlaceTag())) {
            dragOrigin = "DRAGGED_FROM_FAVOURITES";
        } else {
            dragOrigin = "";
        }

        // Action codes are returned by DragConditions
        int action = dragConditions.getActionForDropTargetAndDragElement(currentDropTarget, dragElementTag, dragElement, dragOrigin);
        // Codes with no case here, such as CALL, leave the previous hint in place until
        // onDragOverEnd clears it.
        switch (action) {
            case DragConditions.NOTHING:
                currentDragItem.setDragMessageTop("");
                break;
            case DragConditions.ANSWER:
                currentDragItem.setDragMessageTop(answerStr);
                break;
            case DragConditions.HANGUP:
                currentDragItem.setDragMessageTop(hangupStr);
                break;
            case DragConditions.ADD_TO_CONFERENCE:
            case DragConditions.ADD_NEW_CALL_TO_CONFERENCE:
                currentDragItem.setDragMessageTop(addToConferenceStr);
                break;
            case DragConditions.HOLD:
                currentDragItem.setDragMessageTop(holdStr);
                break;
            case DragConditions.UNHOLD:
                currentDragItem.setDragMessageTop(resumeStr);
                break;
            case DragConditions.MUTE:
                currentDragItem.setDragMessageTop(muteStr);
                break;
            case DragConditions.UNMUTE:
                currentDragItem.setDragMessageTop(unmuteStr);
                break;
            case DragConditions.PIN_TO_CIRCLE:
                currentDragItem.setDragMessageTop(pinStr);
                break;
            case DragConditions.REMOVE_FROM_CIRCLE:
                currentDragItem.setDragMessageTop(deleteStr);
                break;
            case DragConditions.TRANSFER:
                currentDragItem.setDragMessageTop(transferStr);
                break;
            case DragConditions.REMOVE_FROM_FAVOURITES:
                currentDragItem.setDragMessageTop(removeFromFavouritesStr);
                break;
            case DragConditions.MENU_PIN:
            case DragConditions.MENU_PIN_OR_TRANSFER:
                currentDragItem.setDragMessageTop(menuStr);
                break;
        }
    }

    @Override
    public void onDragStart(DragItem currentDragItem, String dragElementTag, Object dragElement) {
        // Only contacts dragged out of the circle get a bottom message. The lookup blocks until
        // the active call for the contact's current call id is found; if none is found the message
        // is left unchanged.
        if (TAG.equals(currentDragItem.getPlaceTag()) && dragElement instanceof Contact) {
            Contact contact = (Contact) dragElement;
            Call call = callHistoryManager.getActiveCallByIdAsBlocking(contact.getCurrentCallId());
            if (call != null) {
                currentDragItem.setDragMessageBottom(call.getNumber());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes mActions; a null slot is not passed to the listener.
        Action action = mActions.get(position);

        if (mOnContactClickedListener != null && action != null) {
            mOnContactClickedListener.onContactClicked(action.getContactId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the screen tracking in onViewCreated, this time under the fragment tag on
        // each resume.
        trackFragment(TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus and the drag-over listener are active only while started; onStop undoes both.
        subscribeToAllNeededStuff();
    }

    @Override
    public void onStop() {
        super.onStop();
        unsubscribeFromAllNeededStuff();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        binding.containerVersion.setOnClickListener(this);
        // The disco circle gets at most 12 pieces, one per circle slot.
        binding.discoCircle.setMaxPiecesCount(12);

        // Drop targets are registered before the streams start, so the first render already has
        // targets to drop on.
        initDropTargets();

        subscribeToActiveCalls();
        subscribeToActions();

        // Waits on the calling thread until the environment info arrives, then shows its app
        // version.
        EnvironmentInfo environmentInfo = getEnvironmentInfo.asObservable(Unit.INSTANCE).blockingGet();
        String version = environmentInfo.getAppVersion();

        binding.tvAppVersion.setText("version: " + version);
        binding.tvAppVersion.setVisibility(View.VISIBLE);

        StatisticsManager.getInstance().trackScreen(PageName.Dashboard);
    }

    /**
     * Handles drops on the central call zone. It uses the three-argument DragConditions overload,
     * with no drag origin.
     */
    private final OnDropListener mCenterCircleDropListener = new OnDropListener() {
        @Override
        public void onDrop(DropTarget currentDropTarget, View dragView, String dragType, String placeTag, Object dragElement) {
            // Every handled case treats the dragged element as a Contact and acts on its current
            // call id or starts a new call for it.
            int action = dragConditions.getActionForDropTargetAndDragElement(currentDropTarget, dragType, dragElement);
            switch (action) {
                case DragConditions.CALL:
                    StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionDragDropCall);
                    // The third argument to makeCall is passed as null.
                    callMediator.makeCall((Contact) dragElement, requireActivity(), null);
                    break;
                case DragConditions.ANSWER:
                    callManager.acceptIncomingCall(((Contact) dragElement).getCurrentCallId());
                    break;
                case DragConditions.ADD_TO_CONFERENCE:
                    callManager.addCallToActiveConference(((Contact) dragElement).getCurrentCallId());
                    break;
                case DragConditions.ADD_NEW_CALL_TO_CONFERENCE:
                    // Goes the same way as CALL: makeCall with the dragged contact.
                    callMediator.makeCall((Contact) dragElement, requireActivity(), null);
                    break;
                case DragConditions.UNHOLD:
                    callManager.unholdCall(((Contact) dragElement).getCurrentCallId());
                    break;
                case DragConditions.UNMUTE:
                    callManager.unmuteCall(((Contact) dragElement).getCurrentCallId());
                    break;
                default:
                    // For any other code the dragged view is made visible again, so the item
                    // reappears where it started.
                    dragView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Handles drops onto a contact slot in the circle. The drop target is that slot's view, and
     * getData gives the contact it shows.
     */
    private final OnDropListener mContactInCircleDropListener = new OnDropListener() {
        @Override
        public void onDrop(DropTarget currentDropTarget, View dragView, String dragType, String dragTag, Object dragElement) {
            // Some cases act on the slot's contact (CALL, ANSWER, UNHOLD, UNMUTE); others act on
            // the dragged contact and also pin it into this slot (HOLD, MUTE, HANGUP,
            // PIN_TO_CIRCLE).
            switch (dragConditions.getActionForDropTargetAndDragElement(currentDropTarget, dragType, dragElement)) {
                case DragConditions.MENU_PIN:
                    // The user chooses hold or mute from a popup, so the actual work happens later
                    // in OnPopupMenuItemClickListener.
                    askHoldOrMuteActiveCallWithPin((Contact) dragElement, currentDropTarget, dragView);
                    break;
                case DragConditions.MENU_PIN_OR_TRANSFER:
                    askPinOrTransferActiveCallWithPin((Contact) dragElement, currentDropTarget, dragView);
                    break;
                case DragConditions.CALL:
                    callMediator.makeCall((Contact) currentDropTarget.getData(), requireActivity(), null);
                    break;
                case DragConditions.PIN_TO_CIRCLE:
                    pinContactToCircle((Contact) dragElement, (View) currentDropTarget, dragView);
                    break;
                case DragConditions.ANSWER:
                    callManager.acceptIncomingCall(((Contact) currentDropTarget.getData()).getCurrentCallId());
                    break;
                case DragConditions.HOLD:
                    holdActiveCallWithPin((Contact) dragElement, (View) currentDropTarget, dragView);
                    break;
                case DragConditions.UNHOLD:
                    callManager.unholdCall(((Contact) currentDropTarget.getData()).getCurrentCallId());
                    break;
                case DragConditions.MUTE:
                    muteActiveCallWithPin((Contact) dragElement, (View) currentDropTarget, dragView);
                    break;
                case DragConditions.UNMUTE:
                    callManager.unmuteCall(((Contact) currentDropTarget.getData()).getCurrentCallId());
                    break;
                case DragConditions.HANGUP:
                    hangupActiveCallWithPin((Contact) dragElement, (View) currentDropTarget, dragView);
                    break;
                case DragConditions.TRANSFER:
                    // Transfers the dragged contact's call to the favourite number of the contact
                    // in the target slot.
                    callManager.transferCallToNumber(((Contact) dragElement).getCurrentCallId(), ((Contact) currentDropTarget.getData()).getFavoriteNumber());
                    break;
                default:
                    // Unhandled codes bring the dragged view back into sight.
                    dragView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Handles drops on the background of the area, which is used for removing and hanging up.
     */
    private final OnDropListener mRootAreaDropListener = new OnDropListener() {
        @Override
        public void onDrop(DropTarget currentDropTarget, View dragView, String dragType, String placeTag, Object dragElement) {
            String dragOrigin;
            // Here only this screen's place tag counts as a circle origin.
            if (TAG.equals(placeTag)) {
                dragOrigin = "DRAGGED_FROM_CIRCLE";
            } else if ("Favourites".equals(placeTag)) {
                dragOrigin = "DRAGGED_FROM_FAVOURITES";
            } else {
                dragOrigin = "";
            }
            int action = dragConditions.getActionForDropTargetAndDragElement(currentDropTarget, dragType, dragElement, dragOrigin);
            // There is no default branch, so other codes do nothing and the dragged view's
            // visibility is left alone.
            switch (action) {
                case DragConditions.REMOVE_FROM_CIRCLE:
                    Integer contactId = ((Contact) dragElement).getId();
                    // A contact without an id has no circle action to delete, so nothing happens.
                    if (contactId != null) {
                        actionManager.deleteActionForContact(contactId);
                    }
                    break;
                case DragConditions.HANGUP:
                    callManager.hangupCall(((Contact) dragElement).getCurrentCallId());
                    break;
                case DragConditions.REMOVE_FROM_FAVOURITES:
                    removeFromFavourites(dragElement);
                    break;
            }
        }
    };

    private void askHoldOrMuteActiveCallWithPin(Contact contact, final DropTarget currentDropTarget, final View dragView) {
        // The popup is anchored to the target slot view; the listener keeps the drop context until
        // the user picks an item.
        showPopupMenu(R.menu.menu_pin, (View) currentDropTarget, new OnPopupMenuItemClickListener(contact, currentDropTarget, dragView));
    }

    private void askPinOrTransferActiveCallWithPin(Contact contact, final DropTarget currentDropTarget, final View dragView) {
        showPopupMenu(R.menu.menu_pin_or_transfer, (View) currentDropTarget, new OnPopupMenuItemClickListener(contact, currentDropTarget, dragView));
    }

    /**
     * Carries the dragged contact, the target slot and the dragged view from the drop to the
     * user's menu choice.
     */
    private class OnPopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        private final Contact data;
        private final DropTarget target;
        private final View draggedView;

        private OnPopupMenuItemClickListener(Contact data, DropTarget currentDropTarget, View dragView) {
            this.data = data;
            this.target = currentDropTarget;
            this.draggedView = dragView;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_mute) {
                // Mute and hold also pin the contact into the target slot, as the direct drop
                // cases do.
                muteActiveCallWithPin(data, (View) target, draggedView);
                return true;
            }
            if (itemId == R.id.action_hold) {
                holdActiveCallWithPin(data, (View) target, draggedView);
                return true;
            }
            if (itemId == R.id.action_transfer) {
                // Same transfer as the TRANSFER drop: the dragged contact's call goes to the slot
                // contact's favourite number.
                callManager.transferCallToNumber(data.getCurrentCallId(), ((Contact) target.getData()).getFavoriteNumber());
                return true;
            }
            // Returning false leaves other menu items unhandled by this listener.
            return false;
        }
    }

    private void removeFromFavourites(Object dragElement) {
        if (dragElement instanceof Contact) {
            Contact contact = (Contact) dragElement;
            // Only contacts currently in the favourite category are changed; any other element is
            // ignored.
            if (contact.getContactCategoryId() == Contact.CATEGORY_FAVOURITE) {
                contactsManager.makeContactFavorite(contact, false);
            }
        }
    }

    private void hangupActiveCallWithPin(Contact contact, View pinReceiver, View pinBringer) {
        // The pin is tried first, but the hangup runs whether or not the pin was refused.
        pinContactToCircle(contact, pinReceiver, pinBringer);
        callManager.hangupCall(contact.getCurrentCallId());
    }

    private void pinContactToCircle(Contact contact, View pinReceiver, View pinBringer) {
        // The receiver's child index is the circle position, which is also its index in mActions.
        int position = binding.circleLayout.indexOfChild(pinReceiver);
        // Refuses the pin when that slot already holds an action with a call id and shows the
        // dragged view again. For example, a slot at position 3 holding a call with id 42 stays
        // unchanged; a null slot 3 leads to pinContactToPosition(id, 3).
        if (mActions != null && mActions.size() > position && mActions.get(position) != null && mActions.get(position).getCall() != null && mActions.get(position).getCall().getId() != null) { //We dont allow pinning a contact to an existing call
            pinBringer.setVisibility(View.VISIBLE);
        } else {
            // A contact id of -1 is never pinned.
            if (contact.getId() != -1) {
                actionManager.pinContactToPosition(contact.getId(), position);
            }
        }
    }

    private void holdActiveCallWithPin(Contact currentContact, View dropTarget, View dragView) {
        pinContactToCircle(currentContact, dropTarget, dragView);
        // Like hangup, the hold goes ahead even if the pin was refused.
        callManager.holdCall(currentContact.getCurrentCallId());
    }

    private void muteActiveCallWithPin(Contact currentContact, View dropTarget, View dragView) {
        pinContactToCircle(currentContact, dropTarget, dragView);
        callManager.muteCall(currentContact.getCurrentCallId());
    }

    private void initDropTargets() {
        // The target tags are what DragConditions sees when it decides the action for a drop on
        // each area.
        binding.callDroppableArea.setOnDropListener(mCenterCircleDropListener);
        binding.callDroppableArea.setDropTargetTag("MAIN_CALL_AREA");
        // Registering under TAG lets removeAllItemsForTag unregister both targets when the view or
        // the fragment is destroyed.
        mDragActivity.addDropTarget(binding.callDroppableArea, TAG);

        binding.callAreaRoot.setOnDropListener(mRootAreaDropListener);
        binding.callAreaRoot.setDropTargetTag("ROOT_AREA");
        // The root area covers the whole screen, so no highlight animation is shown when dragging
        // over it.
        binding.callAreaRoot.setShowAnimation(false);
        mDragActivity.addDropTarget(binding.callAreaRoot, TAG);
    }

    private void showInCallFragmentForActiveConversation() {
        // If an in-call panel with this tag exists, each new emission leaves it as it is.
        InCallFragment accountFragment = (InCallFragment) getChildFragmentManager().findFragmentByTag(IN_CALL_FRAGMENT_TAG);
        if (accountFragment != null) {
            return;
        }

        // Replacing the shared frame swaps out the account panel. commitNow runs the transaction
        // at once, so the next emission finds the panel by tag.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.action_zone_frame, InCallFragment.newInstance(), IN_CALL_FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
    }

    private void showAccountFragment() {
        // Emissions can arrive when the fragment is not added, and child transactions would fail
        // then.
        if (!isAdded()) {
            return;
        }

        AccountFragment accountFragment = (AccountFragment) getChildFragmentManager().findFragmentByTag(ACCOUNT_FRAGMENT_TAG);
        if (accountFragment != null) {
            return;
        }

        insertAccountFragment();
    }

    private void insertAccountFragment() {
        // Uses the same frame as the in-call panel, so each call of either method replaces what
        // the other added.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.action_zone_frame, AccountFragment.newInstance(), ACCOUNT_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private void subscribeToActiveCalls() {
        // Blocks the calling thread for 200 ms before subscribing; if interrupted, it only prints
        // the stack trace and then subscribes anyway.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        subscriptions.add(callHistoryManager.getAllCallsInCallAndWaitingForAnswer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activeCalls -> {

                    // Each emission picks the panel: any call in progress or waiting for an answer
                    // shows the in-call panel, and an empty list shows the account panel.
                    if (activeCalls.size() > 0) {
                        showInCallFragmentForActiveConversation();
                    } else {
                        showAccountFragment();
                    }

                }, RxErrorHandler.Companion::handleOnError,
                        () -> LogWrapper.INSTANCE.other(LogLevel.INFO, "onCompleted getAllCallsInCallAndWaitingForAnswer", null))
        );
    }

    private void subscribeToAllNeededStuff() {
        // Both calls need mDragActivity to be non-null.
        eventBus.register(this);
        mDragActivity.addOnDragOverListener(this);
    }

    private void unsubscribeFromAllNeededStuff() {
        eventBus.unregister(this);
        mDragActivity.removeOnDragOverListener(this);
    }

    private void subscribeToActions() {
        // Each emitted list redraws the whole circle on the main thread.
        subscriptions.add(actionManager.getAllActionsForCircle().observeOn(AndroidSchedulers.mainThread())
                .subscribe(actions -> {
                    displayActions(actions);
                }, RxErrorHandler.Companion::handleOnError,
                        () -> LogWrapper.INSTANCE.other(LogLevel.INFO, "onCompleted getAllActionsForCircle", null))
        );
    }

    /**
     * Replaces mActions in place, builds the adapter on first use or pushes the update to it, then
     * sets each disco piece from the call in that slot.
     */
    private void displayActions(List<Action> actions) {
        mActions.clear();
        mActions.addAll(actions);

        if (mCircleAdapter == null) {
            mCircleAdapter = new CircleAdapter(getActivity(),
                    contactsManager,
                    mActions,
                    this, mDragActivity, TAG,
                    mContactInCircleDropListener);

            binding.circleLayout.setAdapter(mCircleAdapter);
        } else {
            mCircleAdapter.updateActions(mActions);
        }
        // Only positions 0 to size-1 are updated; pieces at higher positions keep their earlier
        // state.
        for (int i = 0; i < mActions.size(); i++) {
            Action action = mActions.get(i);
            if (action == null) {
                binding.discoCircle.hideDiscoPieceAtPosition(i);
                continue;
            }
            Call call = action.getCall();
            // An empty slot, or a call with no SIP line, gets no piece.
            if (call == null || call.getSipLineId() == null) {
                binding.discoCircle.hideDiscoPieceAtPosition(i);
                continue;
            }
            switch (call.getState()) {
                case CallHistoryManager.STATE_IN_MUTE:
                    // A muted call shows its piece with the arguments -1 and 0 instead of a colour
                    // pair.
                    binding.discoCircle.showDiscoPieceAtPosition(i, -1, 0);
                    break;
                case CallHistoryManager.STATE_IN_HOLD:
                    binding.discoCircle.showDiscoPieceAtPosition(i, redGradientStartColor, redGradientEndColor);
                    break;
                case CallHistoryManager.STATE_INCOMING:
                    SipLine sipLine = sipLinesManager.getSipLineById(call.getSipLineId());
                    // If the line isn't found, the piece at this position is neither shown nor
                    // hidden, so it keeps its earlier state.
                    if (sipLine != null) {
                        // Contact-method lines use the company directory colours; others are
                        // indexed by priority, so priority 2 gives sipLineColors[2] and
                        // sipLineColorsTransparent[2].
                        int startColor = sipLine.isContactMethod() ? companyDirectoryColor : sipLineColors[sipLine.getPriority()];
                        int endColor = sipLine.isContactMethod() ? companyDirectoryTransparentColor : sipLineColorsTransparent[sipLine.getPriority()];
                        binding.discoCircle.showDiscoPieceAtPosition(i, startColor, endColor);
                    }
                    break;
                default:
                    binding.discoCircle.hideDiscoPieceAtPosition(i);
                    break;
            }
        }
    }

    private void showPopupMenu(int menuRes, View pinBringer, PopupMenu.OnMenuItemClickListener itemClickListener) {
        // The theme wrapper makes the popup use the PopupMenu style instead of the activity's
        // default.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, pinBringer);
        popup.inflate(menuRes);
        popup.setOnMenuItemClickListener(itemClickListener);
        popup.show();
    }
}
