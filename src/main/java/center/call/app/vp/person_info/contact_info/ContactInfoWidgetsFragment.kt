/*
 * Shows a contact's widget list in one holder, stacked in this order: contact details, recent
 * calls and notes. All three are built from the contact id in the arguments. Each widget is added
 * only if no child fragment with its tag exists yet.
 */
package center.call.app.vp.person_info.contact_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import call.center.shared.mvp.notes.OwnerType

import center.call.app.phone.R
import center.call.app.phone.databinding.WidgetDetailsLayoutBinding
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment

import kotlin.jvm.JvmStatic

class ContactInfoWidgetsFragment : Fragment(){
    /**
     * Throws outside the span between onCreateView and onDestroyView, because the binding is null
     * there.
     */
    private val v get() = vv!!
    private var vv : WidgetDetailsLayoutBinding? = null

    /**
     * Gives -1 when arguments are missing. The container compares this value to avoid replacing an
     * identical pane.
     */
    val contactId : Int
        get() = arguments?.getInt(CONTACT_ID) ?: -1

    private fun addContactsDetails(){
        val tag = "ContactsDetailWidgetFragment"
        var currentFragment = childFragmentManager.findFragmentByTag(tag)
        // After recreation the child fragment manager restores tagged fragments. Without this
        // lookup a second copy of the widget would be added.
        if (currentFragment == null){
            currentFragment = ContactsDetailWidgetFragment.getInstance(contactId)
            childFragmentManager.beginTransaction().add(R.id.widgets_holder, currentFragment, tag).commit()
        }
    }

    private fun addNotesWidget() {
        val tag = "NotesWidgetFragment"
        var currentFragment = childFragmentManager.findFragmentByTag(tag)
        if (currentFragment == null){
            currentFragment = NotesWidgetFragment.getInstance(contactId, OwnerType.Contact)

            childFragmentManager.beginTransaction().add(
                R.id.widgets_holder,
                currentFragment,
                tag
            ).commit()
        }
    }

    private fun addRecentsWidget(){
        val tag = "RecentsDetailWidgetFragment"
        var currentFragment = childFragmentManager.findFragmentByTag(tag)
        if (currentFragment == null){
            // This factory takes the owner type first and the id second, unlike the notes widget.
            currentFragment = RecentsDetailWidgetFragment.getInstance(OwnerType.Contact, contactId)
            childFragmentManager.beginTransaction().add(R.id.widgets_holder, currentFragment, tag).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = WidgetDetailsLayoutBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself stays
        // alive.
        vv = null
    }

    /**
     * The add order sets the top-to-bottom order in widgets_holder when the widgets are first
     * added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addContactsDetails()

        addRecentsWidget()

        addNotesWidget()
    }

    companion object {
        private const val CONTACT_ID = "CONTACT_ID"
        @JvmStatic
        fun newInstance(contactId: Int): ContactInfoWidgetsFragment{
            val fragment = ContactInfoWidgetsFragment()
            val args = Bundle()

            args.putInt(CONTACT_ID, contactId)

            fragment.arguments = args

            return fragment
        }
    }


}
