/*
 * Shows the About screen as a title-less dialog that ignores outside taps and closes through its
 * close button. A view pager backed by AboutPagerAdapter feeds a tab layout whose tabs show icons
 * instead of titles. A third QA tab appears once showQaSettingsTab raises the adapter's page count
 * and the tabs are rebuilt. The binding lives from onCreateView to onDestroyView, and the
 * companion supplies the creator and shared shown-state for ShowOnceDialogFragment.
 */
package center.call.app.ui.activity

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import call.center.shared.multinher.BaseDialogFragment
import call.center.shared.multinher.IFragmentListener
import call.center.shared.multinher.ShowOnceDialogFragment
import call.center.shared.multinher.ShownFragment
import call.center.shared.mvp.about.AboutContainer
import call.center.shared.mvp.about.AboutPagerAdapter

import center.call.app.tablet.R
import center.call.app.tablet.databinding.ActivityAboutBinding

class AboutFragment : BaseDialogFragment(), AboutContainer {

    private var vv: ActivityAboutBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; outside that window the !! throws.
     */
    private val v: ActivityAboutBinding get() = vv!!
    private lateinit var aboutPagerAdapter: AboutPagerAdapter

    /**
     * Points at the companion's single list, so every instance shares the same ShownFragment
     * listener.
     */
    override val listeners: List<IFragmentListener> = mListeners

    @JvmField
    var strokeWidth = 0

    private fun clickClose(v: View) {
        dismiss()
    }

    /**
     * In portrait only, sets the root height to the shorter display side. For example, a 1080 by
     * 2340 pixel display gives a height of 1080.
     */
    private fun restrictHeightInPortrait() {
        val config = resources.configuration
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            val displayHeight = displayMetrics.heightPixels
            val smallerSize = if (displayWidth > displayHeight) displayHeight else displayWidth
            val lp = v.root.layoutParams
            lp.height = smallerSize
            v.root.layoutParams = lp
        }
    }

    private fun setUpTabs() {
        v.tabLayout.setupWithViewPager(v.vpAbout)
        // The TabLayout's first child is the strip holding the tab views. A right margin of
        // strokeWidth on a tab leaves a gap before the next tab.
        var vg = v.tabLayout.getChildAt(0) as ViewGroup

        vg.getChildAt(0).apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(0,0, strokeWidth, 0)
            layoutParams = lp
        }

        v.tabLayout.getTabAt(0)?.setIcon(R.drawable.ic_selector_tab_about)
        v.tabLayout.getTabAt(1)?.setIcon(R.drawable.ic_selector_tab_support)
        // With three pages the second tab also gets the margin, so every tab except the last is
        // followed by a gap.
        if (aboutPagerAdapter.pageCount == 3) {
            vg = v.tabLayout.getChildAt(0) as ViewGroup
            vg.getChildAt(1).apply {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.setMargins(0,0, strokeWidth, 0)
                layoutParams = lp
            }
            v.tabLayout.getTabAt(2)?.setIcon(R.drawable.ic_selector_tab_qa)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.stroke_width_base)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = ActivityAboutBinding.inflate(layoutInflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    /**
     * Runs before super.onStart shows the dialog, so the height is set before the dialog appears.
     */
    override fun onStart() {
        restrictHeightInPortrait()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aboutPagerAdapter = AboutPagerAdapter(childFragmentManager)
        aboutPagerAdapter.showTitles = false
        v.vpAbout.adapter = aboutPagerAdapter
        v.btnClose.setOnClickListener{clickClose(it)}
        setUpTabs()
    }

    override fun showQaSettingsTab() {
        // Needs onViewCreated to have run first, because the adapter is lateinit. setUpTabs then
        // rebuilds the tabs from the adapter and reapplies icons and margins.
        aboutPagerAdapter.pageCount = 3
        setUpTabs()
    }

    companion object : ShowOnceDialogFragment<AboutFragment> {
        const val TAG = "AboutFragment"
        override val mShownFragment = ShownFragment()
        override val dialogFragmentCreator: () -> AboutFragment = { AboutFragment() }
        val mListeners: List<IFragmentListener> =
                listOf<IFragmentListener>(
                        mShownFragment,
                )
    }

}
