/*
 * Hosts the phone app's main screen. It has a status bar container, a main fragment container, an
 * action buttons container and a drag layer. Navigation runs through a stack of ScreenState
 * values: pushState and popState change the stack and the fragment back stacks together, and
 * updateScreenState draws whatever state is on top. Drawing the top state means swapping
 * fragments, toggling the action buttons, setting the status bar colour and soft input mode, and
 * posting a ScreenStateEvent. Settings screens record the stack size when they open, so
 * hideSettingsDialog can unwind past them in one call. Lifecycle callbacks start and stop the
 * presenter, the media button receiver and the keyboard listener, and the volume keys are taken
 * over while calls exist.
 */
package center.call.app.vp.main

import android.annotation.TargetApi
import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.event.ScreenStateEvent
import call.center.shared.ext.canDrawOverlays
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.account.PickPhotoCallBack
import call.center.shared.mvp.action_buttons.DialpadButtonPresenter
import call.center.shared.mvp.avatar_editor.AvatarEditorCallback
import call.center.shared.mvp.base.BaseActivity
import call.center.shared.mvp.contact_settings.CallHistorySectionFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.mvp.contact_settings.GeneralSectionFragment
import call.center.shared.mvp.contact_settings.IntegrationsSectionFragment
import call.center.shared.mvp.contact_settings.crm.contact_cud.CEContactPresenter
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.mvp.main.MainPresenter
import call.center.shared.mvp.main.MainView
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.mvp.status_bar.StatusBarFragment
import call.center.shared.receiver.RemoteControlReceiver
import call.center.shared.service.SipService
import call.center.shared.ui.ScreenState
import call.center.shared.ui.dialog.NoSipLinesDialog
import call.center.shared.ui.dialog.RecordAudioPermDialog
import call.center.shared.ui.dialog.SipLineChooseDialog
import call.center.shared.utils.ActivityUtils
import call.center.shared.utils.AudioUtil
import call.center.shared.utils.ConnectionDialogUtil
import call.center.shared.utils.CrashReportUtil
import call.center.shared.utils.InAppReviewUtil
import call.center.shared.utils.KeyboardVisibilityManager
import call.center.shared.utils.ProximityManager

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.ActivityMainBinding
import center.call.app.vp.about.AboutFragment
import center.call.app.vp.avatar_editor.AvatarEditorFragment
import center.call.app.vp.call_area.CallAreaContract
import center.call.app.vp.contact_settings.CrmSectionFragment
import center.call.app.vp.contact_settings.SettingsMenu
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsFragment
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountFragment
import center.call.app.vp.home.HomeFragment
import center.call.app.vp.main.action_buttons.ActionButtonsFragment
import center.call.app.vp.notes.AddNoteFragment
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment
import center.call.app.vp.person_info.contact_info.ContactInfoContainerFragment
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.sip.CallManager
import center.call.domain.repository.Preferences

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDragListener
import com.bradavan.fragmentdraganddrop.OnVeryLongClickListener
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Implements the view, navigator and drag interfaces so fragments and the presenter can drive
 * everything through one object. Every navigation request ends in pushState, popState or
 * clearBackStack, followed by a render of the top state.
 */
class MainActivity : BaseActivity(), MainView, IDragActivity, CallAreaContract.StateManager, DialpadButtonPresenter, PickPhotoCallBack, ContactsAccountNavigator {

    /**
     * Created by the MVP library through provideMainPresenter below, not by the dependency
     * injector.
     */
    @InjectPresenter
    lateinit var mainPresenter: MainPresenter

    /**
     * These injected fields are filled by PhoneInjector in onCreate, so nothing may read them
     * before that call.
     */
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var callManager: CallManager
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var proximityManager: ProximityManager
    @Inject
    lateinit var contactsAccountsFactory: ContactsAccountsFactory

    /**
     * The last element is the screen being shown, and updateScreenState reads it with last(). The
     * stack starts holding only CallArea. Whenever it is emptied (clearBackStack, or onBackPressed
     * on the last state), a state must be pushed or the activity finished before the next render.
     */
    private val screenStateStack = arrayListOf<ScreenState>(ScreenState.CallArea)
    // Stack size at the moment the settings were opened, 0 when they are not open
    private var screenStateStackSizeWhenSettingsOpened = 0


    /**
     * Holds the subscription to accountManager.onWipe made in onCreate; it is disposed in
     * onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * These three are set in onCreate. onStart, onStop and onKeyUp rely on onCreate having run
     * before them.
     */
    private lateinit var remoteControlResponder: ComponentName
    private lateinit var audioManager: AudioManager
    private lateinit var audioUtil: AudioUtil

    @ProvidePresenter
    fun provideMainPresenter(): MainPresenter {
        // RxPermissions is bound to this activity, so the presenter's runtime permission requests
        // are made on its behalf.
        return MainPresenter(RxPermissions(this))
    }

    /**
     * The binding is nullable so onDestroy can release it. v asserts non-null, so any use of v
     * before inflation or after onDestroy throws a NullPointerException; this covers
     * updateScreenState and every drag method.
     */
    private var vv: ActivityMainBinding? = null
    private val v get() = vv!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        // Runs before injection and touches only mainPresenter, which is available at this point
        // because super.onCreate has already run.
        checksErrorInIntent(intent)

        // Starts in the CallArea input mode, matching the initial stack; updateScreenState changes
        // it per screen afterwards.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Must come before any injected field is used below, such as preferences in the dialog
        // helpers and accountManager in the onWipe subscription.
        PhoneInjector.component.inject(this)

        vv = ActivityMainBinding.inflate(layoutInflater)
        setContentView(v.root)

        // This subscription is paired with ConnectionDialogUtil.getInstance().dispose() in
        // onDestroy.
        ConnectionDialogUtil.getInstance().subscribeToUpdates(this)

        // The last argument is true only when there is no saved state, which tells the helper
        // whether this is a fresh start or a recreation.
        InAppReviewUtil.tryShowDialog(this, preferences, accountManager, sipLinesManager, savedInstanceState == null)
        CrashReportUtil.tryShowDialog(this, preferences)

        // On a fresh start the fragments are created here. On recreation the fragment manager has
        // restored them, but the state stack starts again at the call area, so the restored back
        // stack is cleared to match it.
        if (savedInstanceState == null) {
            setupFragments()
        } else {
            navigateToMain()
        }
        // The field always belongs to this new instance, so it is null here on both fresh start
        // and recreation, and setup always runs. As a result, the render triggered by
        // navigateToMain above skips every action button call, because those calls are null-safe.
        if (actionButtonsFragment == null)
            setupActionButtonsFragemnt()

        // Also called from onNewIntent, so the service is told each time the UI is launched or
        // relaunched.
        SipService.actionUiStarted(applicationContext)

        audioUtil = AudioUtil(applicationContext)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Used to register the media button receiver in onStart and to unregister it in onStop.
        remoteControlResponder = ComponentName(packageName, RemoteControlReceiver::class.java.name)

        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onCreate]")

        // When accounts are wiped, only screens showing account-bound data (account info, account
        // settings and details, recents, notes) are reset to the call area. Any other top state,
        // ContactInfo included, stays as it is.
        compositeDisposable.add(accountManager.onWipe
                .subscribe {
                    val state = screenStateStack.last()
                    if (state is ScreenState.AccountInfo || state is ScreenState.AccountSettingsAndDetails || state is ScreenState.RecentsList || state is ScreenState.NoteList) {
                        navigateToMain()
                    }
                })
    }

    /**
     * Reads two extras. A non-null call intent error string is passed to the presenter, and a true
     * parse flag triggers onParseUriError. It is called both for the launching intent and for each
     * new intent.
     */
    private fun checksErrorInIntent(intent: Intent) {
        intent.getStringExtra("EXTRA_CALL_INTENT_ERROR")?.run { mainPresenter.onCallIntentError(this) }
        if (intent.getBooleanExtra("EXTRA_PARSE_URI_ERROR", false)) mainPresenter.onParseUriError()
    }

    override fun onDestroy() {
        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onDestroy]")
        LogWrapper.life_cicle(LogLevel.INFO, "[Keyguard Locked: ${isKeyboardLocked()}]")
        super.onDestroy()

        // Disposed after super.onDestroy, so the wipe handler cannot navigate once the binding is
        // released on the next line.
        compositeDisposable.dispose()
        ConnectionDialogUtil.getInstance().dispose()
        vv = null
    }

    override fun onStart() {
        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onStart]")
        super.onStart()
        // startApp runs on every start and is paired with stopApp in onStop.
        mainPresenter.startApp()
        audioManager.registerMediaButtonEventReceiver(remoteControlResponder)
        setupKeyboardListener()
        // A prefilled dialpad request pushes a Dialpad state. The extra is then removed so a later
        // onStart, such as one after returning from the background, does not push the same state
        // again.
        if (intent.hasExtra("FILL_DIALPAD")) {
            pushState(ScreenState.Dialpad(intent.getStringExtra("FILL_DIALPAD")!!))
            intent.removeExtra("FILL_DIALPAD")
        }
    }

    override fun onStop() {
        super.onStop()
        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onStop]")
        LogWrapper.life_cicle(LogLevel.INFO, "[Keyguard Locked: ${isKeyboardLocked()}]")
        mainPresenter.stopApp()
        audioManager.unregisterMediaButtonEventReceiver(remoteControlResponder)
        clearKeyboardListener()
    }

    override fun onPause() {
        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onPause]")
        LogWrapper.life_cicle(LogLevel.INFO, "[Keyguard Locked: ${isKeyboardLocked()}]")
        super.onPause()
    }

    override fun onResume() {
        LogWrapper.life_cicle(LogLevel.INFO, "[MainActivity:onResume]")
        super.onResume()
    }

    /**
     * Only successful results for request codes 103 and 102 reach the presenter; every other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 103 || requestCode == 102) {
            mainPresenter.processPickedImage(requestCode, data, this)
        }
    }

    /**
     * With no calls, keys get default handling. With calls, each volume key changes the call voice
     * volume when a call is active and otherwise stops the incoming ringtone, and in both cases
     * the event is consumed. The power key also stops the ringtone but is still passed to super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (!callManager.haveCalls()) return super.onKeyUp(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (callManager.haveActiveCall()) audioUtil.callVoiceVolumeUp() else mainPresenter.stopPlayIncomingRingtone()
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (callManager.haveActiveCall()) audioUtil.callVoiceVolumeDown() else mainPresenter.stopPlayIncomingRingtone()
                return true
            }
            KeyEvent.KEYCODE_POWER -> {
                mainPresenter.stopPlayIncomingRingtone()
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * KeyboardVisibilityManager is a single global layout listener that measures the given decor
     * view. It is attached in onStart and detached in clearKeyboardListener from onStop, so it
     * only listens while the activity is started.
     */
    private fun setupKeyboardListener() {
        val decorView = window.decorView
        KeyboardVisibilityManager.updateDecorView(decorView)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityManager)
    }

    private fun clearKeyboardListener() {
        val decorView = window.decorView
        // The decor view reference is cleared before the listener is removed, so the manager holds
        // no view after onStop.
        KeyboardVisibilityManager.updateDecorView(null)
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(KeyboardVisibilityManager)
    }

    /**
     * Reports whether the keyguard is locked, falling back to false when the service is
     * unavailable. It is used only in lifecycle log lines.
     */
    private fun isKeyboardLocked(): Boolean {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    /**
     * If the container currently shown is already an AccountInfoContainerFragment, it is returned
     * whatever its account id is. Otherwise a new container for accountId replaces the current
     * fragment. Callers then pick the sub-screen on the returned container.
     */
    private fun setAccountInfoContainerFragment(accountId: Int): AccountInfoContainerFragment {
        val container = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (container is AccountInfoContainerFragment) {
            return container
        }
        return AccountInfoContainerFragment.newInstance(accountId).also {
            ActivityUtils.replaceFragment(supportFragmentManager, it, R.id.fragmentContainer, true) }
    }

    /**
     * The container shows the sub-screen as a child fragment, which is why popState tries the
     * child back stack first.
     */
    private fun setAccountInfoFragment(accountId: Int) {
        setAccountInfoContainerFragment(accountId).setAccountInfoFragment(accountId)
    }

    /**
     * For an account owner this opens account settings in the account container. For a contact
     * owner it opens contact details in the contact container.
     */
    private fun setAccountSettingsFragment(ownerId: Int, ownerType: OwnerType) {
        when (ownerType) {
            OwnerType.Account -> setAccountInfoContainerFragment(ownerId).setAccountSettingsFragment(ownerId, ownerType)
            OwnerType.Contact -> setContactInfoContainerFragment(ownerId).setContactDetailsFragemnt(ownerId, ownerType)
        }
    }

    /**
     * AddNote leaves noteId at the -1 default, while EditNote passes the id of the note being
     * edited.
     */
    private fun setAddNoteFragment(ownerId: Int, ownerType: OwnerType, noteId: Int = -1) {
        ActivityUtils.replaceFragment(supportFragmentManager, AddNoteFragment.newInstance(ownerId, ownerType, noteId), R.id.fragmentContainer, true)
    }

    /**
     * With a target fragment, the editor reports to it under request code 245. Without one,
     * avatarCallbacks sends the processed file to the presenter. The editor is added rather than
     * replaced, so the fragment below it stays in the container.
     */
    private fun setAvatarEditorFragment(imageUri: String, targetFragment: Fragment?) {
        val fragment = AvatarEditorFragment.newInstance(imageUri)
        if (targetFragment != null)
            fragment.setTargetFragment(targetFragment, 245)
        else
            fragment.setupCallbacks(avatarCallbacks)

        ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.fragmentContainer, true)
    }

    private fun setCallHistoryFragment() {
        ActivityUtils.replaceFragment(supportFragmentManager, CallHistorySectionFragment.newInstance(), R.id.fragmentContainer, true)
    }

    /**
     * Unlike the account version, an existing contact container is reused only when it shows the
     * same contactId. Another contact gets a fresh container, for example when moving from contact
     * 5 to contact 7.
     */
    private fun setContactInfoContainerFragment(contactId: Int): ContactInfoContainerFragment {
        val container = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (container is ContactInfoContainerFragment && container.contactId == contactId) {
            return container
        }
        return ContactInfoContainerFragment.newInstance(contactId).also {
            ActivityUtils.replaceFragment(supportFragmentManager, it, R.id.fragmentContainer, true) }
    }

    private fun setContactInfoFragment(contactId: Int) {
        setContactInfoContainerFragment(contactId).setContactInfoFragment(contactId)
    }

    private fun setContactsAccountSettingsFragment(accountId: Int) {
        ActivityUtils.replaceFragment(supportFragmentManager, ContactsAccountSettingsFragment.newInstance(accountId), R.id.fragmentContainer, true)
    }

    /**
     * The CreateContact state is drawn with CrmSectionFragment, which receives the contact id.
     */
    private fun setCreateContactFragment(contactId: Int) {
        ActivityUtils.replaceFragment(supportFragmentManager, CrmSectionFragment.newInstance(contactId), R.id.fragmentContainer, true)
    }

    private fun setCreateContactWithAccId(contactId: Int, accountId: Int) {
        ActivityUtils.replaceFragment(supportFragmentManager, CreateContactFragment.newInstance(contactId, accountId), R.id.fragmentContainer, true)
    }

    private fun setCreateContactWithNumber(number: String) {
        ActivityUtils.replaceFragment(supportFragmentManager, CreateContactFragment.newInstance(number), R.id.fragmentContainer, true)
    }

    private fun setCreateContactsAccount() {
        ActivityUtils.replaceFragment(supportFragmentManager, CreateContactsAccountFragment.newInstance(), R.id.fragmentContainer, true)
    }

    private fun setCrmSectionFragment() {
        ActivityUtils.replaceFragment(supportFragmentManager, CrmSectionFragment.newInstance(), R.id.fragmentContainer, true)
    }

    /**
     * Caches the HomeFragment so that CallArea and Dialpad renders reuse one instance instead of
     * building a new one each time.
     */
    private var homeFragment: HomeFragment? = null
    /**
     * If HomeFragment is already on screen, it is only cached. Otherwise the cached instance, or a
     * new one that then becomes the cache, is handed to replaceWithSpecifiedFragment.
     */
    private fun setHomeFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (currentFragment is HomeFragment) {
            if (homeFragment == null) homeFragment = currentFragment
            return
        }
        ActivityUtils.replaceWithSpecifiedFragment(supportFragmentManager, R.id.fragmentContainer) {
            (homeFragment ?: HomeFragment.newInstance()).also {
                if (homeFragment == null) homeFragment = it
            }
        }
    }

    private fun setIntegrationsFragment() {
        ActivityUtils.replaceFragment(supportFragmentManager, IntegrationsSectionFragment(), R.id.fragmentContainer, true)
    }

    private fun setNoteListFragment(ownerId: Int, ownerType: OwnerType) {
        when (ownerType) {
            OwnerType.Account -> setAccountInfoContainerFragment(ownerId).setNoteListFragment(ownerId, ownerType)
            OwnerType.Contact -> setContactInfoContainerFragment(ownerId).setNoteListFragment(ownerId, ownerType)
        }
    }

    private fun setRecentListFragment(ownerId: Int, ownerType: OwnerType, missedFilter: Boolean) {
        when (ownerType) {
            OwnerType.Account -> setAccountInfoContainerFragment(ownerId).setRecentsListFragment(ownerId, ownerType, missedFilter)
            OwnerType.Contact -> setContactInfoContainerFragment(ownerId).setRecentsListFragment(ownerId, ownerType, missedFilter)
        }
    }

    private fun setSettingsMenuFragment() {
        ActivityUtils.replaceFragment(supportFragmentManager, SettingsMenu.newInstance(), R.id.fragmentContainer, true)
    }

    /**
     * Pops activity-level back stack entries one at a time until none remain, logging any
     * exception with an empty message when it has none. It then empties the state stack and the
     * settings marker, so the caller must push a state next.
     */
    private fun clearBackStack() {
        while (supportFragmentManager.backStackEntryCount > 0) {
            try {
                supportFragmentManager.popBackStackImmediate(null, 0)
            } catch (e: Exception) {
                var message = e.message
                if (message == null) message = ""
                LogWrapper.other(LogLevel.INFO, message, e)
            }
        }
        screenStateStack.clear()
        screenStateStackSizeWhenSettingsOpened = 0
    }

    private fun setAboutFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Nothing is replaced when AboutFragment is already shown.
        if (fragment is AboutFragment) return
        ActivityUtils.replaceFragment(supportFragmentManager, AboutFragment.newInstance(), R.id.fragmentContainer, true)
    }

    private fun setGeneralSectionFragment() {
        ActivityUtils.replaceFragment(supportFragmentManager, GeneralSectionFragment.newInstance(), R.id.fragmentContainer, true)
    }

    /**
     * Runs only on a fresh start. The status bar container always gets a new StatusBarFragment.
     * The main container keeps any fragment it already holds, and homeFragment is set only when
     * that fragment is a HomeFragment.
     */
    private fun setupFragments() {
        ActivityUtils.setupSpecifiedFragment(supportFragmentManager, R.id.containerStatusBar) { _ -> StatusBarFragment.newInstance() }
        ActivityUtils.setupSpecifiedFragment(supportFragmentManager, R.id.fragmentContainer) { fragment ->
            (fragment ?: HomeFragment.newInstance().also { homeFragment = it }).apply {
                homeFragment = this as? HomeFragment
            }
        }
    }

    /**
     * From the call area this opens the dialpad. From any other screen, the dialpad included, it
     * resets everything. For example, [CallArea, Dialpad] becomes [CallArea] through
     * clearBackStack followed by pushing CallArea.
     */
    override fun clickDialpad() {
        if (screenStateStack.last() is ScreenState.CallArea) pushState(ScreenState.Dialpad()) else {
            clearBackStack()
            pushState(ScreenState.CallArea)
        }
    }

    override fun takePhotoFromCamera() {
        mainPresenter.startCaptureImage(this)
    }

    override fun pickPhotoFromGalery() {
        mainPresenter.startPickPhotoDialog(this)
    }

    override fun deletePhoto() {
        mainPresenter.removePhoto()
    }

    override fun createContact(contactId: Int) {
        // The check shows its own alert when editing is not allowed, and the screen is pushed only
        // when it returns true.
        if (CEContactPresenter.checkAbilityOfEditingWithAlert(contactsAccountsFactory, this))
            pushState(ScreenState.CreateContact(contactId))
    }

    override fun createContactWithAccount(contactId: Int, accId: Int) {
        // This overload checks editing for the specific contacts account, whose id is widened to
        // Long.
        if (CEContactPresenter.checkAbilityOfEditingWithAlert(accId.toLong(), contactsAccountsFactory, this))
            pushState(ScreenState.CreateContactForContactsAccount(contactId, accId))
    }

    override fun createContactWithNumber(number: String) {
        if (CEContactPresenter.checkAbilityOfEditingWithAlert(contactsAccountsFactory, this))
            pushState(ScreenState.CreateContactForNumber(number))
    }

    override fun openAccountSettings(accId: Int) {
        pushState(ScreenState.OpenContactsAccountSetings(accId))
    }

    override fun createContactsAccount() {
        pushState(ScreenState.CreateContactsAccount)
    }


    override fun showCallHistory() {
        pushState(ScreenState.CallHistory)
    }

    override fun showGeneralSection() {
        pushState(ScreenState.GeneralSection)
    }

    override fun showChooseCrm() {
        pushState(ScreenState.CrmSection)
    }

    override fun showIntegrations() {
        pushState(ScreenState.Integrations)
    }

    /**
     * Re-renders as a back move without an emptiness check, so callers must only use it while at
     * least two states are on the stack; otherwise last() in updateScreenState throws.
     */
    override fun back() {
        popState()
        updateScreenState(true)
    }

    /**
     * This unwinds to just below the recorded settings entry. For example, with the marker at 3
     * for [CallArea, ContactInfo, SettingsMenu, GeneralSection], states are popped while the size
     * is above 2, leaving [CallArea, ContactInfo]. A marker of 0 means no settings screen is open,
     * so nothing is done.
     */
    override fun hideSettingsDialog() {
        if (screenStateStackSizeWhenSettingsOpened == 0)
            return
        while (screenStateStack.size > screenStateStackSizeWhenSettingsOpened - 1) {
            popState()
        }
        screenStateStackSizeWhenSettingsOpened = 0
        updateScreenState(true)
    }

    override fun navigateToMain() {
        clearBackStack()
        pushState(ScreenState.CallArea)
        screenStateStackSizeWhenSettingsOpened = 0
    }

    /**
     * Checks the state just below the top, so the stack needs at least two entries. If that state
     * is AccountSettingsAndDetails, three states are popped: the top, the details and the one
     * beneath. For example, [CallArea, ContactInfo, AccountSettingsAndDetails, X] becomes
     * [CallArea]. If it is Dialpad, only the top is popped, and any other state throws.
     */
    override fun backFromContactDetailsAfterDelete() {
        val newLastPos = screenStateStack.get(screenStateStack.size-2)
        if (newLastPos is ScreenState.AccountSettingsAndDetails) {
            popState()
            popState()
            popState()
        } else if (newLastPos is ScreenState.Dialpad) {
            popState()
        } else
            throw IllegalStateException("Cannot return from current position")
        updateScreenState(true)
    }

    override fun showAvatarEditorForImage(imagePath: String) {
        pushState(ScreenState.AvatarEditor(imagePath, null))
    }

    override fun showAvatarEditorForImageContact(imagePath: String, targetFragment: Fragment?) {
        pushState(ScreenState.AvatarEditor(imagePath, targetFragment))
    }

    /**
     * Each push renders as forward navigation (isBack false), so the create screens always get a
     * fresh fragment.
     */
    override fun pushState(newState: ScreenState) {
        screenStateStack.add(newState)
        updateScreenState(false)
    }

    override fun popState() {
        // The state is removed first and the fragments are made to follow. When the main container
        // is empty, only the state list changes.
        screenStateStack.removeAt(screenStateStack.lastIndex)
        // The child back stack is popped first; the activity's one only when the child has nothing left
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.apply {
            // For example, in an account container whose child stack holds one recents entry,
            // popping that child leaves zero entries. The activity entry holding the container is
            // then popped as well, so one state pop removes both.
            if (childFragmentManager.popBackStackImmediate()) {
                if (childFragmentManager.backStackEntryCount == 0)
                    supportFragmentManager.popBackStackImmediate()
            } else {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    override fun showSipLineChooseDialog(callNumber: String) {
        SipLineChooseDialog.newInstance(callNumber).show(supportFragmentManager, "SipLineChooseDialog")
    }

    override fun showNoSipLinesDialog() {
        NoSipLinesDialog().show(supportFragmentManager, NoSipLinesDialog.TAG)
    }

    override fun showParseIntentError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.warningTitle)
                .setMessage(R.string.error_parse_uri)
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create().show()
    }

    override fun showCallLimitError() {
        AlertDialog.Builder(this)
                .setTitle(R.string.warningTitle)
                .setMessage(R.string.error_call_limit)
                .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create().show()
    }

    override fun showPermissionsErrorDialog() {
        RecordAudioPermDialog.show(supportFragmentManager)
    }

    /**
     * The dialog appears only on API 23 or later and only while overlay permission is missing. It
     * cannot be cancelled, so one of its buttons always decides. The neutral "never ask" button is
     * added only when isShowNeverOption is true, and each button reports its choice to the
     * presenter.
     */
    @TargetApi(23)
    override fun askDisplayOverOtherAppsPermission(isShowNeverOption: Boolean) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            val goToSettingsDialog = AlertDialog.Builder(this)
            goToSettingsDialog.setTitle(R.string.app_name)
            goToSettingsDialog.setMessage(R.string.label_display_overscreen_permission)
            goToSettingsDialog.setCancelable(false)
            goToSettingsDialog.setPositiveButton(android.R.string.yes) { _, _ -> mainPresenter.acceptDisplayOverscreenPermission(true) }
            if (isShowNeverOption) goToSettingsDialog.setNeutralButton(R.string.no_not_ask_again) { _, _ -> mainPresenter.cancelDisplayPermissionAndNotAsk() }
            goToSettingsDialog.setNegativeButton(android.R.string.no) { _, _ -> mainPresenter.acceptDisplayOverscreenPermission(false) }
            goToSettingsDialog.show()
        }
    }

    @TargetApi(23)
    override fun showDisplayOverscreenSettings() {
        // Opens the system overlay permission screen for this package only while the permission is
        // not granted.
        if (!canDrawOverlays()) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivity(intent)
        }
    }

    override fun showUpgradeRequired() {
        Toast.makeText(this, R.string.new_version_required, Toast.LENGTH_LONG).show()
    }

    override fun showUpgradeDesirable() {
        Toast.makeText(this, R.string.new_version_available, Toast.LENGTH_LONG).show()
    }

    /**
     * Draws the top state. For CreateContact, the two other create-contact states, SettingsMenu,
     * CrmSection and CreateContactsAccount, a back render keeps the fragment that popping restored
     * instead of creating a new one. The other states set their fragment on every render, and the
     * info, notes and recents screens reuse a matching container when there is one.
     */
    private fun updateScreenState(isBack: Boolean = false) {
        val state = screenStateStack.last()
        // The event is posted before any fragment changes, so subscribers learn of the new state
        // first.
        eventBus.post(ScreenStateEvent(state))
        LogWrapper.other(LogLevel.INFO, "[MainActivity:updateScreenState] -> $state")
        // Only the Dialpad branch sets this flag; it is passed to the action buttons further down.
        var dialpadShowed = false
        if (state is ScreenState.CallArea) {
            setHomeFragment()
            // The call area reuses the home fragment, switches it to its call area child and turns
            // the dialpad toggle off. Every other handled state turns the toggle on.
            homeFragment?.setCallAreaFragment()
            actionButtonsFragment?.dialpadToggleOff()
        } else if (state is ScreenState.Dialpad) {
            setHomeFragment()
            actionButtonsFragment?.dialpadToggleOn()
            // An empty number opens a blank dialpad, while a number such as one from FILL_DIALPAD
            // opens it prefilled.
            if (state.number.isEmpty())
                homeFragment?.setDialpadFragment()
            else
                homeFragment?.setDialpadFragment(state.number)
            dialpadShowed = true
        } else if (state is ScreenState.AccountInfo) {
            actionButtonsFragment?.dialpadToggleOn()
            setAccountInfoFragment(state.accountId)
        } else if (state is ScreenState.ContactInfo) {
            actionButtonsFragment?.dialpadToggleOn()
            setContactInfoFragment(state.contactId)
        } else if (state is ScreenState.AddNote) {
            actionButtonsFragment?.dialpadToggleOn()
            setAddNoteFragment(state.ownerId, state.ownerType)
        } else if (state is ScreenState.EditNote) {
            actionButtonsFragment?.dialpadToggleOn()
            setAddNoteFragment(state.ownerId, state.ownerType, state.noteId)
        } else if (state is ScreenState.NoteList) {
            actionButtonsFragment?.dialpadToggleOn()
            setNoteListFragment(state.ownerId, state.ownerType)
        } else if (state is ScreenState.RecentsList) {
            actionButtonsFragment?.dialpadToggleOn()
            setRecentListFragment(state.ownerId, state.ownerType, state.missedFilter)
        } else if (state is ScreenState.AccountSettingsAndDetails) {
            actionButtonsFragment?.dialpadToggleOn()
            setAccountSettingsFragment(state.ownerId, state.ownerType)
        } else if (state is ScreenState.About) {
            actionButtonsFragment?.dialpadToggleOn()
            setAboutFragment()
        } else if (state is ScreenState.CreateContact) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setCreateContactFragment(state.contactId)
        } else if (state is ScreenState.CreateContactForContactsAccount) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setCreateContactWithAccId(state.contactId, state.accountId)
        } else if (state is ScreenState.CreateContactForNumber) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setCreateContactWithNumber(state.number)
        } else if (state is ScreenState.SettingsMenu) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setSettingsMenuFragment()
            // SettingsMenu always overwrites the marker with the current size. CrmSection sets it
            // only when none is recorded, so a CRM screen opened from settings keeps the menu's
            // mark. For example, [CallArea, SettingsMenu] sets 2, pushing CrmSection leaves it at
            // 2, and hideSettingsDialog then unwinds to [CallArea].
            screenStateStackSizeWhenSettingsOpened = screenStateStack.size
        } else if (state is ScreenState.CrmSection) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setCrmSectionFragment()
            if (screenStateStackSizeWhenSettingsOpened == 0) screenStateStackSizeWhenSettingsOpened = screenStateStack.size
        } else if (state is ScreenState.GeneralSection) {
            actionButtonsFragment?.dialpadToggleOn()
            setGeneralSectionFragment()
        } else if (state is ScreenState.CallHistory) {
            actionButtonsFragment?.dialpadToggleOn()
            setCallHistoryFragment()
        } else if (state is ScreenState.Integrations) {
            actionButtonsFragment?.dialpadToggleOn()
            setIntegrationsFragment()
        } else if (state is ScreenState.OpenContactsAccountSetings) {
            actionButtonsFragment?.dialpadToggleOn()
            setContactsAccountSettingsFragment(state.accountId)
        } else if (state is ScreenState.CreateContactsAccount) {
            actionButtonsFragment?.dialpadToggleOn()
            if (!isBack)
                setCreateContactsAccount()
        } else if (state is ScreenState.AvatarEditor) {
            actionButtonsFragment?.dialpadToggleOn()
            setAvatarEditorFragment(state.imageUri, state.targetFragment)
        }

        // The listed states hide the action buttons, show the status bar mask and darken the
        // status bar. All other states, such as CallArea, Dialpad, the info and list screens,
        // CreateContact and AccountSettingsAndDetails, show the buttons with the primary dark
        // colour.
        if (state is ScreenState.SettingsMenu
                        || state is ScreenState.CrmSection
                        || state is ScreenState.About
                        || state is ScreenState.GeneralSection
                        || state is ScreenState.CallHistory
                        || state is ScreenState.Integrations
                        || state is ScreenState.AddNote
                        || state is ScreenState.EditNote
                        || state is ScreenState.CreateContactForContactsAccount
                        || state is ScreenState.CreateContactForNumber
                        || state is ScreenState.AvatarEditor
                        || state is ScreenState.OpenContactsAccountSetings
                        || state is ScreenState.CreateContactsAccount) {
            v.containerActionButtons.gone()
            v.statusBarMask.visible()
            window.statusBarColor = ContextCompat.getColor(this, R.color.darkened)
        } else {
            v.containerActionButtons.visible()
            v.statusBarMask.gone()
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        }

        // The call area keeps the layout fixed when the keyboard opens, AccountSettingsAndDetails
        // pans, and every other state resizes.
        if (state is ScreenState.CallArea)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        else if (state is ScreenState.AccountSettingsAndDetails) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The avatar held by CreateContactFragment is cleared on every render except for these two
        // states, so a chosen avatar lasts only while one of them is on top.
        if (state !is ScreenState.CreateContactsAccount && state !is ScreenState.CreateContactForContactsAccount) {
            CreateContactFragment.setAvatarUri(null)
        }

        actionButtonsFragment?.dialpadShowed(dialpadShowed)

        // tells the action buttons which contact, if any, the current screen belongs to
        actionButtonsFragment?.let {
            // The contact id stays -1 unless the screen belongs to a contact. ContactInfo passes
            // its contact id, and RecentsList passes its ownerId whatever its ownerType. The note
            // screens and AccountSettingsAndDetails pass ownerId only when the owner is a contact.
            var contactId = -1
            when (state) {
                is ScreenState.ContactInfo -> contactId = state.contactId
                is ScreenState.RecentsList -> contactId = state.ownerId
                is ScreenState.AddNote -> {
                    if (state.ownerType == OwnerType.Contact)
                        contactId = state.ownerId
                }
                is ScreenState.EditNote -> {
                    if (state.ownerType == OwnerType.Contact)
                        contactId = state.ownerId
                }
                is ScreenState.NoteList -> {
                    if (state.ownerType == OwnerType.Contact)
                        contactId = state.ownerId
                }
                is ScreenState.AccountSettingsAndDetails -> {
                    if (state.ownerType == OwnerType.Contact)
                        contactId = state.ownerId
                }
                else -> {}
            }
            it.setContactInfoOpened(contactId)
        }

    }

    /**
     * Used only when the avatar editor is opened without a target fragment; the processed file
     * goes to the presenter.
     */
    private val avatarCallbacks = object : AvatarEditorCallback {
        override fun onAvatarProcessed(file: File) {
            mainPresenter.processSavedImage(file)
        }
    }


    /**
     * Assigned in setupActionButtonsFragemnt and null until then. Every use is null-safe, so
     * renders before it is set skip the button updates.
     */
    private var actionButtonsFragment: ActionButtonsFragment? = null
    private fun setupActionButtonsFragemnt() {
        ActivityUtils.setupSpecifiedFragment(supportFragmentManager, R.id.containerActionButtons) { fragment ->
            (fragment ?: ActionButtonsFragment.newInstance().also { actionButtonsFragment = it }).apply {
                actionButtonsFragment = this as? ActionButtonsFragment
            }
        }
    }


    /**
     * Back removes the top state and finishes the activity once nothing is left. For example,
     * [CallArea] becomes [] and the activity finishes. Otherwise the new top is drawn as a back
     * render.
     */
    override fun onBackPressed() {
        popState()
        if (screenStateStack.isEmpty()) finish() else updateScreenState(true)
    }

    /**
     * Runs when an existing instance receives a new launch. The error checks and the SIP notice
     * are repeated, and setIntent makes later intent reads see the new extras. The dialpad extra
     * is handled here and removed, so the following onStart does not push it a second time.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checksErrorInIntent(intent)
        SipService.actionUiStarted(applicationContext)
        setIntent(intent)
        if (intent.hasExtra("FILL_DIALPAD")) {
            pushState(ScreenState.Dialpad(intent.getStringExtra("FILL_DIALPAD")!!))
            intent.removeExtra("FILL_DIALPAD")
        }
    }


    /**
     * This and the following drag methods forward to the drag layer in the binding. Because they
     * go through v, they work only between onCreate and onDestroy.
     */
    override fun addDraggableView(view: View?, tag: String?, placeTag: String?, data: Any?, returnAfterDrag: Boolean, hideOriginalView: Boolean, dragMessage: String?) {
        v.dragLayer.addDraggableView(view, tag, placeTag, data, returnAfterDrag, hideOriginalView)
    }

    override fun addDropTarget(target: DropTarget?, placeTag: String?) {
        v.dragLayer.addDropTarget(target, placeTag)
    }

    override fun addOnDragOverListener(listener: OnDragListener?) {
        v.dragLayer.addDragOverListener(listener)
    }

    override fun addVeryLongClickListener(listener: OnVeryLongClickListener?) {
        v.dragLayer.addVeryLongClickListener(listener)
    }

    override fun updateDataForDraggableView(view: View?, data: Any?) {
        v.dragLayer.changeDataForDraggableView(view, data)
    }

    override fun removeAllItemsForTag(placeTag: String?) {
        v.dragLayer.removeAllItemsForTag(placeTag)
    }

    override fun removeDraggableView(view: View?) {
        v.dragLayer.removeDraggableView(view)
    }

    override fun removeDropTarget(target: DropTarget?) {
        v.dragLayer.removeDropTarget(target)
    }

    override fun removeOnDragOverListener(listener: OnDragListener?) {
        v.dragLayer.removeDragOverListener(listener)
    }

    override fun removeVeryLongClickListener(listener: OnVeryLongClickListener?) {
        v.dragLayer.removeVeryLongClickListener(listener)
    }

    override fun isDragging(): Boolean {
        return v.dragLayer.isDragging
    }

    override fun getViewTouchListenerForRecyclerView(): RecyclerView.OnItemTouchListener {
        return v.dragLayer.viewTouchListenerForRecyclerView
    }

}
