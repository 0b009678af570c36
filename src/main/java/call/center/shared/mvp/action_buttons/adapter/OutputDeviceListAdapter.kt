/*
 * Shows output device rows in a RecyclerView, drawing each row's icon and label and tinting both
 * by its selection flag. Callers replace the whole list through items, which redraws every row,
 * and register a single click callback that receives the tapped item.
 */
package call.center.shared.mvp.action_buttons.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import call.center.shared.databinding.OutputDeviceItemBinding

class OutputDeviceListAdapter : RecyclerView.Adapter<OutputDeviceListAdapter.DeviceVH>() {

    private val selectedColor: Int = Color.parseColor("#0092fe")
    private val regularColor: Int = Color.WHITE

    /**
     * Null until setOnclickListener is called, so taps before then do nothing.
     */
    private var onclick: ((item: OutputDeviceItem) -> Unit)? = null

    var items: List<OutputDeviceItem> = ArrayList()
        set(v) {
            field = v
            // Every row is redrawn on each assignment, since no per-item difference is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    fun setOnclickListener(callback: (item: OutputDeviceItem) -> Unit) {
        onclick = callback
    }

    override fun onBindViewHolder(vh: DeviceVH, position: Int) {
        val item = items[position]
        vh.v.image.setImageResource(item.iamgeResource)
        vh.v.text.setText(item.name)
        // The listener is set again on each bind so that a recycled view reports the item it now
        // shows.
        vh.itemView.setOnClickListener {
            onclick?.invoke(item)
        }

        if (item.selected) {
            with(vh) {
                vh.v.image.imageTintList = ColorStateList.valueOf(selectedColor)
                vh.v.text.setTextColor(selectedColor)
            }
        } else {
            with(vh) {
                vh.v.image.imageTintList = ColorStateList.valueOf(regularColor)
                vh.v.text.setTextColor(regularColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceVH {
        val binding = OutputDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceVH(binding)
    }

    class DeviceVH(val v: OutputDeviceItemBinding) : RecyclerView.ViewHolder(v.root)
}
