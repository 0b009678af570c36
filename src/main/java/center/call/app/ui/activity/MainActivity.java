/*
 * The main tablet screen. It keeps an action-buttons fragment and a contacts fragment fixed, and
 * swaps one screen in call_area_frame: call area, dialpad, contact info or account info. Each swap
 * commits a replace transaction, then updates the home flag and the contact-info state of the two
 * fixed fragments, and may post screen-state or dialpad-number events on the event bus. As
 * MainView it lets MainPresenter drive dialogs, toasts and navigation. It also forwards
 * drag-and-drop calls to the DragLayer and turns volume keys into call controls while calls exist.
 * onStart and onStop pair up the presenter start/stop and the receiver and listener registrations.
 */
package center.call.app.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import call.center.shared.BaseCallCenterApp;
import call.center.shared.callback.OnAccountClickedListener;
import call.center.shared.callback.OnContactClickedListener;
import call.center.shared.event.DialpadNumberChangedEvent;
import call.center.shared.event.ScreenStateEvent;
import call.center.shared.ext.ContextExtKt;
import call.center.shared.mvp.account.PickPhotoCallBack;
import call.center.shared.mvp.avatar_editor.AvatarEditorCallback;
import call.center.shared.mvp.base.BaseActivity;
import call.center.shared.mvp.main.MainPresenter;
import call.center.shared.mvp.main.MainView;
import call.center.shared.receiver.RemoteControlReceiver;
import call.center.shared.service.SipService;
import call.center.shared.ui.ScreenState;
import call.center.shared.ui.ViewUtils;
import call.center.shared.ui.dialog.NoSipLinesDialog;
import call.center.shared.ui.dialog.RecordAudioPermDialog;
import call.center.shared.ui.dialog.SipLineChooseDialog;
import call.center.shared.utils.AudioUtil;
import call.center.shared.utils.ConnectionDialogUtil;
import call.center.shared.utils.CrashReportUtil;
import call.center.shared.utils.InAppReviewUtil;
import call.center.shared.utils.KeyboardVisibilityManager;
import call.center.shared.utils.NetworkChangeReceiver;

import center.call.app.injection.TabletInjector;
import center.call.app.tablet.R;
import center.call.app.ui.fragment.ActionButtonsFragment;
import center.call.app.ui.fragment.DialpadFragment;
import center.call.app.ui.fragment.accountinfo.AccountInfoFragment;
import center.call.app.ui.fragment.actionarea.CallAreaFragment;
import center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment;
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment;
import center.call.app.ui.fragment.contacts.ContactsFragment;
import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bradavan.fragmentdraganddrop.DragLayer;
import com.bradavan.fragmentdraganddrop.DropTarget;
import com.bradavan.fragmentdraganddrop.IDragActivity;
import com.bradavan.fragmentdraganddrop.OnDragListener;
import com.bradavan.fragmentdraganddrop.OnVeryLongClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class MainActivity extends BaseActivity implements OnContactClickedListener,
        OnAccountClickedListener,
        ActionButtonsFragment.OnDialpadButtonClicked,
        DialpadFragment.OnDialpadListener,
        ContactInfoFragment.OnContactInfoCloseListener, MainView, IDragActivity, PickPhotoCallBack {

    /**
     * onCreate appends each new activity and onDestroy removes it, so the list holds the live
     * instances in creation order. Being static, it is shared across all of them.
     */
    private static final ArrayList<MainActivity> instances = new ArrayList<>();

    // Returns the most recently created instance that is still alive, or null if there is none.
    public static MainActivity get() {
        if (instances.size() > 0) {
            return instances.get(instances.size() - 1);
        }
        return null;
    }

    /**
     * Set by the first back press on the call area and cleared by a delayed task two seconds
     * later. A second press while it is true leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True between onStart and onStop. popActivityToTop reads it to decide whether to relaunch.
     */
    private boolean isActivityOnTopOfScreen = false;

    private ActionButtonsFragment mButtonsFragment;
    private ContactsFragment mContactsFragment;

    private AudioManager mAudioManager;
    private ComponentName mRemoteControlResponder;
    private AudioUtil mAudioUtil;

    private DragLayer mDragLayer;

    /**
     * Holds the last value passed to notifyHomeFragmentNotShown. It is true while the dialpad,
     * contact info or account info occupies the call area frame.
     */
    private boolean isHomeFragmentNotShown;

    @Inject
    NetworkChangeReceiver networkChangeReceiver;
    @Inject
    Preferences preferences;

    // will be initialized by PresentersBinder::bind - you will find it next to the Activity
    @InjectPresenter
    MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Hands call-intent and URI-parse errors from the launching intent to the presenter. The
        // call-intent error extra is removed, so a later read of the same intent does not report
        // it again.
        checksErrorInIntent(getIntent());

        // Fills the @Inject fields. The review dialog call below reads preferences, accountManager
        // and sipLinesManager, so injection has to come first.
        TabletInjector.component.inject(this);

        ConnectionDialogUtil.Companion.getInstance().subscribeToUpdates(this);

        // The last argument is true only on a fresh start. It is false when the activity is
        // recreated with saved state.
        InAppReviewUtil.Companion.tryShowDialog(this, preferences, accountManager,
                sipLinesManager, savedInstanceState == null);
        CrashReportUtil.INSTANCE.tryShowDialog(this, preferences);

        // registered so that get() can return it
        instances.add(this);

        String callIntentError = getIntent().getStringExtra("EXTRA_CALL_INTENT_ERROR");
        if (callIntentError != null) {
            mainPresenter.onCallIntentError(callIntentError);
        }

        setContentView(R.layout.activity_main);

        mDragLayer = findViewById(R.id.drag_layer);

        View contactsFrame = findViewById(R.id.contacts_fragment);

        // On recreation the fragment manager restores whatever fragment the call area frame held.
        // The initial CallAreaFragment is therefore added only on a fresh start; adding it again
        // would replace the restored screen.
        if (savedInstanceState == null) {
            addFraments();
        }


        // Runs on every create, after setContentView, so fragments from the inflated layout can be
        // found by id.
        bindChildFragments();

        mAudioUtil = new AudioUtil(getApplicationContext());

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        mRemoteControlResponder = new ComponentName(getPackageName(),
                RemoteControlReceiver.class.getName());

        if (!ViewUtils.isDeviceInLandscape() && BaseCallCenterApp.instance.isDeviceScreen3x4()) {
            // Use half height for the contacts fragment on 3x4 screens in portrait
            ViewGroup.LayoutParams lp = contactsFrame.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.horizontal_contact_fragment_half_height);
            contactsFrame.setLayoutParams(lp);
        }

        // Notifies the SIP service that the UI is up. onNewIntent repeats this for each new
        // intent.
        SipService.Companion.actionUiStarted(this);

        // A FILL_DIALPAD extra opens the dialpad prefilled with that number. The extra is then
        // removed so later reads of getIntent() do not apply it again.
        if (getIntent().hasExtra("FILL_DIALPAD")) {
            showDialpadFragment(getIntent().getStringExtra("FILL_DIALPAD"));
            getIntent().removeExtra("FILL_DIALPAD");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Everything set up here is undone in onStop. The presenter, the media-button receiver,
        // the keyboard listener and the network receiver are therefore active only while the
        // activity is started.
        mainPresenter.startApp();

        isActivityOnTopOfScreen = true;
        mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);

        setupKeyboarListener();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainPresenter.stopApp();

        isActivityOnTopOfScreen = false;
        mAudioManager.unregisterMediaButtonEventReceiver(mRemoteControlResponder);

        clearKeyboardListener();
        unregisterReceiver(networkChangeReceiver);
    }


    /**
     * Uses commitAllowingStateLoss, like every screen switch in this class, so the commit does not
     * throw after state has been saved. Such a change can be lost if the activity is later
     * restored.
     */
    private void addFraments() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, CallAreaFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Looks up the layout's action-buttons and contacts fragments. It then works out the home and
     * contact-info state again from the fragment in the call area frame. For example, after
     * recreation with ContactInfoFragment shown, the buttons are told which contact is open.
     */
    private void bindChildFragments() {
        mButtonsFragment = (ActionButtonsFragment)
                getSupportFragmentManager().findFragmentById(R.id.action_buttons_fragment);


        mContactsFragment = (ContactsFragment)
                getSupportFragmentManager().findFragmentById(R.id.contacts_fragment);

        Fragment mainScreenFragment = getSupportFragmentManager().findFragmentById(R.id.call_area_frame);
        if (mainScreenFragment instanceof CallAreaFragment) {
            notifyHomeFragmentNotShown(false);
            notifyAboutContactInfoClosed();
        } else if (mainScreenFragment instanceof DialpadFragment) {
            notifyHomeFragmentNotShown(true);
            notifyAboutContactInfoClosed();
        } else if (mainScreenFragment instanceof ContactInfoFragment) {
            notifyHomeFragmentNotShown(true);
            notifyThatContactShown(((ContactInfoFragment) mainScreenFragment).getOpenedContactId());
        } else if (mainScreenFragment instanceof AccountInfoFragment) {
            notifyHomeFragmentNotShown(true);
            notifyAboutContactInfoClosed();
        } else {
            notifyHomeFragmentNotShown(false);
            notifyAboutContactInfoClosed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed first, so get() does not return an activity that is being destroyed. The SIP
        // service is stopped only when the activity is really finishing, not when it is destroyed
        // for a configuration change.
        instances.remove(this);
        if (isFinishing()) {
            SipService.Companion.stop(this);
        }

        // Pairs with the subscribeToUpdates call in onCreate.
        ConnectionDialogUtil.Companion.getInstance().dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Same handling as onCreate: errors first, then the service notice. setIntent makes later
        // getIntent() calls return this intent.
        checksErrorInIntent(intent);

        SipService.Companion.actionUiStarted(this);
        setIntent(intent);

        if (intent.hasExtra("FILL_DIALPAD")) {
            showDialpadFragment(intent.getStringExtra("FILL_DIALPAD"));
            intent.removeExtra("FILL_DIALPAD");
        }
    }

    private void checksErrorInIntent(Intent intent) {
        String callIntentError = intent.getStringExtra("EXTRA_CALL_INTENT_ERROR");
        if (callIntentError != null) {
            mainPresenter.onCallIntentError(callIntentError);
            intent.removeExtra("EXTRA_CALL_INTENT_ERROR");
        }

        // The flag defaults to false when absent, and unlike the call-intent error it stays on the
        // intent after being reported.
        if (intent.getBooleanExtra("EXTRA_PARSE_URI_ERROR", false)) {
            mainPresenter.onParseUriError();
        }
    }

    /**
     * Like the no-argument variant, but passes the number to DialpadFragment under the
     * FILL_DIALPAD argument key.
     */
    private void showDialpadFragment(String fillDialpad) {
        Fragment fragment = DialpadFragment.newInstance();

        Bundle b = new Bundle();
        b.putString("FILL_DIALPAD", fillDialpad);
        fragment.setArguments(b);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        notifyHomeFragmentNotShown(true);

        notifyAboutContactInfoClosed();

        eventBus.post(new ScreenStateEvent(new ScreenState.Dialpad()));
    }

    // Back returns to the call area first; on the call area a second press within 2 seconds exits.
    @Override
    public void onBackPressed() {
        // Any screen other than the call area goes back to the call area. That path also posts an
        // empty dialpad number.
        if (!(getSupportFragmentManager().findFragmentById(R.id.call_area_frame) instanceof CallAreaFragment)) {
            showCallAreaFragment();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, R.string.back_again_to_exit, Toast.LENGTH_SHORT).show();
                // The no-argument Handler uses the calling thread's looper, here the UI thread, so
                // the flag is reset there 2000 ms later.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }

    @Override
    public void onContactClicked(int contactId) {
        showContactInfoFragment(contactId);
    }

    @Override
    public void closeDialpad() {
        showDialpad(false);
    }

    @Override
    public void dialpadShown(boolean active) {
        // mButtonsFragment is null until bindChildFragments runs, and stays null if the layout has
        // no such fragment. That is why every call into it is guarded.
        if (mButtonsFragment != null) {
            mButtonsFragment.dialpadShowed(active);
        }
    }

    @Override
    public void onNumberEntered(String number) {
        // Each dialpad change is broadcast on the event bus to any subscriber.
        eventBus.post(new DialpadNumberChangedEvent(number));
    }

    @Override
    public void onAccountClicked() {
        // Opens account info in place of the current screen. The contact-info state is cleared
        // because no contact is shown any more.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, AccountInfoFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
        notifyHomeFragmentNotShown(true);
        notifyAboutContactInfoClosed();
    }

    @Override
    public void onContactInfoClose() {
        showCallAreaFragment();
    }

    /**
     * Returning to the call area resets the shared state. The home flag goes false, an empty
     * number is posted so listeners clear the dialpad text, contact info is marked closed, and the
     * CallArea screen state is posted.
     */
    private void showCallAreaFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, CallAreaFragment.newInstance());
        fragmentTransaction.commitAllowingStateLoss();
        notifyHomeFragmentNotShown(false);

        eventBus.post(new DialpadNumberChangedEvent(""));

        notifyAboutContactInfoClosed();

        eventBus.post(new ScreenStateEvent(ScreenState.CallArea.INSTANCE));
    }

    private void showContactInfoFragment(int contactId) {
        // Returns early when the same contact is already shown, so repeated taps do not recreate
        // the fragment. A different contact, or any other screen, is replaced.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.call_area_frame);
        if (fragment instanceof ContactInfoFragment
                && ((ContactInfoFragment) fragment).getOpenedContactId() == contactId) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, ContactInfoFragment.newInstance(contactId));
        fragmentTransaction.commitAllowingStateLoss();
        notifyHomeFragmentNotShown(true);
        notifyThatContactShown(contactId);
    }

    private void notifyThatContactShown(int contactId) {
        if (mButtonsFragment != null) {
            mButtonsFragment.setContactInfoOpened(contactId);
        }
    }

    private void notifyAboutContactInfoClosed() {
        if (mButtonsFragment != null) {
            mButtonsFragment.setContactInfoClosed();
        }
    }

    private void showDialpadFragment() {
        DialpadFragment fragment = DialpadFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.call_area_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        notifyHomeFragmentNotShown(true);

        notifyAboutContactInfoClosed();

        eventBus.post(new ScreenStateEvent(new ScreenState.Dialpad()));
    }

    /**
     * Keeps the flag and both fixed fragments in agreement. Every screen switch calls it right
     * after committing.
     */
    private void notifyHomeFragmentNotShown(boolean notShown) {
        this.isHomeFragmentNotShown = notShown;
        if (mButtonsFragment != null) {
            mButtonsFragment.setHomeFragmentNotShown(notShown);
        }
        if (mContactsFragment != null) {
            mContactsFragment.setHomeFragmentNotShown(notShown);
        }
    }

    public boolean isHomeFragmentNotShown() {
        return isHomeFragmentNotShown;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request codes 102 and 103 go to the presenter, with this
        // activity as context. Cancelled results and other codes are ignored.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == 103
                || requestCode == 102)) {

            mainPresenter.processPickedImage(requestCode, data, this);
        }
    }

    @Override
    public void pickPhotoFromGalery() {
        mainPresenter.startPickPhotoDialog(this);
    }

    @Override
    public void takePhotoFromCamera() {
        mainPresenter.startCaptureImage(this);
    }

    @Override
    public void deletePhoto() {
        mainPresenter.removePhoto();
    }

    @Override
    public void navigateToMain() {
        showCallAreaFragment();
    }

    @Override
    public void showSipLineChooseDialog(@NonNull String formattedPhone) {
        SipLineChooseDialog.newInstance(formattedPhone).show(getSupportFragmentManager(), "SipLineChooseDialog");
    }

    /**
     * Given to each AvatarEditorFragment that showAvatarEditorForImage opens. The edited file goes
     * back to the presenter to be saved.
     */
    private final AvatarEditorCallback avatarCallbacks = new AvatarEditorCallback() {

        @Override
        public void onAvatarProcessed(@NotNull File avatar) {
            mainPresenter.processSavedImage(avatar);
        }
    };

    @Override
    public void showNoSipLinesDialog() {
        new NoSipLinesDialog().show(getSupportFragmentManager(), NoSipLinesDialog.TAG);
    }

    @Override
    public void showParseIntentError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warningTitle)
                .setMessage(R.string.error_parse_uri)
                .setNeutralButton(R.string.ok,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public void showCallLimitError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warningTitle)
                .setMessage(R.string.error_call_limit)
                .setNeutralButton(R.string.ok,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    @Override
    public void showAvatarEditorForImage(@NotNull String path) {
        AvatarEditorFragment avatarEditorFragment = AvatarEditorFragment.Companion
                .newInstance(path);
        avatarEditorFragment.setupCallbacks(avatarCallbacks);
        avatarEditorFragment.show(getSupportFragmentManager(), "AvatarEditorFragment");
    }

    @Override
    public void showUpgradeDesirable() {
        Toast.makeText(this, R.string.new_version_available, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUpgradeRequired() {
        Toast.makeText(this, R.string.new_version_required, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPermissionsErrorDialog() {
        RecordAudioPermDialog.show(getSupportFragmentManager());
    }

    @ProvidePresenter
    public MainPresenter provideMainPresenter() {
        // Called through the binder's providePresenter when the MVP library needs an instance.
        // RxPermissions is built on this activity, so the presenter's permission requests run
        // through it.
        return new MainPresenter(new RxPermissions(this));
    }


    @Inject
    CallManager callManager;

    @Inject
    AccountManager accountManager;

    @Inject
    SipLinesManager sipLinesManager;

    @Inject
    EventBus eventBus;

    // While there are calls, the volume keys control the call volume or silence the incoming ringtone
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Without calls every key gets default handling. With calls only the two volume keys are
        // consumed, and any other key falls through to the default at the end.
        if (!callManager.haveCalls()) {
            return super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // With calls present but none active, either volume key silences the incoming ringtone
            // instead of changing the volume.
            if (callManager.haveActiveCall()) {
                // call
                mAudioUtil.callVoiceVolumeDown();
            } else {
                // ring
                mainPresenter.stopPlayIncomingRingtone();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (callManager.haveActiveCall()) {
                // call
                mAudioUtil.callVoiceVolumeUp();
            } else {
                // ring
                mainPresenter.stopPlayIncomingRingtone();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void addDropTarget(DropTarget target, String id) {
        // Every IDragActivity method delegates to the DragLayer looked up in onCreate, so none of
        // them can be used before setContentView has run.
        mDragLayer.addDropTarget(target, id);
    }

    @Override
    public void removeDropTarget(DropTarget target) {
        mDragLayer.removeDropTarget(target);
    }

    @Override
    public void addDraggableView(View view, String moveAnimatorId, String id, Object dragData, boolean active,
                                 boolean isRemove, String dragStartedMessageTag) {
        mDragLayer.addDraggableView(view, moveAnimatorId, id, dragData, active, isRemove);
    }

    @Override
    public void addVeryLongClickListener(OnVeryLongClickListener listener) {
        mDragLayer.addVeryLongClickListener(listener);
    }

    @Override
    public void removeVeryLongClickListener(OnVeryLongClickListener listener) {
        mDragLayer.removeVeryLongClickListener(listener);
    }

    @Override
    public void addOnDragOverListener(OnDragListener listener) {
        mDragLayer.addDragOverListener(listener);
    }

    @Override
    public void removeOnDragOverListener(OnDragListener listener) {
        mDragLayer.removeDragOverListener(listener);
    }

    @Override
    public void removeAllItemsForTag(String tag) {
        mDragLayer.removeAllItemsForTag(tag);
    }

    @Override
    public void removeDraggableView(View draggableView) {
        mDragLayer.removeDraggableView(draggableView);
    }

    @Override
    public boolean isDragging() {
        return mDragLayer.isDragging();
    }

    @Override
    public RecyclerView.OnItemTouchListener getViewTouchListenerForRecyclerView() {
        return mDragLayer.getViewTouchListenerForRecyclerView();
    }

    @Override
    public void updateDataForDraggableView(View draggableView, Object data) {
        mDragLayer.changeDataForDraggableView(draggableView, data);
    }

    @Override
    @TargetApi(23)
    public void showDisplayOverscreenSettings() {
        // Opens the system overlay-permission screen for this package, but only while the
        // permission is not yet granted.
        if (!ContextExtKt.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

    @Override
    public void askDisplayOverOtherAppsPermission(boolean neutralButton) {
        // Does nothing if overlays are already allowed.
        if (!ContextExtKt.canDrawOverlays(this)) {
            final String title = getString(R.string.label_display_overscreen_permission);
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(title)
                    .setPositiveButton(android.R.string.yes,
                            (dialog, which) -> mainPresenter.acceptDisplayOverscreenPermission(true))
                    .setNegativeButton(android.R.string.no,
                            (dialog, which) -> mainPresenter.acceptDisplayOverscreenPermission(false))
                    .setCancelable(false);

            if (neutralButton) {
                builder.setNeutralButton(R.string.no_not_ask_again,
                        (dialogInterface, i) -> mainPresenter.cancelDisplayPermissionAndNotAsk());
            }
            builder.create().show();
        }
    }

    public boolean isDialpadFragmentShown() {
        Fragment callAreaFragment = getSupportFragmentManager().findFragmentById(R.id.call_area_frame);
        // Checks the frame's current fragment rather than the home flag, so only the dialpad
        // counts, not contact or account info.
        return callAreaFragment instanceof DialpadFragment;
    }

    /**
     * KeyboardVisibilityManager is one shared listener. It is pointed at this decor view and
     * attached on start, then detached and given null on stop, so it does not keep a stopped
     * activity's view.
     */
    private void setupKeyboarListener() {
        View keyboardRootView = getWindow().getDecorView();
        KeyboardVisibilityManager manager = KeyboardVisibilityManager.INSTANCE;
        manager.updateDecorView(keyboardRootView);
        final ViewTreeObserver observer = keyboardRootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(manager);
    }

    private void clearKeyboardListener() {
        View keyboardRootView = getWindow().getDecorView();
        KeyboardVisibilityManager manager = KeyboardVisibilityManager.INSTANCE;
        manager.updateDecorView(null);
        final ViewTreeObserver observer = keyboardRootView.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(manager);
    }

    @Override
    public void showDialpad(boolean show) {
        // Both branches replace the call area frame. Closing the dialpad also clears the entered
        // number through showCallAreaFragment.
        if (show) {
            showDialpadFragment();
        } else {
            showCallAreaFragment();
        }
    }

    // Dismisses the keyguard and briefly wakes the screen up
    public void tryToTurnScreenOn() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("MyKeyguardLock");
        kl.disableKeyguard();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken. ON_AFTER_RELEASE keeps
        // it lit for a while after the release on the next lines.
        PowerManager.WakeLock pl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
        pl.acquire();
        pl.release();
    }

    // Restarts the activity if it is not in the foreground
    public void popActivityToTop() {
        if (!isActivityOnTopOfScreen) {
            // Starts a new MainActivity and finishes this one, so a fresh instance comes to the
            // front. The new activity adds itself to instances in onCreate, and this one removes
            // itself in onDestroy.
            final Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
