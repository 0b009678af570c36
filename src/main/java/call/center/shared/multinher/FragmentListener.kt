/*
 * Gives every IFragmentListener callback an empty body, so subclasses such as ShownFragment
 * override only the events they need.
 */
package call.center.shared.multinher

import android.os.Bundle

open class FragmentListener : IFragmentListener {
    override fun onRestoreInstanceState(state: Bundle) {
    }

    override fun onSaveInstanceState(state: Bundle) {
    }

    override fun onFragmentConstructorInvocated() {
    }

    override fun onViewCreated() {
    }

    override fun onDestroyView() {
    }
}
