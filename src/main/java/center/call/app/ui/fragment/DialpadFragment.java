/*
 * Runs the tablet dialpad screen: digit buttons append to a number field, send DTMF into an active
 * call and can play key sounds, while the field's text drives the add/edit contact button and is
 * passed to the host. The host is reached through OnDialpadListener and IDragActivity, both picked
 * up in onAttachToContext and used from onStart to onStop together with the EventBus registration.
 * Dragging a contact that has a call onto the dialpad swaps in a contact card, and dropping onto
 * that card transfers the call to the typed number. The typed number is saved to preferences when
 * the view is destroyed and read back when it is rebuilt.
 */
package center.call.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.center.shared.CallMediator;
import call.center.shared.event.CallInitiatedEvent;
import call.center.shared.event.InitLastDialedPhoneNumberEvent;
import call.center.shared.ext.ViewExtKt;
import call.center.shared.mvp.base.BaseFragment;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter;
import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.ui.dialpad.CommonDialpad;

import center.call.app.injection.TabletInjector;
import center.call.app.listener.DeviceContactsChangeListener;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentDialpadBinding;
import center.call.app.ui.contacts_accounts.ContactsAccountsContainer;
import center.call.app.ui.view.DialpadView;
import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.media.sounds.SoundManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.model.Contact;
import center.call.domain.repository.Preferences;
import center.call.statistics.PageName;
import center.call.statistics.StatisticsManager;

import com.bradavan.fragmentdraganddrop.DragItem;
import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDragListener;
import com.jakewharton.rxrelay2.PublishRelay;
import com.fenbeza.retrooptional.Optional;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialpadFragment extends BaseFragment implements DialpadView.OnDialpadButtonClickListener, OnDragListener, View.OnClickListener, View.OnLongClickListener {
    private static final String TAG = "Dialpad";
    /**
     * Host callback, set only when the attached context implements OnDialpadListener and left null
     * otherwise.
     */
    private OnDialpadListener mDialpadListener;

    @Inject
    CallManager callManager;

    @Inject
    CallMediator callMediator;

    @Inject
    CallCenterAudioManager callCenterAudioManager;

    @Inject
    ContactsManager contactsManager;

    @Inject
    AccountManager accountManager;

    @Inject
    SipLineColorUIFacade sipLineColorFacade;

    @Inject
    EventBus eventBus;

    @Inject
    SoundManager soundManager;

    @Inject
    Preferences preferences;

    @Inject
    ContactsAccountsFactory contactsAccFactory;

    private FragmentDialpadBinding binding;

    /**
     * Host drag-and-drop registry, likewise null unless the context implements IDragActivity;
     * onStart and onStop skip all drag setup when it is null.
     */
    private IDragActivity dragActivity;

    /**
     * Read from preferences on every onStart, so a changed key-sound setting takes effect the next
     * time the screen starts.
     */
    private Boolean dialpadSoundEnabled;

    /**
     * Receives every number the field shows, pushed from dialpadNumberChanged.
     */
    private final PublishRelay<String> dialedNumberSubject = PublishRelay.create();
    /**
     * Holds the edit-finish subscription made in onViewCreated; cleared in onDestroyView so it
     * stops touching the old binding.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    public static DialpadFragment newInstance() {
        return new DialpadFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either of these two request codes makes the activity, if it listens for device contact
        // changes, reload them after the returned result.
        if ((requestCode == 100
          || requestCode == 101)
          && getActivity() instanceof DeviceContactsChangeListener) {
            ((DeviceContactsChangeListener) getActivity()).onDeviceContactsChange();
        }
    }

    @Override
    protected void onAttachToContext(@NonNull Context context) {
        super.onAttachToContext(context);
        if (context instanceof OnDialpadListener) mDialpadListener = (OnDialpadListener) context;
        if (context instanceof IDragActivity) dragActivity = (IDragActivity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallInitiated(CallInitiatedEvent event) {
        // A started call empties the field; the text listener then runs dialpadNumberChanged with
        // the empty string.
        binding.dialpadNumbersEtext.setText("");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.btnDell.getId()){
            // Delete removes one character through the shared dialpad helper; a long press on it
            // clears everything instead (see onLongClick).
            CommonDialpad.Companion.removeCharacter(binding.dialpadNumbersEtext);
        } else if (id ==binding.btnAddContact.getId()) {
            addOrEditContact();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate so they are already set when the base class's
        // onCreate runs.
        TabletInjector.component.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDialpadBinding.inflate(inflater, container, false);
        binding.btnDell.setOnClickListener(this);
        binding.btnAddContact.setOnClickListener(this);
        binding.btnDell.setOnLongClickListener(this);
        binding.dialpadNumbersEtext.setOnLongClickListener(this);
        StatisticsManager.getInstance().trackScreen(PageName.Dialpad);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Saves the current text to preferences before the view goes away; onViewCreated reads it
        // back when the fragment is rebuilt with saved state or has no arguments.
        CommonDialpad.Companion.saveDialpadPhoneNumber(binding.dialpadNumbersEtext, preferences);
        compositeSubscription.clear();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialedLastNumber(InitLastDialedPhoneNumberEvent event) {
        binding.dialpadNumbersEtext.setText(event.getNumber());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDialpadButtonClick(Character button) {
        // DTMF goes out before the length check, so a tone still reaches an active call when the
        // field already holds 50 characters; only appending and the key sound stop there. At 49
        // characters a key is appended to make 50, and the next key is only sent as DTMF.
        if (callManager.haveActiveCall()) callManager.sendDTMFtoCurrentCall(button);
        if (binding.dialpadNumbersEtext.getText().toString().length() >= 50) return;

        // dialpadSoundEnabled is assigned in onStart, so key presses are expected only after the
        // fragment has started; the sound also needs the sound manager's normal mode.
        if (dialpadSoundEnabled) {
            if (soundManager.isNormalSoundMode()) {
                soundManager.playSound(button);
            }
        }
        CommonDialpad.Companion.addCharacter(button, binding.dialpadNumbersEtext);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDialpadButtonLongClick(Character button) {
        // A long press follows the same steps as a short press, so the same character is added.
        if (callManager.haveActiveCall()) callManager.sendDTMFtoCurrentCall(button);
        if (binding.dialpadNumbersEtext.getText().toString().length() >= 50) return;

        if (dialpadSoundEnabled) {
            if (soundManager.isNormalSoundMode())
                soundManager.playSound(button);
        }
        CommonDialpad.Companion.addCharacter(button, binding.dialpadNumbersEtext);
    }

    @Override
    public void onDragStart(DragItem item, String description, Object userData) {
    }

    @Override
    public void onDragEnd() {
        // Any drag ending restores the dialpad and hides the contact card, undoing the swap made
        // in onDragOverStart.
        binding.dialpadView.setVisibility(View.VISIBLE);
        binding.ce.containerContact.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDragOverEnd(DragItem item) {
        // Clears the transfer caption set when the item entered the contact card.
        item.setDragMessageTop("");
    }

    @Override
    public void onDragOverStart(DropTarget target, DragItem item, String description, Object userData) {
        if (target.getDropTargetTag() != null) {
            // The tag, trailing spaces included, must match the one given to the contact card in
            // onViewCreated, so only hovering over that card shows the transfer caption.
            if (target.getDropTargetTag().equals("CONTACT_VIEW  ")) {
                item.setDragMessageTop(getString(R.string.transfer));
            }
        }

        // Only a hover over the root while the dialpad is showing decides here; once the dialpad
        // is hidden this branch no longer runs until onDragEnd restores it.
        if (binding.dialpadView.getVisibility() == View.VISIBLE && target == binding.getRoot()) {
            // check if there is a call
            boolean hasCall = userData instanceof Contact && ((Contact) userData).getCurrentCallId() >= 0;
            if (hasCall && !TextUtils.isEmpty(binding.dialpadNumbersEtext.getText())) {
                // show the contact container and hide the dialpad
                binding.dialpadView.setVisibility(View.INVISIBLE);
                binding.ce.containerContact.setVisibility(View.VISIBLE);

                // query the contact by the phone number
                Contact contact = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(binding.dialpadNumbersEtext.getText().toString(), null, false);

                // update the ui
                binding.ce.ivContactPhoto.setTag(contact);
                binding.ce.tvContactName.setText(contact.getDisplayName());
            } else {
                // Hovering with anything else, or with an empty field, closes the dialpad through
                // the host.
                mDialpadListener.closeDialpad();
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the delete button consumes the long press. The number field also routes here but
        // gets false, so its own long-press handling goes on.
        if (v.getId() == binding.btnDell.getId()) return clearNumber();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        trackFragment("Dialpad");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dragActivity != null) {
            // Root and contact card are registered under the same tag, which lets onStop remove
            // both with one call.
            dragActivity.addDropTarget(binding.getRoot(), "Dialpad");
            dragActivity.addDropTarget(binding.ce.containerContact, "Dialpad");
            dragActivity.addOnDragOverListener(this);
        }
        if (mDialpadListener != null) mDialpadListener.dialpadShown(true);
        dialpadSoundEnabled = preferences.getEnabledDialpadSound();
        // Registering here and unregistering in onStop limits the two @Subscribe handlers to the
        // started period.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dragActivity != null) {
            dragActivity.removeAllItemsForTag("Dialpad");
            dragActivity.removeOnDragOverListener(this);
        }
        if (mDialpadListener != null) mDialpadListener.dialpadShown(false);
        eventBus.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding.dialpadView.setOnDialpadButtonClickListener(this);
        binding.getRoot().setShowAnimation(false);

        binding.ce.containerContact.setVisibility(View.INVISIBLE);
        binding.ce.containerContact.setPriorityRank(1);
        // This tag is what onDragOverStart checks to tell the contact card from the root.
        binding.ce.containerContact.setDropTargetTag("CONTACT_VIEW  ");
        binding.ce.containerContact.setOnDropListener((target, dropTarget, description, extra, userData) -> {
            if (userData instanceof Contact) {
                Contact contact = (Contact) userData;
                // Transfers the dragged contact's current call to whatever number is typed, then
                // closes the dialpad.
                callManager.transferCallToNumber(contact.getCurrentCallId(), binding.dialpadNumbersEtext.getText().toString());
                mDialpadListener.closeDialpad();
            }
        });

        ViewExtKt.addTextChangedListeners(binding.dialpadNumbersEtext, null, null, editable -> {
            // The underscore under the field shows only while it holds text; every change then
            // refreshes the number and the contact icon.
            if (editable.length() == 0)
                binding.dialpadNumbersEtextUnderscore.setVisibility(View.INVISIBLE);
            else
                binding.dialpadNumbersEtextUnderscore.setVisibility(View.VISIBLE);

            dialpadNumberChanged();
            return Unit.INSTANCE;
        });

        binding.dialpadNumbersEtext.setShowSoftInputOnFocus(false);
        String number = null;
        // A fresh creation with arguments takes the FILL_DIALPAD number, which may be null when
        // the key is missing. A recreation, or a fragment without arguments, falls back to the
        // number saved by onDestroyView.
        if (savedInstanceState == null && getArguments() != null) {
            number = getArguments().getString("FILL_DIALPAD");
        } else {
            number = CommonDialpad.Companion.getDialpadPhoneNumberString(preferences);
        }
        binding.dialpadNumbersEtext.setText(number);
        // Runs the number update once more for the text just set, so the icon and the host match
        // it.
        dialpadNumberChanged();
        compositeSubscription.add(
                CEContactPresenter.Companion.getEditFinishListener().subscribe(isSuccess -> {
                    Optional<Contact> contactOptional = contactsManager.getContactByPhoneNumber(binding.dialpadNumbersEtext.getText().toString(), false);
                    Contact contact = contactOptional.orElse(null);
                    if (contact == null || contact.getContactAccountId() == -1) {
                        binding.btnAddContact.setImageResource(R.drawable.add_item);
                    } else if (isSuccess) {
                        binding.btnAddContact.setImageResource(R.mipmap.edit);
                    }
                }));
    }

    private boolean clearNumber() {
        // Returning true marks the long press as handled.
        binding.dialpadNumbersEtext.setText("");
        return true;
    }

    private void addOrEditContact() {
        String phoneNumber=binding.dialpadNumbersEtext.getText().toString();
        Optional<Contact> contactOptional = contactsManager.getContactByPhoneNumber(phoneNumber, false);
        Contact contact = contactOptional.orElse(null);
        // Any contact found opens the editor; only a missing one leads to creation.
        if (contact == null) {
            createContact();
        } else {
           editContact(contact);
        }
    }

    private void createContact() {
      // The shared check may show an alert itself and return false, in which case nothing opens.
      boolean isValid = CEContactPresenter.Companion.checkAbilityOfEditingWithAlert(contactsAccFactory, getContext());
      if (isValid) {
          String number = binding.dialpadNumbersEtext.getText().toString();
          ContactsAccountsContainer containerFragment = ContactsAccountsContainer.Companion.instanceCreateContactByNumber(number);
          containerFragment.show(getFragmentManager(), "ContactsAccountContainer");
      }
    }

    private void editContact(Contact contact) {
        long contactAccId = contact.getContactAccountId();
        boolean isValid = CEContactPresenter.Companion.checkAbilityOfEditingWithAlert(contactAccId, contactsAccFactory, getContext());
        if (isValid) {
            // The account id is narrowed from long to int for the container's factory.
            ContactsAccountsContainer containerFragment = ContactsAccountsContainer.Companion.instanceEditContact(contact.getId(),(int)contactAccId);
            containerFragment.show(getFragmentManager(), "ContactsAccountContainer");
        }
    }

    // publishes the entered number and switches the add/edit contact icon
    private void dialpadNumberChanged() {
        // The relay and the host both receive the number, then the icon is chosen: a contact whose
        // account id is not -1 gives edit, anything else, including no contact, gives add.
        String phoneNumber =binding.dialpadNumbersEtext.getText().toString();
        dialedNumberSubject.accept(phoneNumber);
        mDialpadListener.onNumberEntered(phoneNumber);
        Optional<Contact> contactOptional = contactsManager.getContactByPhoneNumber(phoneNumber, false);
        Contact contact = contactOptional.isPresent() ? contactOptional.get() : null;
        if (contact != null && contact.getContactAccountId() != -1) {
            binding.btnAddContact.setImageResource(R.mipmap.edit);
        } else {
            binding.btnAddContact.setImageResource(R.drawable.add_item);
        }
    }


    /**
     * Callbacks the hosting activity implements: closing the dialpad, learning from onStart and
     * onStop whether it is shown, and receiving each entered number.
     */
    public interface OnDialpadListener {
        void closeDialpad();

        void dialpadShown(boolean isShown);

        void onNumberEntered(String number);
    }
}
