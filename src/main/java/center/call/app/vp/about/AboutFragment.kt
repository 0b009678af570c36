/*
 * Shows an about screen as a ViewPager linked to a TabLayout, with an exit button that calls
 * navigator.back(). The binding lives only between onCreateView and onDestroyView, and v throws
 * outside that span. showQaSettingsTab raises the adapter's page count to 3 and styles the tabs
 * again, adding the third icon. It must only be called after onViewCreated has set the adapter.
 */
package center.call.app.vp.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.mvp.about.AboutContainer
import call.center.shared.mvp.about.AboutPagerAdapter
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.contact_settings.ContactsAccountNavigator

import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentAboutBinding

class AboutFragment : BaseFragment(), AboutContainer {
    private var vv: FragmentAboutBinding? = null

    private val v: FragmentAboutBinding get() = vv!!

    /**
     * This is resolved on every use. If a parent fragment exists but does not implement the
     * navigator, the cast yields null and !! throws; the code never falls back to the activity in
     * that case.
     */
    private val navigator: ContactsAccountNavigator get() = ((parentFragment ?: activity) as? ContactsAccountNavigator)!!


    private lateinit var aboutPagerAdapter: AboutPagerAdapter

    @JvmField
    var strokeWidth: Int = 0

    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the pixel offset of the dimension, truncated to an Int. It is used as the right
        // margin between tabs.
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.stroke_width_base)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentAboutBinding.inflate(layoutInflater, container, false)

        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        vv = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each created view, so a page count set on the previous adapter
        // does not carry over.
        aboutPagerAdapter = AboutPagerAdapter(childFragmentManager)

        v.vpAbout.adapter = aboutPagerAdapter
        // Tabs are generated from the adapter's pages. setUpTabs must run after this, or the tab
        // views it styles do not exist yet.
        v.loTabs.setupWithViewPager(v.vpAbout)

        v.exitButton.setOnClickListener {
            navigator.back()
        }

        setUpTabs()
    }

    override fun showQaSettingsTab() {
        aboutPagerAdapter.pageCount = 3

        setUpTabs()
    }

    /**
     * Child 0 of the TabLayout holds the tab views. Every tab except the last gets a strokeWidth
     * right margin: with 2 pages only tab 0 gets it, and with 3 pages tabs 0 and 1 do.
     */
    private fun setUpTabs() {
        (v.loTabs.getChildAt(0) as ViewGroup).getChildAt(0).also {
            val p = it.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, strokeWidth, 0)
            it.layoutParams = p
        }

        v.loTabs.getTabAt(0)?.setIcon(R.drawable.ic_selector_tab_about)
        v.loTabs.getTabAt(1)?.setIcon(R.drawable.ic_selector_tab_support)

        if (aboutPagerAdapter.pageCount == 3) {
            ((v.loTabs.getChildAt(0) as ViewGroup).getChildAt(1)).also {
                val p = it.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(0, 0, strokeWidth, 0)
                it.layoutParams = p
            }

            v.loTabs.getTabAt(2)?.setIcon(R.drawable.ic_selector_tab_qa)
        }
    }
}
