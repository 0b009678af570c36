/*
 * Shows a list of Call items as contact photo views and keeps track of one selected row. Assigning
 * items redraws the whole list. Tapping a row moves the highlight through setSelection and then
 * passes the row position to the callback registered with setupCallback. Each bind chooses the
 * contact photo, a fallback icon or a blank image from the call's contact, and highlights the row
 * whose position matches the stored selection.
 */
package center.call.app.vp.person_info.account_info

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import call.center.shared.utils.RoundedCornersTransformation
import call.center.shared.view.ContactPhotoViewMobile

import center.call.app.phone.R
import center.call.domain.model.Call

import com.squareup.picasso.Picasso

class RecentWidgetAdapter : RecyclerView.Adapter<RecentWidgetAdapter.RecentWidgetVH>() {
    class RecentWidgetVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    var items: List<Call> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var selectedItemPos = RecyclerView.NO_POSITION
    private var selectionCallback: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the call id when there is one. For example, id 42 gives 42L; a null
        // id falls back to the call's hashCode.
        return items[position].id?.toLong() ?: items[position].hashCode().toLong()
    }

    /**
     * Both the old row and the new row are refreshed, so the old row loses its highlight and the
     * new one gets it when setContactSelected runs in onBindViewHolder.
     */
    fun setSelection(pos: Int) {
        notifyItemChanged(selectedItemPos)
        selectedItemPos = pos
        notifyItemChanged(selectedItemPos)
    }

    fun setupCallback(callback: (Int) -> Unit) {
        selectionCallback = callback
    }

    override fun onBindViewHolder(vh: RecentWidgetVH, pos: Int) {
        // The root view of recent_widget_item must be a ContactPhotoViewMobile, otherwise this
        // cast throws.
        with(vh.itemView as ContactPhotoViewMobile) {
            val call = items[pos]
            val contact = call.contact
            Picasso.get().apply {
                this@with.tag = contact
                // A non-empty photoUri is loaded at 100x100 with rounded corners. A
                // contactAccountId of -1 shows the unknown icon instead.
                if (contact != null && !TextUtils.isEmpty(contact.photoUri)) {
                    load(contact.photoUri)
                        .resize(100, 100)
                        .centerInside()
                        .transform(RoundedCornersTransformation())
                        .into(this@with)
                } else if (contact != null && contact.contactAccountId == -1L) {
                    this@with.setImageResource(R.mipmap.unknown_icon_small)
                } else {
                    this@with.tag = contact
                    // Clearing the bitmap stops a recycled row from keeping the previous contact's
                    // photo.
                    this@with.setImageBitmap(null)
                }
            }
            setOnClickListener {
                setSelection(pos)
                selectionCallback?.invoke(pos)
            }
            setContactSelected(pos == selectedItemPos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecentWidgetVH {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.recent_widget_item, parent, false).let {
                RecentWidgetVH(it)
            }
    }


}
