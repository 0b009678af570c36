/*
 * Hosts a home screen split into a call-area pane and a contacts pane, each filled with a child
 * fragment. onViewCreated calls setupFragments, which fills both frames, keeps references to the
 * child fragments, and then sets a flag. The public switch methods do nothing until that flag is
 * set. They swap the call-area frame between the call area and a new dialpad, and show or hide the
 * contacts pane's controls to match. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package center.call.app.vp.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.mvp.base.BaseFragment
import call.center.shared.utils.ActivityUtils

import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentHomeBinding
import center.call.app.vp.call_area.CallAreaFragment
import center.call.app.vp.contacts.ContactsFragment
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

class HomeFragment : BaseFragment() {

    // Static ------------------------------------------------------------------------------------//
    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    // Private -----------------------------------------------------------------------------------//
    private var binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val v: FragmentHomeBinding get() = binding!!

    // Methods -----------------------------------------------------------------------------------//
    private var callAreaFragment: CallAreaFragment? = null
    private var contactsFragment: ContactsFragment? = null
    /**
     * The three public switch methods return early while this is false, so they cannot run before
     * both panes have been set up.
     */
    private var isFragmentsInitialized = false

    private fun setupFragments() {
        ActivityUtils.setupSpecifiedFragment(
            childFragmentManager,
            R.id.frameCallArea
        ) { fragment ->
            if (fragment == null) {
                // Reuses a call area kept from an earlier setup instead of creating a new instance
                // each time.
                callAreaFragment = callAreaFragment ?: CallAreaFragment.newInstance()
                callAreaFragment!!
            } else {
                // Any other fragment type is returned unchanged and leaves callAreaFragment as it
                // was.
                if (fragment is CallAreaFragment) {
                    callAreaFragment = fragment
                }
                fragment
            }
        }
        ActivityUtils.setupSpecifiedFragment(
            childFragmentManager,
            R.id.frameContacts
        ) { fragment ->
            if (fragment == null) {
                contactsFragment = ContactsFragment.newInstance()
                contactsFragment!!
            } else {
                // If the frame holds some other fragment type, this sets contactsFragment to null,
                // and the later showControls and hideControls calls are skipped.
                contactsFragment = fragment as? ContactsFragment
                fragment
            }
        }
        isFragmentsInitialized = true
    }

    // Override ----------------------------------------------------------------------------------//
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFragments()

        // Tracked every time the view is created, not just once per fragment instance.
        StatisticsManager.getInstance().trackScreen(PageName.Dashboard)
    }

    fun setCallAreaFragment() {
        if (!isFragmentsInitialized) return

        // Keeping this instance means that leaving the dialpad brings back the same call area
        // instead of a new one.
        if (callAreaFragment == null) callAreaFragment = CallAreaFragment.newInstance()
        contactsFragment?.showControls()
        callAreaFragment?.let {
            ActivityUtils.replaceFragment(childFragmentManager, it, R.id.frameCallArea)
        }
    }

    fun setDialpadFragment() {
        if (!isFragmentsInitialized) return

        contactsFragment?.hideControls()
        // Each call creates a new dialpad, and this class keeps no reference to it.
        val fragment = DialpadFragment.newInstance()
        ActivityUtils.replaceFragment(childFragmentManager, fragment, R.id.frameCallArea)
    }

    fun setDialpadFragment(number: String) {
        if (!isFragmentsInitialized) return

        contactsFragment?.hideControls()
        val fragment = DialpadFragment.newInstance()
        val bundle = Bundle()
        // The number reaches the dialpad only through this arguments key.
        bundle.putString("FILL_DIALPAD", number)
        fragment.arguments = bundle
        ActivityUtils.replaceFragment(childFragmentManager, fragment, R.id.frameCallArea)
    }
}
