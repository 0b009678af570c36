/*
 * Hosts the contact create and edit screen inside a dialog that cannot be cancelled, and routes
 * navigation requests to it. The factory functions store either a phone number or a contact id and
 * account id pair in the arguments. On the first view creation, onViewCreated reads those
 * arguments and places a CreateContactFragment in the child container, clearing its class-level
 * avatarUri first. back either pops the child back stack or dismisses the dialog, and onResume
 * resizes the window every time the dialog resumes.
 */
package center.call.app.ui.contacts_accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator
import call.center.shared.mvp.contact_settings.crm.contact_cud.CreateContactFragment
import call.center.shared.utils.getUsableHeight
import center.call.app.tablet.R
import center.call.app.tablet.databinding.FragmentContactsAccountsContainerBinding
import center.call.app.ui.activity.MainActivity
import center.call.app.ui.fragment.avatar_editor.AvatarEditorFragment

class ContactsAccountsContainer : DialogFragment(), ContactsAccountNavigator {
    /**
     * The binding is held only between onCreateView and onDestroyView, so reading v outside that
     * span throws.
     */
    private var vv: FragmentContactsAccountsContainerBinding? = null
    private val v get()=vv!!
    companion object{
        const val ARG_CREATE_CONTACT_FOR_PHONE = "CREATE_CONTACT_FOR_PHONE"
        const val ARG_CONTACT_ID = "CONTACT_ID"
        const val ARG_CONTACT_ACCOUNT_ID = "CONTACT_ACCOUNT_ID"
        const val TAG = "ContactsAccountContainer"

        fun instanceCreateContactByNumber(num: String): ContactsAccountsContainer {
            val args = Bundle()
            args.putString(ARG_CREATE_CONTACT_FOR_PHONE, num)
            val fragment = ContactsAccountsContainer().apply {
                arguments = args
            }
            // Since the dialog cannot be cancelled, a back press or an outside tap does not close
            // it; only the close button, back() or the after-delete callback do.
            fragment.isCancelable = false
            return fragment
        }

        fun instanceEditContact(contactId: Int, accountId: Int): ContactsAccountsContainer {
            val args = Bundle()
            args.putInt(ARG_CONTACT_ID, contactId)
            args.putInt(ARG_CONTACT_ACCOUNT_ID, accountId)
            val fragment = ContactsAccountsContainer().apply {
                arguments = args
            }
            fragment.isCancelable = false
            return fragment
        }
    }
    /**
     * Every replaced child goes on the back stack by default, including the first one, which
     * back() relies on when it counts entries.
     */
    private fun changeChildrenAccount(fragment: Fragment, addBackStack: Boolean = true){
        val transaction = childFragmentManager.beginTransaction().replace(
            R.id.container, fragment
        )
        if (addBackStack) transaction.addToBackStack("")
        transaction.commit()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun back() {
        // With only the first screen on the stack the count is 1, so the dialog closes; after a
        // second screen is pushed the count is 2, so that screen is popped instead.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        }
        else {
            dismiss()
        }
    }

    override fun showGeneralSection() {
    }

    override fun showChooseCrm() {
    }

    override fun openAccountSettings(accId: Int) {
    }

    override fun showCallHistory() {
    }

    override fun showIntegrations() {
    }

    override fun hideSettingsDialog() {
    }

    override fun createContactsAccount() {
    }

    override fun createContact(contactId: Int) {
    }

    override fun backFromContactDetailsAfterDelete() {
        // The dialog is dismissed first; the main screen is then opened only if the dialpad is not
        // showing, and the cast throws if the host is not a MainActivity.
        dismiss()
        val activity = (requireActivity() as MainActivity)
        if (!activity.isDialpadFragmentShown()) activity.navigateToMain()
    }

    override fun createContactWithAccount(contactId: Int, accId: Int) {
        // avatarUri is set on the class rather than on one form, so it is cleared before each new
        // form is created.
        CreateContactFragment.avatarUri = null
        changeChildrenAccount(
            CreateContactFragment.newInstance(contactId, accId)
        )
    }

    override fun createContactWithNumber(number: String) {
        CreateContactFragment.avatarUri = null
        changeChildrenAccount(
            CreateContactFragment.newInstance(number)
        )
    }

    override fun showAvatarEditorForImageContact(
        imagePath: String,
        targetFragment: Fragment?
    ) {
        // The editor is shown through this dialog's child manager, and if a target is given it is
        // attached with request code 245.
        AvatarEditorFragment.newInstance(imagePath).apply {
            targetFragment?.let{setTargetFragment(it, 245)
            }
        }.show(childFragmentManager, "AvatarEditorFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentContactsAccountsContainerBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val layoutParams = window?.attributes
        // The width is fixed, while the height is capped by the usable screen height: with a max
        // of 800, usable 700 and padding 40 the height is 660, but with usable 900 it stays 800.
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.dialog_max_height)
        val usableHeight = getUsableHeight(requireActivity())

        layoutParams?.height = if (maxHeight > usableHeight) {
            val delta = resources.getDimensionPixelSize(R.dimen.dialog_padding)
            usableHeight - delta
        } else {
            // If the screen resolution is larger, show the default height.
            maxHeight
        }

        window?.attributes = layoutParams

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        v.ibClose.setOnClickListener(this::onCloseClick)
        // On a restore the child manager brings back its own children, so replacing them here
        // would add a second copy.
        if (savedInstanceState != null) return


        // The edit arguments are checked before the phone arguments, and a missing account id
        // falls back to -1.
        if (arguments != null && requireArguments().containsKey(ARG_CONTACT_ID)){
            createContactWithAccount(
                requireArguments().getInt(ARG_CONTACT_ID, -1),
                requireArguments().getInt(ARG_CONTACT_ACCOUNT_ID, -1),
            )
            return
        }
        if (arguments != null && requireArguments().containsKey(ARG_CREATE_CONTACT_FOR_PHONE)) {
            val phoneNumberForContact = requireArguments()
                .getString(ARG_CREATE_CONTACT_FOR_PHONE)

            CreateContactFragment.avatarUri = null
            changeChildrenAccount(
                CreateContactFragment.newInstance(phoneNumberForContact!!)
            )
        }
    }
}
