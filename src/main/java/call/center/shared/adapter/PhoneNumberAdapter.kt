/*
 * Edits a list of phone numbers in place, with each row holding an editable number field, a type
 * icon and a delete button. Typing writes straight into the matching PhoneNumber in items through
 * a TextWatcher owned by each holder that tracks its current position. Binds push the stored
 * number into the field with that watcher detached. addEmptyNum appends a blank entry and the
 * delete button removes its entry, and both then rebind the whole list.
 */
package call.center.shared.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.R
import call.center.shared.databinding.PhoneLayoutNumberBinding
import center.call.domain.model.PhoneNumber

class PhoneNumberAdapter() : RecyclerView.Adapter<PhoneNumberAdapter.PhoneVH>() {

    /**
     * Assigning a list rebinds everything, and the adapter then mutates that same list on add,
     * delete and typing.
     */
    var items: ArrayList<PhoneNumber> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Maps the numeric phone number type code to its icon
    private fun setNumberType(imageView: ImageView, phoneNumberType: Int?) {
        // A null type falls back to the other-phone icon, as do codes outside 0 to 7.
        val type = phoneNumberType ?: run {
            imageView.setImageResource(R.drawable.ic_number_type_other_phone)
            return
        }
        when (type) {
            0 -> imageView.setImageResource(R.drawable.ic_number_type_other_phone)
            1 -> imageView.setImageResource(R.drawable.ic_number_type_mobile)
            2 -> imageView.setImageResource(R.drawable.ic_number_type_office)
            3 -> imageView.setImageResource(R.drawable.ic_number_type_home)
            4 -> imageView.setImageResource(R.drawable.ic_number_type_main)
            5 -> imageView.setImageResource(R.drawable.ic_number_type_home_fax)
            6 -> imageView.setImageResource(R.drawable.ic_number_type_office_fax)
            7 -> imageView.setImageResource(R.drawable.ic_number_type_pager)
            else -> imageView.setImageResource(R.drawable.ic_number_type_other_phone)
        }
    }

    fun addEmptyNum() {
        items.add(PhoneNumber())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(vh: PhoneVH, pos: Int) {
        val item = items[pos]
        // Rewrites the field only when it differs, so a rebind caused by the user's own typing
        // leaves the text and cursor alone.
        if (vh.v.tvNumber.text.toString() != item.number) {
            vh.setText(item.number)
        }
        vh.v.btDel.setOnClickListener {
            items.remove(item)
            notifyDataSetChanged()
        }
        // Points a recycled holder's watcher at its new position so that edits land on the row now
        // shown.
        vh.textWatcher.updatePosition(pos)
        val imageView = vh.v.ivPhoneType
        setNumberType(imageView, item.phoneNumberType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): PhoneVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PhoneLayoutNumberBinding.inflate(inflater, parent, false)
        return PhoneVH(binding, PhoneTextChangeListener())
    }

    class PhoneVH(
        val v: PhoneLayoutNumberBinding,
        val textWatcher: PhoneTextChangeListener
    ) :
        RecyclerView.ViewHolder(v.root) {

        init {
            v.tvNumber.addTextChangedListener(textWatcher)
        }

        fun setText(number: String) {
            // The watcher is removed around setText so that filling the field from data does not
            // write back into items.
            v.tvNumber.removeTextChangedListener(textWatcher)
            v.tvNumber.setText(number)
            v.tvNumber.addTextChangedListener(textWatcher)
        }
    }

    inner class PhoneTextChangeListener : TextWatcher {
        /**
         * Stays at -1 until the first bind, and onTextChanged ignores edits while the position has
         * no entry in items.
         */
        private var position = -1

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?:return
            items.getOrNull(position)?:return
            items[position].number = s.toString()
            // This rebind doesn't call setText, because the field already matches item.number.
            // The payload lets the item animator reuse this holder, so the field keeps focus.
            notifyItemChanged(position, Unit)
        }

        fun updatePosition(pos: Int) {
            this.position = pos
        }

        override fun afterTextChanged(s: Editable?) {}
    }
}
