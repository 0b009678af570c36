/*
 * Shows one call as a vertical, droppable card: contact avatar, name, a clock chosen by call
 * state, a missed-call badge and an optional number. setCall is the entry point. It fills each
 * part from the call's contact and then hands the view and contact to the drag activity, if one is
 * given. Dependencies are injected in init, before any setCall can use them.
 */
package call.center.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import call.center.shared.R
import call.center.shared.databinding.ViewActiveContactBinding
import call.center.shared.di.Injector
import call.center.shared.dragndrop.DroppableLinearLayout
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.view.clock.ClockView
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ActiveContactView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DroppableLinearLayout(context, attrs, defStyle) {
    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    @Inject
    lateinit var sipLineManager: SipLinesManager

    /**
     * Inflated with this view as parent, so the layout's children are added here at construction.
     */
    private val v: ViewActiveContactBinding = ViewActiveContactBinding.inflate(LayoutInflater.from(context), this)

    var call: Call? = null

    init {
        Injector.component.inject(this)
        orientation = LinearLayout.VERTICAL
    }

    fun reset() {
        v.viewActiveCallClock.resetView()
    }

    fun getTvContactPhone() = v.tvContactPhone

    private fun setAvatar(contact: Contact) {
        // Cancelling the pending load first keeps a slow earlier image from landing after this
        // contact is shown.
        Picasso.get().cancelRequest(v.ivContactPhoto)
        v.ivContactPhoto.tag = contact
        when{
            contact.photoUri.isNotEmpty() -> {
                val radius = resources.getDimensionPixelSize(R.dimen.circle_item_height)
                Picasso.get().load(contact.photoUri)
                        .resize(radius, radius)
                        .centerInside()
                        .transform(RoundedCornersTransformation())
                        .into(v.ivContactPhoto)
            }
            // Without a photo, a contact with a non-negative contactAccountId gets a blank image,
            // and any other contact gets the unknown-contact icon.
            contact.contactAccountId >= 0 -> {
                v.ivContactPhoto.setImageBitmap(null)
            }
            else -> {
                v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
            }
        }
    }

    private fun setContactName(contact: Contact) {
        v.tvContactName.text = contact.displayName
    }

    private fun setCallDuration(call : Call) {
        // Milliseconds since the call started: for example, startTime 1000 with the clock at 61000
        // gives 60000. A startTime of 0 or less gives 0.
        val timeAddition = if (call.startTime > 0) System.currentTimeMillis() - call.startTime else 0L
        val accountColor = sipLineColorUIFacade.getColorForSipLine(call.sipLineId)

        // States 1, 4 and 6 show a running clock, and 2 and 3 show the waiting or incoming
        // display. Any other state leaves the clock as it was.
        when (call.state) {
            1 ->
                v.viewActiveCallClock.showClockForTime(timeAddition, ContextCompat.getColor(context, accountColor))

            2 ->
                v.viewActiveCallClock.showWaitingForAnswer(accountColor)

            3 ->
                v.viewActiveCallClock.showIncoming(accountColor)

            4 ->
                v.viewActiveCallClock.showClockForTime(timeAddition, ClockView.ClockState.IN_HOLD)

            6 ->
                v.viewActiveCallClock.showClockForTime(timeAddition, ClockView.ClockState.IN_MUTE)
        }
    }

    private fun setBadgeText(contact: Contact) {
        // Only zero hides the badge; any other count is shown as is.
        if (contact.missedCalls == 0) {
            v.tvBadge.gone()
        } else {
            v.tvBadge.visible()
            v.tvBadge.text = contact.missedCalls.toString()
        }
    }

    @JvmOverloads
    fun setCall(call : Call, dialpadActivity : IDragActivity?, showNumber : Boolean = false) {
        this.call = call
        // The call field is set before this check, so a call without a contact still replaces it,
        // while the rest of the view keeps its old content.
        val contact = call.contact ?: return
        setTag(contact)
        setAvatar(contact)
        setContactName(contact)
        setCallDuration(call)

        setBadgeText(contact)

        v.tvContactPhone.text = call.number
        if (showNumber) v.tvContactPhone.visible() else v.tvContactPhone.gone()

        dialpadActivity?.updateDataForDraggableView(this, contact)
    }
}
