/*
 * Callbacks that a BaseDialogFragment forwards to its listeners; the two view callbacks do nothing
 * by default.
 */
package call.center.shared.multinher

import android.os.Bundle

interface IFragmentListener {
    fun onFragmentConstructorInvocated()
    fun onRestoreInstanceState(state: Bundle)
    fun onSaveInstanceState(state: Bundle)

    fun onViewCreated() {}

    fun onDestroyView() {}
}
