/*
 * Counts live showings of a dialog: each argument assignment adds one and each view destruction
 * subtracts one. The count is written to the saved-state Bundle under COUNTER_KEY and read back on
 * recreation.
 */
package call.center.shared.multinher

import android.os.Bundle

class ShownFragment : FragmentListener() {

    interface ShownFragmentState {
        val shownCounter: Int
    }

    private var mShownCounter = 0

    val state: ShownFragmentState

    init {

        // The getter reads mShownCounter on every access, so callers always see the current count,
        // not a snapshot.
        state = object : ShownFragmentState {
            override val shownCounter: Int
                get() = mShownCounter
        }
    }

    override fun onRestoreInstanceState(state: Bundle) {
        mShownCounter = state.getInt(COUNTER_KEY)
    }

    override fun onSaveInstanceState(state: Bundle) {
        state.putInt(COUNTER_KEY, mShownCounter)
    }

    override fun onFragmentConstructorInvocated() {
        mShownCounter++
    }

    override fun onDestroyView() {
        mShownCounter--
    }

    companion object {

        const val COUNTER_KEY = "CounterKey"
    }
}
