/*
 * Provides the two keep-data pages for a ViewPager, page 0 basic and page 1 advanced, and keeps
 * references to the fragment instances actually shown. Titles come from the titles array by
 * position, so the array needs at least two entries.
 */
package call.center.shared.mvp.authorization.keep_data

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class KeepDataPagerAdapter(
    fm: FragmentManager,
    private val titles: Array<String>
) : FragmentStatePagerAdapter(fm) {

    var fragmentAdvanced: KeepDataAdvancedFragment? = null
    var fragmentBasic: KeepDataBasicFragment? = null

    private val pageBasic = 0
    private val pageAdvanced = 1

    private val pageCount = 2

    override fun getCount(): Int = pageCount

    /**
     * Creates a new fragment for each valid position; any other position throws
     * IllegalArgumentException.
     */
    override fun getItem(position: Int): Fragment = when {
        position == pageBasic -> KeepDataBasicFragment()
        position == pageAdvanced -> KeepDataAdvancedFragment()
        else -> throw IllegalArgumentException()
    }

    /**
     * References are recorded here rather than in getItem because FragmentStatePagerAdapter can
     * return a fragment restored from saved state without calling getItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)

        when {
            position == pageBasic -> {
                fragmentBasic = item as KeepDataBasicFragment
            }
            position == pageAdvanced -> {
                fragmentAdvanced = item as KeepDataAdvancedFragment
            }
        }

        return item
    }

    override fun getPageTitle(position: Int): String = titles[position]
}
