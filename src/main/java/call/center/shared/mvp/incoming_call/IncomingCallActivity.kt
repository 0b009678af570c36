/*
 * Incoming-call screen that can appear over the lock screen and show the caller, the SIP line and
 * a clock, switching between ringing and active layouts as IncomingCallPresenter calls
 * showIncomingCall or showActiveCall. Taps on the screen's buttons and on the overscreen
 * notification go to IncomingCallPresenter. The audio-output button goes to
 * ActionButtonsPresenter, whose onStart and onStop follow the activity's. Extras on the launching
 * intent seed IncomingCallPresenter. Later intents from notifications are matched against the
 * active calls and passed to the presenter. Injected managers, the view binding and the keyguard
 * manager are all set up in onCreate.
 */
package call.center.shared.mvp.incoming_call

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import call.center.shared.databinding.ActivityIncomingCallBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.action_buttons.ActionButtonsPresenter
import call.center.shared.mvp.action_buttons.PickOutputDevice
import call.center.shared.mvp.action_buttons.views.ActionButtonsView
import call.center.shared.mvp.base.BaseActivity
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.ProximityManager
import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.view.OverscreenNotificationView
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class IncomingCallActivity :
        BaseActivity(),
        IncomingCallContract.View,
        ActionButtonsView,
        OverscreenNotificationView.OverscreenClickListener {

    companion object {
        private const val TAG = "IncomingCall"
    }

    @InjectPresenter
    lateinit var presenter: IncomingCallPresenter

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var actionButtonsPresenter: ActionButtonsPresenter

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var proximityManager: ProximityManager

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade

    private var keyguardManager: KeyguardManager? = null

    /**
     * Throws IllegalStateException if used before onCreate inflates the layout. Every view
     * accessor below relies on that order.
     */
    private val binding get() = checkNotNull(_binding)

    private var _binding: ActivityIncomingCallBinding? = null

    /**
     * Holds the active-call lookups started in onNewIntent so that onDestroy can cancel them.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags let the window show over the keyguard, wake the screen and keep it on while
        // the call screen is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Fills the @Inject fields. It must run before any presenter callback uses sipLinesManager
        // or sipLineColorFacade.
        Injector.component.inject(this)

        _binding = ActivityIncomingCallBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 is the fallback when the launching intent carries no notification id, and it is only
        // logged here.
        val callNotificationId = intent.getIntExtra("EXTRA_CALL_NOTIFICATION_ID", -1)
        LogWrapper.other(LogLevel.INFO, "[IncomingCallActivity] -> Call from $callNotificationId")

        binding.btnDecline.enable()
        binding.btnDecline.showHangupState()

        binding.btnHome.enable()
        binding.btnHome.toggleOn()
        binding.ivContactPhoto.setInitialsTextSize(resources.getDimensionPixelSize(R.dimen.initials_text_size_big))

        trackActivity("IncomingCall")

        binding.viewOverscreenNotification.overscreenClickListener = this@IncomingCallActivity
        // The safe cast leaves the field null if the service is missing. isKeyguardLocked then
        // treats the device as unlocked.
        keyguardManager = (getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.let { it }

        binding.btnDecline.setOnClickListener { clickDecline(it) }
        binding.btnHome.setOnClickListener { clickHome(it) }
        binding.btnAnswer.setOnClickListener { clickAnswer(it) }
        binding.btnAudioOptions.setOnClickListener { clickAudioOptions(it) }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // While a call is already active, the key is left unhandled and super is not called.
        if (callManager.haveActiveCall()) return false

        when (keyCode) {
            // During ringing, power and volume keys silence the ringtone and the event is
            // consumed.
            KeyEvent.KEYCODE_POWER,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_MUTE -> {
                presenter.stopPlayIncomingRingtone()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Re-delivered intents come from notification actions. An answer action takes priority
        // over an info action when both extras are present.
        intent?.let {
            val callNotificationId =
                it.getIntExtra("EXTRA_CALL_NOTIFICATION_ID", -1)
            // Only the presence of the extra counts here, not its boolean value, unlike
            // provideIncomingCallPresenter.
            val isAnswered = it.hasExtra("EXTRA_CALL_ANSWER_CLICKED")
            val isInfo = it.hasExtra("EXTRA_CALL_INFO_CLICK")

            // if not from notification - return
            if (callNotificationId == -1) return

            if (isAnswered) {
                // Fetches the current active calls and, on the main thread, hands the one whose id
                // equals the notification id to the presenter to answer.
                disposables.add(presenter.callHistoryManager.getAllActiveCalls()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { activeCalls ->
                            val call =
                                activeCalls.first { it.id == callNotificationId }

                            presenter.processIncomingCall(call)
                        },
                        { RxErrorHandler.handleOnError(it) }
                    ))
            }
            else if (isInfo) {
                // Same lookup as the answer branch, but the matching call is shown as the incoming
                // call instead of being answered.
                disposables.add(presenter.callHistoryManager.getAllActiveCalls()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        it.firstOrNull { call -> call.id == callNotificationId }
                    }
                    .subscribe(
                        { activeCall ->
                            presenter.showIncomingCallFromNotification(activeCall)
                        },
                        { RxErrorHandler.handleOnError(it) }
                    ))
            }
            else {
                // Intents with a notification id but neither action extra are only logged.
                LogWrapper.other(LogLevel.INFO, it.dataString ?: "intent has no data")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        actionButtonsPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        actionButtonsPresenter.onStop()
    }

    override fun onDestroy() {
        // Cancels pending lookups before teardown, so their callbacks don't touch a destroyed
        // view. clear also keeps the container reusable.
        disposables.clear()
        super.onDestroy()
    }

    private fun clickHome(view: View) {
        presenter.clickHome()
    }

    private fun clickDecline(view: View) {
        presenter.clickDecline()
    }

    /**
     * When the device is unlocked, the user moves to the main screen. Behind the keyguard the
     * screen stays, because it is the one allowed over the lock.
     */
    private fun clickAnswer(view: View) {
        presenter.clickAnswer()

        if (!isKeyguardLocked()) {
            hideNewIncomingCallNotification()
            goToMainScreen()
        }
    }

    private fun clickAudioOptions(view: View) {
        actionButtonsPresenter.clickSound()
    }

    private fun isKeyguardLocked(): Boolean {
        // A null manager counts as unlocked.
        return keyguardManager?.isKeyguardLocked ?: false
    }

    override fun close() {
        finish()
    }

    /**
     * Picks one of three sources. A photo URI is loaded square at circle_item_height, centered and
     * rounded. A negative account id shows the unknown-contact icon. Otherwise the bitmap is
     * cleared.
     */
    private fun setAvatar(contact: Contact) {
        // The contact is kept on the view's tag so it can be read back from the view.
        binding.ivContactPhoto.tag = contact

        if (contact.photoUri.isNotEmpty()) {
            val targetSize = resources.getDimensionPixelSize(R.dimen.circle_item_height)

            Picasso.get()
                    .load(contact.photoUri)
                    .resize(targetSize, targetSize)
                    .centerInside()
                    .transform(RoundedCornersTransformation())
                    .into(binding.ivContactPhoto)
        }
        else if (contact.contactAccountId < 0L) {
            binding.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
        }
        else {
            binding.ivContactPhoto.setImageBitmap(null)
        }
    }

    private fun showCommonCallInfo(call: Call) {
        binding.root.visible()

        call.contact?.let {
            setAvatar(it)
        }

        // Falls back to the number. For example, with no display name and number "100", the title
        // becomes "100" and the description "Unknown".
        var title = call.contact?.displayName ?: ""
        var description = call.number

        if (title.isEmpty()) {
            title = description
            description = "Unknown"
        }

        // A null conferenceId counts as -1, meaning no conference. For a conference, the icon and
        // fixed title replace whatever avatar and name were set above.
        if ((call.conferenceId ?: -1) != -1) {
            binding.ivContactPhoto.setImageResource(R.drawable.ic_conference)
            title = "Conference"
            description = ""
        }

        binding.tvDisplayName.text = title
        binding.tvDescription.text = description

        // The SIP line name and color are updated only when the call has a line. An unknown line
        // id gets an empty name.
        call.sipLineId?.let { sipLineId ->
            binding.tvSipLineName.text = sipLinesManager.getSipLineById(sipLineId)?.name ?: ""

            val colorRes = sipLineColorFacade.getResourceIDForSipLine(sipLineId)

            binding.ivSipLineColor.setImageResource(colorRes)
        }
    }

    /**
     * Ringing layout: ripple running, answer button colored for the call's line, and audio options
     * hidden until the call is active.
     */
    override fun showIncomingCall(call: Call) {
        showCommonCallInfo(call)

        binding.viewRippleAnimation.startRippleAnimation()

        val color = sipLineColorFacade.getResourceIDForSipLine(call.sipLineId)
        val colorBase = sipLineColorFacade.getColorForSipLine(call.sipLineId)

        binding.btnAnswer.visible()
        binding.btnAnswer.enable()
        binding.btnAnswer.showAnswerState(color)

        binding.btnAudioOptions.gone()

        binding.viewClock.showIncoming(colorBase)
    }

    /**
     * Active layout: the reverse of showIncomingCall. The ripple stops, answer is hidden, audio
     * options appear, and the clock starts from the call's elapsed time.
     */
    override fun showActiveCall(call: Call) {
        showCommonCallInfo(call)

        binding.viewRippleAnimation.stopRippleAnimation()

        binding.btnAnswer.gone()

        binding.btnAudioOptions.visible()

        // The difference in milliseconds between now and startTime. A startTime of zero or below
        // means the start is unknown, so 0 is used.
        val seconds = if (call.startTime > 0) {
            System.currentTimeMillis() - call.startTime
        } else 0L

        val colorBase = sipLineColorFacade.getColorForSipLine(call.sipLineId)

        // Unlike showIncoming, the clock here receives a resolved color rather than the resource
        // value.
        binding.viewClock.showClockForTime(
            seconds, 
            ContextCompat.getColor(this, colorBase)
        )
    }

    /**
     * The overscreen view takes a list, so the single active call is wrapped.
     */
    override fun showActiveCallStatus(activeCall: Call) {
        binding.viewOverscreenNotification.showCallsStatus(listOf(activeCall))
    }

    override fun hideActiveCallStatus() {
        binding.viewOverscreenNotification.hideCallStatus()
    }

    override fun statusClicked() {

    }

    /* ActionButtons impl */

    override fun hideDeclineButton() {

    }

    override fun showDeclineButton() {

    }

    override fun showButtons() {

    }

    override fun hideButtons() {

    }

    override fun setCallButtonCallState(sipLineId: Long?) {

    }

    override fun setCallButtonAnswerState(sipLineId: Long?) {

    }

    override fun setCallButtonHangupState() {

    }

    override fun setCallButtonBaseState() {

    }

    override fun enableHoldButton() {

    }

    override fun disableHoldButton() {

    }

    override fun enableMuteButton() {

    }

    override fun disableMuteButton() {

    }

    override fun dialpadToggleOn() {

    }

    override fun dialpadToggleOff() {

    }

    override fun toggleHoldButtonOn() {

    }

    override fun toggleHoldButtonOff() {

    }

    override fun toggleMuteButtonOn() {

    }

    override fun toggleMuteButtonOff() {

    }

    /* ActionsButtons impl end */

    override fun showNewIncomingCallNotification(call: Call) {
        binding.viewOverscreenNotification.setCall(call)
    }

    /**
     * Passing null clears the call from the overscreen view, which is how it is hidden.
     */
    override fun hideNewIncomingCallNotification() {
        binding.viewOverscreenNotification.setCall(null)
    }

    /**
     * The callbacks from the overscreen notification forward straight to the presenter's handlers
     * for a second incoming call.
     */
    override fun answerClicked() {
        presenter.clickNewCallAnswer()
    }

    override fun declineClicked() {
        presenter.clickNewCallDecline()
    }

    override fun cancelClicked() {
        presenter.clickNewCallCancel()
    }

    override fun infoClicked() {
        presenter.clickNewCallInfo()
    }

    override fun homeClicked() {
        presenter.clickHome()
    }

    /**
     * Opens the app's main activity class, then finishes this screen so that back does not return
     * to it.
     */
    override fun goToMainScreen() {
        startActivity(Intent(this, BaseCallCenterApp.instance.mainActivityClass))
        close()
    }

    override fun enableSoundButton() {
        binding.btnAudioOptions.enable()
    }

    override fun disableSoundButton() {
        binding.btnAudioOptions.disable()
    }

    override fun showPhoneSpeakerState() {
        binding.btnAudioOptions.showPhoneSpeakerState()
    }

    override fun showHeadsetState() {
        binding.btnAudioOptions.showHeadsetState()
    }

    override fun showBluetoothState() {
        binding.btnAudioOptions.showBluetoothState()
    }

    override fun showSpeakerState() {
        binding.btnAudioOptions.showLoudSpeakerState()
    }

    override fun showChooseOutputSource() {
        // Shows the output-device picker as a dialog fragment under the "pickDevice" tag.
        PickOutputDevice.newInstacne().show(supportFragmentManager, "pickDevice")
    }

    /**
     * Called through the presenter binder when the presenter is created. It reads only the
     * launching intent, so later intents go through onNewIntent instead.
     */
    @ProvidePresenter
    fun provideIncomingCallPresenter(): IncomingCallPresenter {
        // -1 and false are the fallbacks when the activity was not opened from a notification or
        // through its answer action.
        val callNotificationId = intent.getIntExtra("EXTRA_CALL_NOTIFICATION_ID", -1)
        val callAnswered = intent.getBooleanExtra("EXTRA_CALL_ANSWER_CLICKED", false)

        return IncomingCallPresenter(callNotificationId, callAnswered)
    }
}
