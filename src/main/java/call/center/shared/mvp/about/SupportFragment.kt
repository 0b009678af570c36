/*
 * Shows a support screen whose four buttons either open web pages through NavigationUtils or start
 * a log email through sendLogEmail. The binding exists only between onCreateView and
 * onDestroyView, and onViewCreated wires each button to its private click handler.
 */
package call.center.shared.mvp.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import call.center.shared.databinding.FragmentSupportBinding
import call.center.shared.ext.sendLogEmail
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.utils.NavigationUtils

class SupportFragment : BaseFragment() {
    private var binding: FragmentSupportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val viewBinding: FragmentSupportBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSupportBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept in memory.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.btnLearnMore.setOnClickListener { clickLearnMore(it) }
        viewBinding.btnSupport.setOnClickListener { clickSupport(it) }
        viewBinding.btnRate.setOnClickListener { clickRate(it) }
        viewBinding.btnUserGuide.setOnClickListener { clickUserGuide(it) }
    }

    private fun clickLearnMore(v: View?) {
        NavigationUtils.browse("https://vendor.example/how-to-use/")
    }

    private fun clickSupport(v: View?) {
        // Starts an email to the feedback address through the extension, with the second argument
        // passed as given.
        sendLogEmail("feedback@vendor.example", "feedback")
    }

    private fun clickRate(v: View?) {
        // Opens the app's store listing in the browser.
        NavigationUtils.browse("https://play.google.com/store/apps/details?id=com.example.app")
    }

    private fun clickUserGuide(v: View?) {
        NavigationUtils.browse("https://vendor.example/user_guide")
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportFragment()
    }
}
