/*
 * Supplies the About screen's pages to a pager, creating a fresh fragment for each requested
 * position and optionally titling the tabs.
 */
package call.center.shared.mvp.about

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import call.center.shared.mvp.about.app_info.AppInfoFragment
import call.center.shared.mvp.base.BaseFragment

open class AboutPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    var showTitles: Boolean = false

    /**
     * The default of two hides the QA page at index 2, and setting 3 reveals it. The setter calls
     * notifyDataSetChanged so the pager reads getCount again.
     */
    var pageCount: Int = 2
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = pageCount

    /**
     * Positions outside 0 to 2 throw, and the message reports the current count.
     */
    override fun getItem(position: Int): BaseFragment =
            when (position) {
                PAGE_INFO -> AppInfoFragment()
                PAGE_SUPPORT -> SupportFragment()
                PAGE_QA -> QaSettingsFragment()
                else -> throw IllegalArgumentException("Position $position, but actual item count is $count")
            }

    override fun getPageTitle(position: Int): String? =
            if (showTitles)
                when (position) {
                    PAGE_INFO -> "App Info"
                    PAGE_SUPPORT -> "Support"
                    PAGE_QA -> "Qa Settings"
                    else -> throw IllegalArgumentException("Position $position, but actual item count is $count")
                }
            else null

    companion object {

        /**
         * Protected so that subclasses of this open adapter can map positions to the same pages.
         */
        @JvmStatic
        protected val PAGE_INFO = 0
        @JvmStatic
        protected val PAGE_SUPPORT = 1
        @JvmStatic
        protected val PAGE_QA = 2
    }
}
