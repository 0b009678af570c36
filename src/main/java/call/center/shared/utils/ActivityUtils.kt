/*
 * Adds or swaps fragments in a container view, found by id, through a FragmentManager. Both add
 * and replace build one transaction, put it on the back stack only when asked, commit it allowing
 * state loss and then run pending transactions at once, so the fragment is attached when the call
 * returns. The two "specified" variants take a factory lambda instead of a ready fragment.
 */
package call.center.shared.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ActivityUtils {
    companion object {
        fun addFragmentToActivity(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            frameId: Int,
            addToBackStack: Boolean = false
        ) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(frameId, fragment)

            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            // Allowing state loss lets the commit go through even after the activity has saved its
            // state; such a change may be lost on restore.
            transaction.commitAllowingStateLoss()
            // Runs the commit now instead of on the next main-loop pass, so callers can find the
            // fragment right after this returns.
            fragmentManager.executePendingTransactions()
        }

        fun replaceFragment(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            frameId: Int,
            addToBackStack: Boolean = false
        ) {
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(frameId, fragment)

            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commitAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }

        fun replaceWithSpecifiedFragment(
            fragmentManager: FragmentManager,
            frameId: Int,
            fragmentCreator: () -> Fragment
        ) {
            val fragment = fragmentCreator()
            replaceFragment(fragmentManager, fragment, frameId)
        }

        fun setupSpecifiedFragment(
            fragmentManager: FragmentManager,
            frameId: Int,
            fragmentCreator: (currentFragment: Fragment?) -> Fragment
        ) {
            // An existing fragment in the container is reused, which avoids stacking a second copy
            // on top of it, for example after recreation.
            val fragment = fragmentManager.findFragmentById(frameId)
            if (fragment != null) {
                // The factory is only given the current fragment to work on; what it returns is
                // not used here, and nothing is added.
                fragmentCreator(fragment)
            } else {
                val newFragment = fragmentCreator(null)
                addFragmentToActivity(fragmentManager, newFragment, frameId)
            }
        }
    }
}
