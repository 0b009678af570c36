/*
 * Shows String items as list headers. Its view type is the header layout's resource id. Binding
 * casts the holder to HeaderVH and the item to String, so it accepts only holders created by this
 * cell and non-null strings.
 */
package center.call.app.ui.adapters.header

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import center.call.app.phone.R
import center.call.app.phone.databinding.RecycleViewHeaderBinding
import center.call.app.ui.adapters.Cell

class HeaderCell : Cell {

    override fun type() = R.layout.recycle_view_header

    override fun isTypeOf(item: Any) = item is String

    override fun bind(holder: RecyclerView.ViewHolder, item: Any?) {
        (holder as HeaderVH).bind(item as String)
    }

    inner class HeaderVH(val v: RecycleViewHeaderBinding) :
        RecyclerView.ViewHolder(v.root) {
        fun bind(header: String) {
            v.tvListHeader.text = header
        }
    }

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Not attached to the parent here, because RecyclerView adds the view itself.
        val v = RecycleViewHeaderBinding.inflate(inflater, parent, false)
        return HeaderVH(v)
    }

}
