/*
 * Shows a fixed list of phone numbers in a RecyclerView, one code-built PhoneNumberView per row.
 * onCreateViewHolder sizes each view from dimension resources, and the ViewHolder attaches the
 * shared click listener to the row and to its favorite button once. onBindViewHolder then stores
 * the PhoneNumber in both views' tags, so that listener can tell which number was clicked.
 */
package center.call.app.vp.setting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import call.center.shared.view.PhoneNumberView

import center.call.app.phone.R
import center.call.domain.model.PhoneNumber

class PhoneNumberAdapter(
    private val dataset: List<PhoneNumber>,
    private val clickListener: View.OnClickListener,
    private val context: Context
) :
    RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder>() {

    override fun getItemCount(): Int = dataset.size

    class ViewHolder(view: PhoneNumberView, clickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(view) {
        init {
            view.getBtnFavoriteNumber().setOnClickListener(clickListener)
            view.setOnClickListener(clickListener)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView as PhoneNumberView
        val phoneNumber = dataset[position]
        // Every row gets this same id, whatever its position.
        itemView.id = R.id.id_phone_number_view
        itemView.setNumber(phoneNumber)
        itemView.tag = phoneNumber
        itemView.getBtnFavoriteNumber().tag = phoneNumber
        // Layout depends on the total count: a list of exactly one number uses setAsSingle, and
        // two or more use setAsMultiple.
        if (dataset.size == 1) itemView.setAsSingle() else itemView.setAsMultiple()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val phoneNumberView = PhoneNumberView(context)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.apply {
            // The fixed height from resources replaces the WRAP_CONTENT passed above, and the
            // bottom margin puts space between rows.
            height = context.resources.getDimensionPixelOffset(R.dimen.phone_number_element_height)
            bottomMargin =
                context.resources.getDimensionPixelOffset(R.dimen.phone_number_element_vertical_padding)
        }
        phoneNumberView.layoutParams = lp
        return ViewHolder(phoneNumberView, clickListener)
    }

}
