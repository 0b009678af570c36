/*
 * Shows one call as a small avatar plus a clock whose look depends on the call's state and SIP
 * line colour. The injector fills sipLineColorUIFacade in init, before any setCall can reach it.
 * setCall(null) resets the view, and a non-null call sets the clock, photo and tags from its
 * contact. Each avatar change cancels any pending Picasso load first, so a late image cannot land
 * on a reused view.
 */
package center.call.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.view.clock.ClockView
import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.app.phone.databinding.ActiveContactElementSmallBinding
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ActiveContactElementSmall @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ActiveContactElementSmallBinding? = null
    private val v get() = binding!!

    @Inject
    lateinit var sipLineColorUIFacade: SipLineColorUIFacade

    // Read once in init and applied only as vertical padding around the placeholder icon.
    private val padding: Int

    init {
        PhoneInjector.component.inject(this)
        binding = ActiveContactElementSmallBinding.inflate(LayoutInflater.from(context), this, true)
        padding = context.resources.getDimensionPixelSize(R.dimen.padding_base)
    }

    // Cancels any pending load before clearing the bitmap, so an in-flight request cannot refill
    // the photo after the reset.
    private fun reset() {
        Picasso.get().cancelRequest(v.ivContactPhoto)
        v.ivContactPhoto.tag = null
        v.ivContactPhoto.setImageBitmap(null)
        v.viewActiveCallClock.resetView()
        v.viewActiveCallClock.gone()
    }

    // Clears padding first, because only the placeholder branch sets it and a previous placeholder
    // would otherwise leave it behind. A non-empty photoUri loads a square image sized to
    // circle_item_height with rounded corners. A contactAccountId of 0 or more shows a blank
    // image, and any other contact shows the unknown icon.
    private fun setAvatar(contact: Contact) {
        Picasso.get().cancelRequest(v.ivContactPhoto)
        v.ivContactPhoto.tag = contact
        v.ivContactPhoto.setPadding(0, 0, 0, 0)
        if (contact.photoUri.isNotEmpty()) {
            val r = resources.getDimensionPixelSize(R.dimen.circle_item_height)
            Picasso.get()
                .load(contact.photoUri)
                .resize(r, r)
                .centerInside()
                .transform(RoundedCornersTransformation())
                .into(v.ivContactPhoto)
        } else if (contact.contactAccountId >= 0) {
            v.ivContactPhoto.setImageBitmap(null)
        } else {
            v.ivContactPhoto.setPadding(0, padding, 0, padding)
            v.ivContactPhoto.setImageResource(R.mipmap.unknown_icon_small)
        }
    }

    private fun setCallDuration(call: Call) {
        // Elapsed time counts from startTime to now, or 0 when startTime is not positive. For
        // example, a start 10,000 ms ago gives 10000.
        val time = if (call.startTime > 0) (System.currentTimeMillis() - call.startTime) else 0L
        val sipLineColor = sipLineColorUIFacade.getColorForSipLine(call.sipLineId)
        // State 1 turns the line colour value into a colour through ContextCompat, while states 2
        // and 3 pass it as returned. Any other state leaves the clock as it was.
        when(call.state) {
            1 -> v.viewActiveCallClock.showClockForTime(time, ContextCompat.getColor(context, sipLineColor))
            2 -> v.viewActiveCallClock.showWaitingForAnswer(sipLineColor)
            3 -> v.viewActiveCallClock.showIncoming(sipLineColor)
            4 -> v.viewActiveCallClock.showClockForTime(time, ClockView.ClockState.IN_HOLD)
            6 -> v.viewActiveCallClock.showClockForTime(time, ClockView.ClockState.IN_MUTE)
        }
    }

    fun setCall(call: Call?) {
        if (call == null) {
            reset()
            return
        }

        // The clock becomes visible before the contact check, so a call without a contact shows
        // the clock without updating it.
        v.viewActiveCallClock.visible()

        call.contact?.let { contact ->
            tag = contact
            setAvatar(contact)
            setCallDuration(call)
        }
    }
}
