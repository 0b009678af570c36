/*
 * Builds and shows the dialog only while the counter in mShownFragment reads zero; otherwise
 * showOnce does nothing.
 */
package call.center.shared.multinher

import androidx.fragment.app.FragmentManager

interface ShowOnceDialogFragment<T : BaseDialogFragment> {

    val dialogFragmentCreator: () -> T

    val mShownFragment: ShownFragment

    fun showOnce(manager: FragmentManager, tag: String) {
        if (mShownFragment.state.shownCounter == 0) {
            BaseDialogFragment.show(dialogFragmentCreator, manager, tag)
        }
    }
}
