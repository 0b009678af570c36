/*
 * Builds and binds recent-call rows: one cell creates view holders, and every holder sends taps,
 * long presses and delete taps into the cell's shared relay as events carrying the bound call and
 * a view id. bind fills each part of a row from one Call through small setters, and most setters
 * write their views in every branch, so a recycled row shows nothing from its previous call.
 * Colors and the photo size are resolved once per holder in init.
 */
package center.call.app.ui.adapters.recents_list.cell

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.databinding.ItemViewRecentCallBinding
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.recent_calls.RecentCallsPresenter.RecentCallClickEvent
import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.utils.TimeUtil

import center.call.app.phone.R
import center.call.app.ui.adapters.Cell
import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.daimajia.swipe.SwipeLayout
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.picasso.Picasso

import kotlin.jvm.JvmField

class RecentCallCell : Cell {
    val clickEvents: PublishRelay<RecentCallClickEvent> = PublishRelay.create()

    override fun type(): Int {
        return R.layout.item_view_recent_call
    }

    override fun isTypeOf(item: Any): Boolean {
        return item is Call
    }

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemViewRecentCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentCallVH(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any?) {
        // A null item is skipped, leaving the holder's views as they were.
        item?.let {
            (holder as RecentCallVH).bind(item as Call)
        }
    }

    inner class RecentCallVH(val v: ItemViewRecentCallBinding) : RecyclerView.ViewHolder(v.root) {
        private var call: Call? = null
        @ColorInt
        @JvmField
        var textColorGray: Int = 0
        @ColorInt
        @JvmField
        var textColorRed: Int = 0
        /**
         * Pixel size read once from a dimension resource; photos are resized to a square with this
         * side.
         */
        private val innerPhotoSize: Int

        init {
            val context = itemView.context
            innerPhotoSize = itemView.resources.getDimensionPixelSize(R.dimen.contact_photo_inner_size)
            textColorGray = ContextCompat.getColor(context, R.color.text_color_gray)
            textColorRed = ContextCompat.getColor(context, R.color.red_badge)
            v.containerRecentCall.setOnClickListener { clickRecentCall(it) }
            // A long press is reported with the record icon's id rather than the pressed view's
            // id.
            v.containerRecentCall.setOnLongClickListener { longClickRecentCall(it) }
            // The delete button uses the same handler, so its own id distinguishes the event.
            v.btnDelete.setOnClickListener{ clickRecentCall(it) }
        }

        private fun clickRecentCall(v: View) {
            clickEvents.accept(RecentCallClickEvent(call, v.id))
        }

        private fun longClickRecentCall(v: View): Boolean {
            clickEvents.accept(RecentCallClickEvent(call, R.id.iv_record))
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            return true
        }

        private fun setBlocking(isBlocked: Boolean) {
            if (isBlocked) {
                v.ivBlocked.visibility = View.VISIBLE
                // The photo is dimmed to 20% opacity behind the blocked badge; the else branch
                // restores full opacity for recycled rows.
                v.ivContactPhoto.alpha = 0.2f
            } else {
                v.ivBlocked.visibility = View.GONE
                v.ivContactPhoto.alpha = 1f
            }
        }

        private fun setCallType(callType: Int, duration: Long?) {
            // Gray is set first so a row reused from a call type 3 entry does not keep red number
            // text.
            v.tvPhoneNumber.setTextColor(textColorGray)
            when (callType) {
                3 -> {
                    v.ivCallType.setImageResource(R.mipmap.recent_incoming_red)
                    v.tvPhoneNumber.setTextColor(textColorRed)
                }
                2 -> v.ivCallType.setImageResource(R.mipmap.recent_incoming_green)
                // For call type 1, a null or zero duration picks the red outgoing icon, while a
                // duration of 45000 picks the green one.
                1 -> if (duration == null || duration == 0L) {
                    v.ivCallType.setImageResource(R.mipmap.recent_outgoing_red)
                } else {
                    v.ivCallType.setImageResource(R.mipmap.recent_outgoing_green)
                }
            }
        }

        /**
         * A start time of zero or less clears the date text, so a recycled row shows no old value.
         */
        private fun setDate(startTime: Long) {
            if (startTime > 0) {
                v.tvCallDate.text = TimeUtil.convertMillisecondsForRecentCall(v.tvCallDate.context, startTime)
            } else {
                v.tvCallDate.text = ""
            }
        }

        private fun setDuration(duration: Long?) {
            if (duration != null && duration > 0) {
                v.tvCallDuration.text = TimeUtil.convertMillisecondsToMinutesAndSeconds(duration)
            } else {
                v.tvCallDuration.text = ""
            }
        }

        private fun setName(contact: Contact?) {
            v.tvContactName.text =  contact?.displayName
        }

        private fun setNumber(number: String?) {
            v.tvPhoneNumber.text =  number
        }

        private fun setPhoto(contact: Contact?) {
            v.ivContactPhoto.tag = contact
            // Cancelling any pending load keeps an earlier row's photo request from landing in
            // this reused view.
            Picasso.get().cancelRequest(v.ivContactPhoto)
            // A non-empty photo URI is loaded, resized and rounded; otherwise an account id of -1
            // gets the unknown-contact image and anything else is cleared.
            if (contact != null && !TextUtils.isEmpty(contact.photoUri)) {
                Picasso.get().load(contact.photoUri)
                        .resize(innerPhotoSize, innerPhotoSize)
                        .centerInside()
                        .transform(RoundedCornersTransformation())
                        .into(v.ivContactPhoto)
            } else if (contact != null && contact.contactAccountId == -1L) {
                v.ivContactPhoto.setImageResource(R.mipmap.ic_unknown_contact)
            } else {
                v.ivContactPhoto.tag = contact
                v.ivContactPhoto.setImageBitmap(null)
            }
        }

        private fun setRecord(recordPath: String?) {
            // Only a null path hides the icon; an empty string still shows it.
            v.ivRecord.visibility = if (recordPath == null) View.GONE else View.VISIBLE
        }

        private fun setSipLineColor(sipLineDrawableId: Int?) {
            if (sipLineDrawableId != null) {
                v.ivSipLineType.visible()
                v.ivSipLineType.setImageResource(sipLineDrawableId)
            } else {
                v.ivSipLineType.gone()
            }
        }

        fun bind(call: Call) {
            // Kept so click and long-press events report the call currently shown in this row.
            this.call = call

            v.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
            // The root view's tag holds the contact, and setPhoto tags the photo view the same
            // way.
            itemView.tag = call.contact
            setName(call.contact)
            setNumber(call.number)
            setSipLineColor(call.sipLineDrawableId)
            setDate(call.startTime)
            setDuration(call.duration)
            setCallType(call.callType, call.duration)
            setPhoto(call.contact)
            setRecord(call.recordFile)
            setBlocking(call.isBlocked)
        }
    }

}
