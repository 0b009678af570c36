/*
 * Shows contacts accounts in a spinner-style list. The closed selection and each dropdown row use
 * the same item layout, which holds the account name and its type icon.
 */
package call.center.shared.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import call.center.shared.databinding.ItemViewAccountsSpinnerBinding
import center.call.contacts.behaviour.IContactsAccount

class ArrayAdapterContactsAcounts(context: Context, list: List<IContactsAccount>) : ArrayAdapter<IContactsAccount>(context, android.R.layout.simple_dropdown_item_1line, list) {

    /**
     * Delegates to getView so that dropdown rows look the same as the selected item.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val accountItem = getItem(position)

        val binding = if (convertView != null) {
            ItemViewAccountsSpinnerBinding.bind(convertView)
        } else {
            ItemViewAccountsSpinnerBinding.inflate(LayoutInflater.from(context))
        }

        binding.text1.text = accountItem?.accountName
        // Clears the icon first so a reused view does not keep the previous account's image when
        // this account has no image id.
        binding.ivType.setImageDrawable(null)
        accountItem?.accountImageId?.let { binding.ivType.setImageResource(it) }

        return binding.root
    }
}
