/*
 * Form screen driven by a Moxy presenter. onCreate injects fields, hands the presenter a navigator
 * and, only on first creation, asks it to load a contact or start one from a phone number. The
 * presenter pushes data back through the CEContactView methods and asks for dialogs, while clicks
 * and saveContact send user input to it. Photo picking runs through the picker dialog, runtime
 * permission requests, onActivityResult and onAvatarProcessed. binding exists only between
 * onCreateView and onDestroyView, while the permission subscriptions live until onDestroy.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import call.center.shared.R;
import call.center.shared.adapter.ArrayAdapterContactsAcounts;
import call.center.shared.adapter.PhoneNumberAdapter;
import call.center.shared.databinding.FragmentCreateContactBinding;
import call.center.shared.databinding.PickerDialogLayoutBinding;
import call.center.shared.di.Injector;
import call.center.shared.mvp.avatar_editor.AvatarEditorCallback;
import call.center.shared.mvp.base.BaseFragment;
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator;
import call.center.shared.utils.RoundedCornersTransformation;

import center.call.contacts.behaviour.IContactsAccount;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.domain.model.Contact;
import center.call.domain.model.PhoneNumber;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Creates a contact or edits one: photo, name, company fields, the contacts account to save it to
 * and its phone numbers. The host (parent fragment or activity) must be a ContactsAccountNavigator.
 * Built either for a contact (id and account id, -1 for a contact that only lives in the local
 * database) or for a phone number that a new contact is made for.
 */
public class CreateContactFragment extends BaseFragment implements CEContactView, AvatarEditorCallback {
    /**
     * Bundle keys for the two factories: a fragment carries either the id pair or the phone
     * number.
     */
    private static final String ARG_CONTACT_ID = "ARG_CONTACT_ID";
    private static final String ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID";
    private static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";

    /**
     * The avatar picked for the form on screen, shown instead of the contact's stored photo. It is
     * static so it outlives the view; the hosts clear it before each new form and when the screen
     * is left.
     */
    public static String avatarUri;

    /**
     * Lets hosts reset or preset the avatar for the next form; showAvatar writes the same field.
     */
    public static void setAvatarUri(String uri) {
        avatarUri = uri;
    }

    @InjectPresenter
    CEContactPresenter presenter;

    @Inject
    ContactsManager contactManager;

    private FragmentCreateContactBinding binding;
    /**
     * Holds the phone rows being edited; saveContact reads them back from here, not from the
     * views.
     */
    private final PhoneNumberAdapter phoneNumberAdapter = new PhoneNumberAdapter();
    /**
     * Holds permission-request subscriptions so onDestroy can cancel ones still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * With accountId -1 the Delete button stays hidden, because isEditing() returns false.
     */
    public static CreateContactFragment newInstance(int contactId, int accountId) {
        Bundle args = new Bundle();
        args.putInt(ARG_CONTACT_ID, contactId);
        args.putInt(ARG_ACCOUNT_ID, accountId);
        CreateContactFragment fragment = new CreateContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens an empty form; onCreate checks the number key first and sends it to
     * createAccountByPhoneNumber instead of loadInfo.
     */
    public static CreateContactFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        CreateContactFragment fragment = new CreateContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prefers a parent fragment that implements ContactsAccountNavigator, else casts the activity;
     * a non-implementing activity throws ClassCastException and a null activity gives null.
     */
    private ContactsAccountNavigator getNavigator() {
        Fragment parent = getParentFragment();
        if (parent instanceof ContactsAccountNavigator) return (ContactsAccountNavigator) parent;
        return (ContactsAccountNavigator) getActivity();
    }

    /**
     * An account id of -1 means a new contact: it has no account to delete it from yet.
     */
    private boolean isEditing() {
        // Example: newInstance(7, 3) gives true; newInstance(7, -1) gives false, and so does the
        // phone-number form, because the key is absent and the default -1 is used.
        return getArguments() != null && getArguments().getInt(ARG_ACCOUNT_ID, -1) != -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields from the shared component.
        Injector.component.inject(this);
        // Runs on every creation, re-created fragments included, so the presenter is pointed at
        // the current host.
        presenter.setRouter(getNavigator());

        // The presenter outlives a re-created fragment and keeps the loaded contact, so the contact
        // is loaded only on the first creation.
        if (savedInstanceState == null) {
            Bundle args = requireArguments();
            // A phone-number argument wins; the id path runs only when it is absent.
            String phoneNumber = args.getString(ARG_PHONE_NUMBER);
            if (phoneNumber != null) {
                presenter.createAccountByPhoneNumber(phoneNumber);
            } else {
                // Missing ids fall back to -1.
                presenter.loadInfo(args.getInt(ARG_CONTACT_ID, -1), args.getInt(ARG_ACCOUNT_ID, -1));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreateContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is a field, so rows typed before a view rebuild are shown again on the new
        // list.
        binding.rvNumbers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvNumbers.setAdapter(phoneNumberAdapter);

        // Delete is shown only when an account id other than -1 was passed.
        binding.btDeleteContainer.setVisibility(isEditing() ? View.VISIBLE : View.GONE);

        binding.backButton.setOnClickListener(v -> presenter.popBack());
        binding.btSave.setOnClickListener(v -> saveContact());
        binding.btDelete.setOnClickListener(v -> presenter.askAboutContactDeletion());
        binding.contactAvatar.setOnClickListener(v -> presenter.photoClicked());
        binding.cameraIco.setOnClickListener(v -> presenter.photoClicked());
        // Both the field and the plus button append one blank row to the adapter.
        binding.addPhoneNumField.setOnClickListener(v -> phoneNumberAdapter.addEmptyNum());
        binding.btAddNum.setOnClickListener(v -> phoneNumberAdapter.addEmptyNum());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view tree reference; loadAvatar, lockUI and unlockUI return early while it is
        // null.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Cancels pending permission requests so their callbacks cannot start the camera or
        // gallery after the fragment is gone.
        disposables.dispose();
        super.onDestroy();
    }

    private void saveContact() {
        // The permission is only checked here, never requested; the result goes to the presenter
        // as a flag with the form values.
        boolean canWriteContacts = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        // Values are read at click time; the account is passed as a spinner position indexing the
        // list given to showAllcontactsAcconts, and an empty spinner gives -1.
        presenter.saveContact(
                binding.spAccount.getSelectedItemPosition(),
                binding.etContactName.getText().toString(),
                binding.etCompany.getText().toString(),
                binding.etDepartment.getText().toString(),
                binding.etPosition.getText().toString(),
                phoneNumberAdapter.getItems(),
                canWriteContacts);
    }

    /**
     * Results of the camera (102, 104) and the gallery (103) started through the presenter's
     * PhotoUtil; the presenter hands the image on to the avatar editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped; request code and data pass through unchanged, with this
        // fragment as the AvatarEditorCallback.
        if (resultCode == Activity.RESULT_OK) {
            presenter.proceedPhoto(requestCode, data, this);
        }
    }

    @Override
    public void onAvatarProcessed(@NonNull File file) {
        // The finished avatar file goes back to the presenter.
        presenter.onAvatarProcessed(file);
    }

    /**
     * A null or empty uri clears the picture; otherwise Picasso loads it scaled to fit a square of
     * the big contact-photo size and rounds its corners.
     */
    private void loadAvatar(String uri) {
        if (binding == null) return;
        if (uri != null && !uri.isEmpty()) {
            // Example: at 96px, a 400x300 image becomes 96x72, since centerInside keeps the aspect
            // ratio inside the square.
            int size = getResources().getDimensionPixelSize(R.dimen.contact_photo_size_big);
            Picasso.get()
                    .load(uri)
                    .resize(size, size)
                    .centerInside()
                    .transform(new RoundedCornersTransformation())
                    .into(binding.contactAvatar);
        } else {
            binding.contactAvatar.setImageBitmap(null);
        }
    }

    @Override
    public void showContact(@NonNull Contact contact) {
        // The tag gives the photo view the initials and colour of the contact.
        binding.contactAvatar.setTag(contact);
        binding.etContactName.setText(contact.getName());
        binding.etCompany.setText(contact.getCompanyName());
        binding.etDepartment.setText(contact.getDepartment());
        binding.etPosition.setText(contact.getPosition());
        // A picked avatar takes precedence over the stored photo, so it stays on screen when the
        // contact is shown again.
        loadAvatar(avatarUri != null ? avatarUri : contact.getPhotoUri());
    }

    @Override
    public void showNoPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.no_write_contacts_permission)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void updatePhoneNumbers(@NonNull List<PhoneNumber> numbers) {
        // Copies the list so later adapter changes cannot touch the caller's list.
        phoneNumberAdapter.setItems(new ArrayList<>(numbers));
    }

    /**
     * Camera and gallery start only when the permissions they need are all granted.
     */
    @Override
    public void showPick(boolean isDeleteOptionPresent) {
        // Returns when detached, since the dialog needs a context.
        if (getContext() == null) return;
        Dialog dialog = new Dialog(requireContext());
        // Inflated with no parent; the Dialog's own window hosts the root.
        PickerDialogLayoutBinding pickerBinding = PickerDialogLayoutBinding.inflate(getLayoutInflater(), null, false);
        // The delete option and its divider are hidden when the presenter passes false.
        if (!isDeleteOptionPresent) {
            pickerBinding.optionDelete.setVisibility(View.GONE);
            pickerBinding.deleteSeparator.setVisibility(View.GONE);
        }
        // A new RxPermissions per dialog, tied to the host activity.
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        pickerBinding.optionTakePhoto.setOnClickListener(v -> {
            disposables.add(rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) presenter.startTakePhoto(this);
                    }));
            // The dialog closes at once; the permission prompt and the camera start arrive
            // afterwards.
            dialog.dismiss();
        });
        pickerBinding.optionPhotoLibrary.setOnClickListener(v -> {
            disposables.add(rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) presenter.startPickPhoto(this);
                    }));
            dialog.dismiss();
        });
        // Removing the avatar needs no permission.
        pickerBinding.optionDelete.setOnClickListener(v -> {
            presenter.deleteAvatar();
            dialog.dismiss();
        });
        pickerBinding.optionCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(pickerBinding.getRoot());
        dialog.show();
    }

    @Override
    public void showDeleteDialog() {
        // Deletion happens only on the positive button; Cancel just closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.delete_contact_message)
                .setPositiveButton(R.string.delete, (dialog, which) -> presenter.deleteContact())
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showAllcontactsAcconts(@NonNull List<? extends IContactsAccount> list, int selected) {
        binding.spAccount.setAdapter(new ArrayAdapterContactsAcounts(requireContext(), list));
        // A negative index leaves the spinner on its default first item.
        if (selected >= 0) binding.spAccount.setSelection(selected);
    }

    @Override
    public void showAvatar(@Nullable String uri) {
        // Stored in the static field first so showContact keeps this image; a null uri clears
        // both.
        avatarUri = uri;
        loadAvatar(uri);
    }

    @Override
    public void lockUI() {
        // Shows the overlay; skipped when there is no view.
        if (binding != null) binding.flUiLocker.setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockUI() {
        if (binding != null) binding.flUiLocker.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyPhoneNumbersDialog() {
        // Explains why a save was refused for lack of phone numbers; OK just closes it.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.no_phone_numbers_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
