/*
 * Builds a floating panel, added through the WindowManager, that shows one incoming call's caller,
 * SIP line and answer or decline controls, plus a running status timer for a list of calls.
 * Dependencies are injected in init before the binding is inflated and the buttons are set up.
 * setCall fills or clears the call section and installs a key listener, so a volume key press
 * silences the ring unless a call is active. That press and showCallsStatus both make the window
 * not focusable through removeKeyListener. Taps go to an OverscreenClickListener set by the host.
 */
package call.center.shared.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import call.center.shared.R
import call.center.shared.databinding.ViewOverScreenBinding
import call.center.shared.di.Injector
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.service.notifications.getNotificationTitle
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.RoundedCornersTransformation
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.squareup.picasso.Picasso
import javax.inject.Inject

class OverscreenNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val windowManager: WindowManager

    private var v: ViewOverScreenBinding? = null
    /**
     * Throws if v is null; init assigns v before setUpViews and setClickListeners read it.
     */
    private val vv: ViewOverScreenBinding get() = v!!

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade
    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager
    @Inject
    lateinit var sipLines: SipLinesManager
    @Inject
    lateinit var callManager: CallManager

    private var call: Call? = null

    /**
     * Becomes true on the first tap on the info area, and setCall resets it for each non-null
     * call, so each new call needs two taps before infoClicked fires.
     */
    private var isInfoClicked = false

    var overscreenClickListener: OverscreenClickListener? = null

    init {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        Injector.component.inject(this)

        v = ViewOverScreenBinding.inflate(LayoutInflater.from(context), this, true)
        isFocusable = true
        setUpViews()
        setClickListeners()
    }

    /**
     * Returns false, letting the key pass on, while callManager reports an active call. Otherwise
     * a volume key stops the ring and makes the window not focusable, so later keys stop reaching
     * this view. Returning true consumes the event.
     */
    private fun onKeyListener(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (callManager.haveActiveCall()) return false
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                callCenterAudioManager.stopPlayIncomingRing()
                removeKeyListener()

                true
            }
            else -> false
        }
    }

    /**
     * Acts only when the view is attached with WindowManager.LayoutParams. The assignment replaces
     * every flag with FLAG_NOT_FOCUSABLE rather than adding it. The key listener stays set but
     * gets no more events.
     */
    private fun removeKeyListener() {
        val params = this@OverscreenNotificationView.layoutParams
        if (params is WindowManager.LayoutParams) {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            windowManager.updateViewLayout(this@OverscreenNotificationView, params)
        }
    }

    /**
     * Checks in order: a non-empty photo URI is loaded square at circle_item_height with rounded
     * corners; else a contactAccountId of 0 or more clears the bitmap; else the unknown-contact
     * icon is shown.
     */
    private fun setAvatar(contact: Contact) {
        vv.ivContactPhoto.tag = contact
        if (contact.photoUri?.isNotEmpty() == true) {
            val dimension = resources.getDimensionPixelSize(R.dimen.circle_item_height)

            Picasso.get()
                .load(contact.photoUri)
                .resize(dimension, dimension)
                .centerInside()
                .transform(RoundedCornersTransformation())
                .into(vv.ivContactPhoto)
        } else if (contact.contactAccountId >= 0) {
            vv.ivContactPhoto.setImageBitmap(null)
        } else {
            vv.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
        }
    }

    private fun setClickListeners() {
        // The first tap only lightens the background and shows the controls; a later tap reports
        // infoClicked.
        vv.viewCallInfo.setOnClickListener {
            if (isInfoClicked) {
                overscreenClickListener?.infoClicked()
            } else {
                isInfoClicked = true
                vv.viewCallInfo.setBackgroundResource(R.color.background_lite)
                vv.viewCallControls.visible()
            }
        }

        vv.viewCallStatus.setOnClickListener { overscreenClickListener?.statusClicked() }
        vv.btnCancel.setOnClickListener { overscreenClickListener?.cancelClicked() }
        vv.btnHome.setOnClickListener { overscreenClickListener?.homeClicked() }
        vv.btnAnswer.setOnClickListener { overscreenClickListener?.answerClicked() }
        vv.btnDecline.setOnClickListener {
            overscreenClickListener?.declineClicked()

        }
    }

    /**
     * Sets the buttons' starting states; showCall re-enables answer and tints it with the call's
     * SIP line color.
     */
    private fun setUpViews() {
        vv.btnHome.toggleOn()
        vv.btnAnswer.enable()
        vv.btnDecline.enable()
        vv.btnDecline.showHangupState()
        vv.ivContactPhoto.setInitialsTextSize(resources.getDimensionPixelSize(R.dimen.initials_text_size))
    }

    private fun showCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "OverscreenNotificationView:showCall] -> start show call")


        val colorSipLine: Int = sipLineColorFacade.getResourceIDForSipLine(call.sipLineId)
        vv.btnAnswer.enable()
        vv.btnAnswer.showAnswerState(colorSipLine)

        call.contact?.let {
            setAvatar(it)
        }

        with(vv) {
            // With no contact or an empty name, the number moves to the name line and the number
            // line reads "Unknown": number 555 shows name "555" and number "Unknown".
            var displayName: CharSequence? = call.contact?.displayName ?: ""
            var number: CharSequence? = call.number
            if (displayName?.isEmpty() == true) {
                displayName = number
                number = "Unknown"
            }
            tvDisplayName.text = displayName
            tvPhoneNumber.text = number
            ivSipLineColor.setImageResource(colorSipLine)
            val sipLineId: Long? = call.sipLineId?.toLong()
            // With a null sipLineId the line name text is left as it was.
            if (sipLineId != null) {
                tvSipLineName.text = sipLines.getSipLineById(sipLineId)?.name ?: ""
            }
            viewClock.showIncoming(sipLineColorFacade.getColorForSipLine(call.sipLineId))
        }

        LogWrapper.other(LogLevel.INFO, "OverscreenNotificationView:showCall] -> call processed")
    }

    fun hideCallStatus() {
        vv.viewCallStatus.gone()
    }

    /**
     * Null hides both the info and controls sections. A non-null call collapses the controls
     * state, resets the dark background and redraws the call. The key listener is set again and
     * focus requested each time, so volume keys reach this view after a previous
     * removeKeyListener.
     */
    fun setCall(call: Call?) {
        requestFocus()
        this.call = call

        if (call == null) {
            vv.viewCallInfo.gone()
            vv.viewCallControls.gone()
        } else {
            isInfoClicked = false
            vv.viewCallInfo.setBackgroundResource(R.color.background_dark)
            vv.viewCallInfo.visible()
            showCall(call)
        }

        // Volume keys silence the incoming ring
        rootView.setOnKeyListener { view, i, keyEvent -> onKeyListener(view, i, keyEvent) }
        rootView.requestFocus()
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
    }

    fun showCallsStatus(callList: List<Call>) {
        val header = getNotificationTitle(callList)
        vv.viewCallStatus.visible()
        vv.tvCallTitle.text = header
        // The chronometer base is set back by the time since the first call's startTime (epoch
        // millis), so it shows that call's duration: started 90 000 ms ago with elapsedRealtime
        // 500 000 gives base 410 000, shown as 01:30. An empty list throws on first().
        vv.tvCallTime.base = (SystemClock.elapsedRealtime() -
                (System.currentTimeMillis() - callList.first().startTime))
        vv.tvCallTime.start()
        // Makes the window not focusable, so volume keys stop silencing the ring once the status
        // is shown.
        removeKeyListener()
    }

    /**
     * Host callbacks; each fires from its own view's tap, and infoClicked only fires on the second
     * tap.
     */
    interface OverscreenClickListener {
        fun infoClicked()
        fun statusClicked()
        fun cancelClicked()
        fun homeClicked()
        fun answerClicked()
        fun declineClicked()
    }
}
