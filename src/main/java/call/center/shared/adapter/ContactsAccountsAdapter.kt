/*
 * Shows contacts accounts as rows with a name and a logo, and dims rows whose account is not
 * enabled. The tapped account goes to a callback registered through onItemClick. Assigning items
 * rebinds the whole list.
 */
package call.center.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.databinding.ContactsAccountItemBinding
import center.call.contacts.behaviour.IContactsAccount

class ContactsAccountsAdapter() : RecyclerView.Adapter<ContactsAccountsAdapter.ContactsAccountVH>() {

    var items: List<IContactsAccount> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null until onItemClick is called, and until then taps are ignored.
     */
    private var clickCallback: ((IContactsAccount) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun onItemClick(callback: (IContactsAccount) -> Unit) {
        this.clickCallback = callback
    }

    override fun onBindViewHolder(vh: ContactsAccountVH, position: Int) {
        val item = items[position]
        // Captures the item rather than the position, so the callback receives the account that
        // was bound when the listener was set.
        vh.itemView.setOnClickListener {
            clickCallback?.invoke(item)
        }
        vh.v.tvAccName.text = item.accountName
        vh.v.ivAccLogo.apply {
            // Enabled accounts draw at full opacity and disabled ones at half (1F versus 0.5F).
            // Both views are set on each bind, so a recycled row never keeps an old alpha.
            val alphaValue = if (item.enable) 1F else 0.5F
            vh.v.tvAccName.alpha = alphaValue
            vh.v.ivAccLogo.alpha = alphaValue

            item.accountImageId?.let { setImageResource(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ContactsAccountVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ContactsAccountItemBinding.inflate(inflater, parent, false)
        return ContactsAccountVH(binding)
    }

    class ContactsAccountVH(val v: ContactsAccountItemBinding) : RecyclerView.ViewHolder(v.root)
}
