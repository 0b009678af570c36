/*
 * Hosts three widget fragments in the widgets_holder container: settings and details, recents, and
 * notes. The account id it was created for is kept in its arguments. onViewCreated adds the
 * widgets in that order. Each add first looks up its tag, so widgets that the FragmentManager
 * restores after recreation are not added a second time. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package center.call.app.vp.person_info.account_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import center.call.app.phone.R
import center.call.app.phone.databinding.WidgetDetailsLayoutBinding
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsAndDetailsWidgetFragment

class AccountInfoWidgetsFragment : BaseFragment() {
    companion object {
        private const val ACCOUNT_ID = "ACCOUNT_ID"

        /**
         * The container fragment compares the id stored here against getContactId to decide
         * whether to reuse this fragment.
         */
        fun getInstance(accountId: Int): AccountInfoWidgetsFragment {
            val fragment = AccountInfoWidgetsFragment()
            val bundle = Bundle()
            bundle.putInt(ACCOUNT_ID, accountId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun addNotesWidget() {
        // The widget gets owner id -1 with OwnerType.Account, not the id from this fragment's
        // arguments.
        if (childFragmentManager.findFragmentByTag("NotesWidgetFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.widgets_holder, NotesWidgetFragment.getInstance(-1, OwnerType.Account), "NotesWidgetFragment")
                .commit()
        }
    }

    private fun addRecentsWidget() {
        if (childFragmentManager.findFragmentByTag("RecentsDetailWidgetFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.widgets_holder,
                    RecentsDetailWidgetFragment.getInstance(OwnerType.Account, -1),
                    "RecentsDetailWidgetFragment"
                )
                .commit()
        }
    }

    private fun addSettingsFragment() {
        if (childFragmentManager.findFragmentByTag("SettingsAndDetailsWidgetFragment") == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.widgets_holder, SettingsAndDetailsWidgetFragment.getInstance(), "SettingsAndDetailsWidgetFragment")
                .commit()
        }
    }

    private var vv: WidgetDetailsLayoutBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView.
     */
    private val v get() = vv!!

    fun getContactId(): Int {
        // Returns -1 only when there are no arguments. If arguments exist but lack the key,
        // Bundle.getInt returns 0.
        return arguments?.getInt(ACCOUNT_ID) ?: -1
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
        // Dropping the binding here stops the fragment from holding on to a destroyed view
        // hierarchy.
        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so the widgets_holder container already exists
        // when the transactions commit.
        addSettingsFragment()
        addRecentsWidget()
        addNotesWidget()
    }
}
