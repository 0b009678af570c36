/*
 * Shows the current account's avatar, person name and device name, and lets the user pick a call
 * mode, toggle recording and enter a forwarding number, passing each change to the shared
 * AccountPresenter. The presenter pushes data back through showAccount and showEmptyAccount. Only
 * the first account after the view is created fills the radio group, switch and forwarding field;
 * later pushes refresh just the name and avatar. onStart asks the presenter for the account and
 * installs the router, and onStop removes it again. Avatar taps open a menu whose actions go to
 * the host's PickPhotoCallBack, and a picked image comes back through onActivityResult, is stored
 * off the main thread and is then loaded into the avatar.
 */
package center.call.app.ui.fragment.accountinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import call.center.shared.ext.ActivityExtKt;
import call.center.shared.ext.ViewExtKt;
import call.center.shared.mvp.account.AbstractAccountRouter;
import call.center.shared.mvp.account.AccountPresenter;
import call.center.shared.mvp.account.AccountView;
import call.center.shared.mvp.account.PickPhotoCallBack;
import call.center.shared.mvp.authorization.keep_data.KeepDataActivity;
import call.center.shared.mvp.authorization.new_keep_data.NewKeepDataActivity;
import call.center.shared.mvp.base.BaseFragment;
import call.center.shared.ui.ViewUtils;
import call.center.shared.ui.ViewUtilsKt;
import call.center.shared.utils.BitmapCache;
import call.center.shared.utils.NavigationUtils;
import call.center.ui.custom_radio.ExtCheckableGroup;

import center.call.app.tablet.R;
import center.call.app.tablet.databinding.FragmentAccountDetailsBinding;
import center.call.app.ui.fragment.settings.SettingsMenuTablet;
import center.call.domain.model.Account;
import center.call.domain.model.FilterData;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public class AccountDetailsFragment extends BaseFragment implements View.OnClickListener, AccountView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    AccountPresenter presenter;
    /**
     * Holds the photo-storing and permission subscriptions; it is cleared in onDestroyView so no
     * pending result reaches a destroyed binding.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Account account;
    private PickPhotoCallBack pickPhotoCallBack;
    /**
     * Built once per fragment instance and handed to the presenter only between onStart and
     * onStop.
     */
    private final AbstractAccountRouter accountRouter = createAccountRouter();
    /**
     * Request code matched in onActivityResult; a result with any other code is ignored here.
     */
    private static final int PICK_PHOTO_FOR_AVATAR  = 1;
    /**
     * Static, so one value is shared by every instance; the photo subscription writes it in onNext
     * and reads it back in onComplete.
     */
    private static String lastSelectedPhotoPath;
    private FragmentAccountDetailsBinding binding;

    /**
     * Maps the checked radio to a presenter option, testing DND, smart DND, forwarding and
     * incoming calls in that order; if none is checked, no option is sent. The forwarding number
     * field is editable only while the forwarding radio is checked.
     */
    private final ExtCheckableGroup.OnGroupCheckedChangeListener groupListener = new ExtCheckableGroup.OnGroupCheckedChangeListener() {
        @Override
        public void onCheckedChanged(@Nullable ExtCheckableGroup group, int checkedId) {
            if (binding.radioDnd.isChecked()) {
                presenter.optionChanged(AccountPresenter.Option.DND);
            } else if (binding.radioSmartDnd.isChecked()) {
                presenter.optionChanged(AccountPresenter.Option.SMART_DND);
            } else if (binding.radioCallForwarding.isChecked()) {
                presenter.optionChanged(AccountPresenter.Option.FORWARDING);
            } else if (binding.radioIncomingCalls.isChecked()) {
                presenter.optionChanged(AccountPresenter.Option.DEFAULT);
            }
            if (binding.radioCallForwarding.isChecked()) {
                ViewUtils.enableView(binding.etextForwarding);
            } else {
                ViewUtils.disableView(binding.etextForwarding);
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener onRecordingCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each state change of the switch, including one made by setChecked in
            // initAccountDetails, sends the new value wrapped in a RecordEvent.
            presenter.recordingChanged(new AccountPresenter.RecordEvent(isChecked));
        }
    };

    public AccountDetailsFragment() {}

    @NonNull
    private AbstractAccountRouter createAccountRouter() {
        // The presenter calls these only while this router is set, from onStart to onStop, and
        // each target opens from this fragment's activity.
        return new AbstractAccountRouter() {
            @Override
            public void navigateToEditAccount() {
                // Opens a fixed web page instead of an in-app screen.
                NavigationUtils.Companion.browse("https://vendor.example/welcome");
            }

            @Override
            public void navigateToNewSipAccountSettings() {
                startActivity(new Intent(getActivity(), NewKeepDataActivity.class));
            }

            @Override
            public void navigateToOldSipAccountSettings() {
                startActivity(new Intent(getActivity(), KeepDataActivity.class));
            }
        };
    }

    /**
     * A null account leaves every view untouched, so showEmptyAccount changes nothing on screen.
     * Name and avatar are refreshed for each non-null account, while the radio group, recording
     * switch and forwarding number are written only when isFirstAccount is true.
     */
    private void initAccountDetails(boolean isFirstAccount, @Nullable Account account) {
        if (account == null) {
            return;
        }
        ViewUtilsKt.setUserAvatar(binding.accountDetailPhoto, account.getImage());
        binding.tvPersonName.setText(account.getPersonName());
        binding.accountDetailName.setText(account.getDeviceName());
        if (isFirstAccount) {
            // The checks run in priority order: an account with both isDND and
            // autoForwardingEnabled true lands on radio_dnd, and one with all three flags false
            // lands on radio_incoming_calls.
            if (account.isDND()) {
                binding.groupRadios.check(R.id.radio_dnd);
            } else if (account.isSmartDnd()) {
                binding.groupRadios.check(R.id.radio_smart_dnd);
            } else if (account.getAutoForwardingEnabled()) {
                binding.groupRadios.check(R.id.radio_call_forwarding);
            } else {
                binding.groupRadios.check(R.id.radio_incoming_calls);
            }
            binding.swRecording.setChecked(account.getRecordCallEnabled());
            binding.etextForwarding.setText(account.getAutoForwardingNumber());
            // Same enable rule as groupListener, driven by the radio state.
            if (binding.radioCallForwarding.isChecked()) {
                ViewUtils.enableView(binding.etextForwarding);
            } else {
                ViewUtils.disableView(binding.etextForwarding);
            }
        }
    }

    public static AccountDetailsFragment newInstance() {
        return new AccountDetailsFragment();
    }

    private void setAccountImage(String path) {
        // Skipped once the activity is gone, or for a null or empty path.
        if (!isActivityAvailable() || path == null || path.length() <= 0) {
            return;
        }
        int size = getResources().getDimensionPixelSize(R.dimen.contact_photo_size_big);
        // The image is sized to the big contact photo dimension in both directions and cropped to
        // a circle, and all cache variants are kept on disk.
        Glide.with(getActivity())
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .override(size, size)
                .into(binding.accountDetailPhoto);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts only a successful result for this request code that carries a content URI.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO_FOR_AVATAR && data != null
                && data.getData() != null) {

            // BitmapCache stores the URI's image on an io thread and returns a path. onNext saves
            // that path, and onComplete, which runs on the main thread after it, loads the path
            // into the avatar. On error a stack trace is printed and the avatar stays unchanged.
            disposables.add(Flowable.just(data.getData())
                    .observeOn(Schedulers.io())
                    .map(contentUri -> BitmapCache.getInstance().storeAvatar(getActivity(), contentUri))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(path -> AccountDetailsFragment.lastSelectedPhotoPath = path,
                            Throwable::printStackTrace,
                            () -> AccountDetailsFragment.this.setAccountImage(
                                    AccountDetailsFragment.lastSelectedPhotoPath)
                    ));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Created for each click and captured by the menu listener below, which uses it for the
        // permission requests.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        if (id == binding.btnEditAccount.getId()) {
            presenter.editClicked();
        }
        if (id == binding.accountDetailPhoto.getId()) {
            // Menu item ids 0, 1 and 2 stand for library, camera and delete.
            PopupMenu popup = new PopupMenu(getContext(), view, Gravity.BOTTOM);
            popup.getMenu().add(1, 0, 1, getString(R.string.photo_library));
            popup.getMenu().add(1, 1, 1, getString(R.string.take_photo));

            // Delete is offered only when the current account has a non-empty image.
            if(account != null && account.getImage()!=null && !account.getImage().isEmpty())
                popup.getMenu().add(1, 2, 1, getString(R.string.delete));

            // Library and camera call back to the host only after all three permissions are
            // granted, because the request emits true only when every one of them is granted.
            // Delete calls back at once, and the listener returns false for every item.
            popup.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == 0) {
                    disposables.add(rxPermissions
                            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(result -> {
                                if (result) {
                                    pickPhotoCallBack.pickPhotoFromGalery();
                                }
                            }));
                }
                if (item.getItemId() == 1) {
                    disposables.add(rxPermissions
                            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(result -> {
                                if (result) {
                                    pickPhotoCallBack.takePhotoFromCamera();
                                }
                            }));
                }
                if (item.getItemId() == 2) {
                    pickPhotoCallBack.deletePhoto();
                }
                return false;
            });

            popup.show();
        }
        if (id == binding.btnEditContactsAccount.getId()) {
            // Non-cancelable, so a back press or an outside touch does not dismiss it.
            DialogFragment fragment = new SettingsMenuTablet();
            fragment.setCancelable(false);
            fragment.show(getFragmentManager(), null);
        }
    }

    /**
     * Must be set before the avatar menu is used; AccountInfoFragment passes its MainActivity host
     * here.
     */
    public void setPickPhotoCallBacks(PickPhotoCallBack pickPhotoCallBack) {
        this.pickPhotoCallBack = pickPhotoCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountDetailsBinding.inflate(inflater, container, false);
        // Only the three clickable views get this fragment as their listener; the radio, switch
        // and text listeners are attached in onViewCreated.
        binding.btnEditAccount.setOnClickListener(this);
        binding.btnEditContactsAccount.setOnClickListener(this);
        binding.accountDetailPhoto.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes pending photo and permission work but leaves the composite usable for the
        // next view.
        disposables.clear();
        // Resetting account makes the first showAccount after the view is recreated count as
        // initial again.
        account = null;
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Results arrive later through showAccount or showEmptyAccount.
        presenter.retrieveAccount();
        presenter.setRouter(accountRouter);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityExtKt.hideKeyboard(getActivity());
        // Clears the router set in onStart, so the presenter stops holding the anonymous router,
        // which captures this fragment.
        presenter.setRouter(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.groupRadios.setOnCheckedChangeListener(groupListener);
        binding.swRecording.setOnCheckedChangeListener(onRecordingCheckListener);
        // Each text change is sent to the presenter as a string, and the lambda returns Unit
        // because the listener is a Kotlin function type.
        ViewExtKt.addTextChangedListeners(binding.etextForwarding, null, null, it -> {
            presenter.forwardingNumberChanged(it.toString());
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showAccount(@NonNull Account iSipAccount) {
        // Only the first account shown since the view was created counts as initial. Later ones
        // refresh just the name and avatar.
        boolean initialAccount = true;
        if (account != null) {
            initialAccount = false;
        }
        // Stored before the views are updated, so the avatar menu in onClick checks the latest
        // image.
        account = iSipAccount;
        initAccountDetails(initialAccount, iSipAccount);
    }

    @Override
    public void showEmptyAccount() {
        // Passes null, so initAccountDetails returns without changing any view.
        initAccountDetails(true, null);
    }

    @Override
    public void setupFilterData(@NonNull FilterData filterData) {

    }
}
