/*
 * Forwards DialogFragment lifecycle events to the list of IFragmentListener objects that each
 * subclass supplies, so behaviour such as show counting lives in listener classes rather than in a
 * superclass chain. Each override calls super first and then notifies the listeners in list order.
 */
package call.center.shared.multinher

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            listeners.forEach {
                it.onRestoreInstanceState(savedInstanceState)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        listeners.forEach {
            it.onDestroyView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        listeners.forEach {
            it.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listeners.forEach {
            it.onViewCreated()
        }
    }

    /**
     * Setting arguments doubles as the construction signal: listeners hear
     * onFragmentConstructorInvocated on every assignment, a null Bundle included.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        listeners.forEach {
            it.onFragmentConstructorInvocated()
        }
    }

    abstract val listeners: List<IFragmentListener>

    companion object {
        // An empty Bundle is assigned only when the created fragment has no arguments yet, so a
        // fragment whose arguments were already set is not notified again here.
        fun show(creator: () -> BaseDialogFragment, manager: FragmentManager, tag: String) {
            val dialogFragment = creator()
            val args = dialogFragment.arguments
            // Setting arguments notifies the listeners that the fragment was constructed
            if (args == null)
                dialogFragment.arguments = Bundle()
            dialogFragment.show(manager, tag)
        }
    }
}
