/*
 * Shows one contact's photo, name, company, position and phone numbers, plus up to five SIP line
 * buttons and edit, favourite and block controls, and writes changes back through ContactsManager.
 * onCreate injects dependencies and reads the contact id from the arguments. Once the view exists,
 * two Rx streams deliver on the main thread: the contact by id and the SIP line list. Either
 * emission can redraw, but the line strip draws only after the contact is present and more than
 * one line is known, so whichever stream arrives last completes the screen. One onClick dispatches
 * all button and line clicks by view id.
 */
package center.call.app.ui.fragment.contactinfo;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import call.center.shared.callback.OnUserInitiateCallListener;
import call.center.shared.mvp.base.BaseFragment;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter;
import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.utils.RoundedCornersTransformation;
import call.center.shared.view.PhoneNumberView;

import center.call.app.injection.TabletInjector;
import center.call.app.listener.DeviceContactsChangeListener;
import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentContactDetailsBinding;
import center.call.app.ui.contacts_accounts.ContactsAccountsContainer;
import center.call.contacts.behaviour.IContactsAccount;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.contacts.PhoneNumberManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.domain.model.Contact;
import center.call.domain.model.PhoneNumber;
import center.call.domain.model.SipLine;

import com.syranix.logger.LogLevel;
import com.syranix.logger.LogWrapper;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class ContactDetailsFragment extends BaseFragment implements View.OnClickListener {
    private static final String KEY_EXTRA_CONTACT = "KEY_EXTRA_CONTACT";

    @Inject
    ContactsManager contactsManager;
    @Inject
    PhoneNumberManager phoneNumberManager;
    @Inject
    SipLinesManager sipLinesManager;
    @Inject
    SipLineColorUIFacade sipLineColorUIFacade;
    @Inject
    ContactsAccountsFactory contactsAccountsFactory;

    private FragmentContactDetailsBinding binding;

    /**
     * One slot per line button. Index i shows sipLines.get(i), so only the first five lines ever
     * get a button.
     */
    private final ImageView[] lineViews = new ImageView[5];

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int contactId;
    /**
     * Null until the contact stream first emits. While it is null, block, favourite and edit
     * clicks do nothing, and the line strip is not drawn.
     */
    private Contact loadedContact;
    /**
     * Cache of the latest line list, replaced in place on each emission. The contact callback
     * redraws the strip from it because button states depend on the contact's default line.
     */
    private final ArrayList<SipLine> loadedSipLines = new ArrayList<>();

    /**
     * Holds both stream subscriptions. It is cleared rather than disposed, so after onDestroyView
     * a recreated view can add new subscriptions to the same container.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Set only through the setter, not saved in the arguments. A fragment recreated by the system
     * has it null, and the number click handler then ignores clicks.
     */
    private OnUserInitiateCallListener mInitiateCallListener;

    public void setOnUserInitiateCallListener(OnUserInitiateCallListener listener) {
        mInitiateCallListener = listener;
    }

    public static ContactDetailsFragment newInstance(int id,
                                                     OnUserInitiateCallListener listener) {
        Bundle args = new Bundle();
        args.putInt(KEY_EXTRA_CONTACT, id);
        ContactDetailsFragment fragment = new ContactDetailsFragment();
        fragment.setArguments(args);
        fragment.setOnUserInitiateCallListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated starts the streams that use the
        // managers.
        TabletInjector.component.inject(this);

        if (getArguments() != null)
            contactId = getArguments().getInt(KEY_EXTRA_CONTACT);

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = FragmentContactDetailsBinding.inflate(inflater, container, false);

        lineViews[0] = binding.sipLine0Img;
        lineViews[1] = binding.sipLine1Img;
        lineViews[2] = binding.sipLine2Img;
        lineViews[3] = binding.sipLine3Img;
        lineViews[4] = binding.sipLine4Img;

        binding.btnEdit.setOnClickListener(this);
        binding.btnFavorite.setOnClickListener(this);
        binding.btnBlock.setOnClickListener(this);
        binding.miscSettings.setOnClickListener(this);

        // All five line buttons share this fragment's handler; onClick recognises them by
        // comparing ids with the slots.
        lineViews[0].setOnClickListener(this);
        lineViews[1].setOnClickListener(this);
        lineViews[2].setOnClickListener(this);
        lineViews[3].setOnClickListener(this);
        lineViews[4].setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared before binding is nulled, so no later stream callback can
        // reach a null binding.
        subscriptions.clear();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The order of the two loads does not matter, because both callbacks end by redrawing the
        // line strip.
        loadContact(contactId);
        loadSipLines();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.btnEdit.getId()) {
            editContact();
        } else if (id == binding.btnFavorite.getId()) {
            changeFavoriteState();
        } else if (id == binding.miscSettings.getId()) {
            pickMiscSettings();
        } else if (id == R.id.btn_block) {
            changeBlockState();
        } else { // clicked on line
            for (ImageView view : lineViews) {
                if (view.getId() == id) {
                    pickLine(v);
                    break;
                }
            }
        }
    }

    private void changeBlockState() {
        // Requests the opposite of the current blocked flag. No local state or view changes here.
        if (loadedContact != null)
            contactsManager.blockContact(loadedContact,
                    !loadedContact.isBlocked());
    }

    private void changeFavoriteState() {
        // Passes true unless the contact is already in the favourite category, so pressing on a
        // favourite asks to remove it.
        if (loadedContact != null)
            contactsManager.makeContactFavorite(loadedContact,
                    loadedContact.getContactCategoryId() != Contact.CATEGORY_FAVOURITE);
    }

    private void editContact() {
        if (loadedContact == null)
            return;
        long accountId = loadedContact.getContactAccountId();
        // A false result stops here without opening the editor.
        boolean editable = CEContactPresenter
                .Companion
                .checkAbilityOfEditingWithAlert(accountId,
                        contactsAccountsFactory, getContext());
        if (!editable)
            return;
        // The long account id is narrowed to int for the container.
        ContactsAccountsContainer.Companion.instanceEditContact(loadedContact.getId(),
                (int) accountId).show(getFragmentManager(), "ContactsAccountContainer");
    }

    private void loadContact(Integer id) {
        subscriptions.add(contactsManager.getContactByIdAsync(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> {
                    loadedContact = c;
                    initContactDetails();
                    initSipLinesView(loadedSipLines);
                }, throwable -> {
                    LogWrapper.INSTANCE.other(LogLevel.ERROR,
                            "onError while loadContact", null);
                    throwable.printStackTrace();
                }));
    }

    private void loadSipLines() {
        subscriptions.add(sipLinesManager.getSipLinesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sipLines -> {
                    // The list is cleared and refilled instead of reassigned, keeping the same
                    // list object that the contact callback reads.
                    loadedSipLines.clear();
                    loadedSipLines.addAll(sipLines);
                    initSipLinesView(loadedSipLines);
                }, throwable -> {
                    LogWrapper.INSTANCE.other(LogLevel.ERROR,
                            "error while loadSipLines", null);
                    throwable.printStackTrace();
                }));
    }

    private void initContactDetails() {
        if (loadedContact == null)
            return;

        // If isActivityAvailable reports false, nothing is drawn.
        if (!isActivityAvailable())
            return;
        binding.contactDetailPhoto.setTag(loadedContact);
        // A non-empty photo URI is loaded by Picasso into a square of contact_photo_size_big.
        // centerInside keeps the aspect ratio inside that square, and corners are rounded.
        if (loadedContact.getPhotoUri().length() > 0) {
            int ps = getResources().
                    getDimensionPixelSize(R.dimen.contact_photo_size_big);
            Picasso.get().
                    load(loadedContact.getPhotoUri()).
                    resize(ps, ps).
                    centerInside().
                    transform(new RoundedCornersTransformation()).
                    into(binding.contactDetailPhoto);
        } else {
            long accountId = loadedContact.getContactAccountId();
            // With no photo, an account id of 0 or more clears the image, and a negative id shows
            // the unknown-contact icon.
            if (accountId >= 0)
                binding.contactDetailPhoto.setImageBitmap(null);
            else binding.contactDetailPhoto
                    .setImageResource(R.mipmap.ic_unknown_contact);
        }
        binding.contactDetailName.setText(loadedContact.getDisplayName());
        if (!TextUtils.isEmpty(loadedContact.getCompanyName())) {
            binding.contactDetailCompanyName.setVisibility(VISIBLE);
            binding.contactDetailCompanyName.setText(loadedContact.getCompanyName());
        } else
            binding.contactDetailCompanyName.setVisibility(GONE);

        if (TextUtils.isEmpty(loadedContact.getPosition()))
            binding.contactDetailPosition.setVisibility(GONE);
        else {
            binding.contactDetailPosition.setVisibility(VISIBLE);
            binding.contactDetailPosition.setText(loadedContact.getPosition());
        }

        // Only an account id of exactly -1 gets the add icon. For example, -2 gets the change
        // icon, though its favourite controls are still hidden below.
        if (loadedContact.getContactAccountId() == -1L) {
            binding.btnEdit
                    .setImageResource(R.drawable.add_item);
        } else {
            binding.btnEdit
                    .setImageResource(R.drawable.change_item);
        }

        // Favourite controls appear only for non-negative account ids.
        if (loadedContact.getContactAccountId() >= 0L) {
            binding.btnFavorite
                    .setChecked(loadedContact.getContactCategoryId() == Contact.CATEGORY_FAVOURITE);
            binding.btnFavorite.setVisibility(VISIBLE);
            binding.favoriteHolder.setVisibility(VISIBLE);
        } else {
            binding.btnFavorite.setVisibility(GONE);
            binding.favoriteHolder.setVisibility(GONE);
        }

        binding.btnBlock.setChecked(loadedContact.isBlocked());

        // Check editability
        IContactsAccount account =
                contactsAccountsFactory
                        .loadAccountById(loadedContact.getContactAccountId());
        // A null account keeps edit visible; only an account reporting itself as not editable
        // hides it.
        if (account == null) {
            binding.btnEdit.setVisibility(VISIBLE);
            binding.editHolder.setVisibility(VISIBLE);
        } else if (account.getEditable()) {
            binding.btnEdit.setVisibility(VISIBLE);
            binding.editHolder.setVisibility(VISIBLE);
        } else {
            binding.btnEdit.setVisibility(GONE);
            binding.editHolder.setVisibility(GONE);
        }

        binding.containerBottom.setVisibility(VISIBLE);
        initContactPhoneNumbersList();
    }

    private void initContactPhoneNumbersList() {
        if (!isActivityAvailable())
            return;
        // Old rows are removed first so that each redraw does not duplicate the numbers.
        binding.phoneNumbersLayout.removeAllViews();
        int dp16 = getResources().getDimensionPixelSize(R.dimen.margin_large);
        int phoneNumberElementHeight = getResources()
                .getDimensionPixelSize(R.dimen.phone_number_element_height);

        List<PhoneNumber> phoneNumbers = loadedContact.getPhoneNumbers();

        for (int i = 0; i < phoneNumbers.size(); i++) {
            PhoneNumber phoneNumber = phoneNumbers.get(i);
            final PhoneNumberView phoneNumberView = new PhoneNumberView(getActivity());
            binding.phoneNumbersLayout.addView(phoneNumberView);

            phoneNumberView.setId(R.id.id_phone_number_view);

            phoneNumberView.setNumber(phoneNumber);

            // The tag carries the PhoneNumber for the favourite button listener.
            phoneNumberView.getBtnFavoriteNumber().setTag(phoneNumber);
            phoneNumberView.getBtnFavoriteNumber()
                    .setOnClickListener(mFavoriteButtonClickListener);

            phoneNumberView.setOnClickListener(mTextNumberClickListener);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(MATCH_PARENT,
                            phoneNumberElementHeight);
            // margin_large is applied on the left, right and bottom, with nothing on top, so rows
            // are separated by the bottom margin.
            layoutParams.setMargins(dp16, 0, dp16, dp16);

            phoneNumberView.setLayoutParams(layoutParams);

            // A list of one number gets single styling, and two or more get multiple styling.
            if (phoneNumbers.size() == 1)
                phoneNumberView.setAsSingle();
            else
                phoneNumberView.setAsMultiple();
        }

        // An empty list still removes the old rows and then shows the no-numbers message.
        if (phoneNumbers.size() == 0)
            binding.tvNoPhoneNumbers.setVisibility(VISIBLE);
        else
            binding.tvNoPhoneNumbers.setVisibility(GONE);
    }

    private void initSipLinesView(List<SipLine> sipLines) {

        // A null list, an empty list or a single line hides the whole section. For example, one
        // line hides it, and two lines show two buttons.
        if (sipLines == null || sipLines.size() <= 1) {
            binding.sipSettingsLayout.setVisibility(GONE);
            return;
        }

        // the contact callback redraws the lines once it is loaded
        if (loadedContact == null)
            return;

        binding.sipSettingsLayout.setVisibility(VISIBLE);

        // Line colours are collected in line order for the pie; idx advances together with i.
        int[] colors = new int[sipLines.size()];
        int idx = 0;
        // Always walks all five slots. With three lines, slots 0 to 2 are shown and slots 3 and 4
        // are hidden.
        for (int i = 0; i < 5; i++) {
            ImageView sipLineView = lineViews[i];

            if (i < sipLines.size()) {
                sipLineView.setVisibility(VISIBLE);
                SipLine sipLine = sipLines.get(i);
                setupSipLineView(sipLine, lineViews[i]);
                int colorRes = sipLineColorUIFacade
                        .getColorForSipAccount(sipLines.get(i).getSipAccountId());

                colors[idx++] = getResources().getColor(colorRes);
            } else {
                sipLineView.setVisibility(GONE);
            }
        }

        // The pie gets one segment per line.
        binding.miscSettings.setupPie(sipLines.size(), null, colors);
        // The border is drawn exactly when the default line id is 0, the value that
        // pickMiscSettings sets.
        binding.miscSettings.drawBorder(!(loadedContact.getDefaultSipLineId() != 0));
    }

    private void pickLine(View v) {
        // Only buttons bound by setupSipLineView carry a SipLine tag; other views are ignored.
        if (!(v.getTag() instanceof SipLine)) {
            return;
        }

        SipLine sipLine = (SipLine) v.getTag();

        if (sipLine.getId() == loadedContact.getDefaultSipLineId()) {
            loadedContact.setDefaultSipLineId(-1L);
        } else {
            loadedContact.setDefaultSipLineId(sipLine.getId());
        }

        contactsManager.updateContact(loadedContact);
    }

    /**
     * With default 0, a click sets -1. Any other default, a line id or -1, becomes 0. For example,
     * 3 becomes 0.
     */
    private void pickMiscSettings() {
        if (0L == loadedContact.getDefaultSipLineId()) {
            loadedContact.setDefaultSipLineId(-1L);
        } else {
            loadedContact.setDefaultSipLineId(0L);
        }

        // The contact is changed in place and then saved. The view is redrawn only if the contact
        // stream emits again.
        contactsManager.updateContact(loadedContact);
    }

    private void setupSipLineView(SipLine sipLine, ImageView imageView) {
        imageView.setVisibility(VISIBLE);
        imageView.setTag(sipLine);

        // The current default line gets the selected drawable; all others get the normal one.
        if (sipLine != null && sipLine.getId() == loadedContact.getDefaultSipLineId()) {
            imageView.setImageResource(sipLineColorUIFacade
                    .getSelectedResourceDrawableForSipAccount(sipLine));
        } else {

            imageView.setImageResource(sipLineColorUIFacade
                    .getResourceDrawableForSipAccount(sipLine));
        }
    }

    private final View.OnClickListener mTextNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mInitiateCallListener != null) {
                // The number is read from the row's displayed text, not from the PhoneNumber
                // object.
                TextView numberTextView =
                        v.findViewById(R.id.tvPhoneNumber);
                mInitiateCallListener.onUserInitiateCall(numberTextView
                        .getText()
                        .toString());
            }
        }
    };

    private final View.OnClickListener mFavoriteButtonClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneNumber phone = (PhoneNumber) v.getTag();
                    // Clicking a number that is already favourite does nothing. Otherwise the
                    // whole list is passed to the manager, and the rows are rebuilt from
                    // loadedContact's list.
                    if (!phone.isFavorite()) {
                        phoneNumberManager
                                .makePhoneNumberFavourite(phone,
                                        loadedContact.getPhoneNumbers());
                        initContactPhoneNumbersList();
                    }
                }
            };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and only when the host activity implements
        // DeviceContactsChangeListener.
        if ((requestCode == 101) && (getActivity() instanceof DeviceContactsChangeListener)) {
            DeviceContactsChangeListener onContactChangeListener = (DeviceContactsChangeListener) getActivity();
            onContactChangeListener.onDeviceContactsChange();
        }
    }

}
