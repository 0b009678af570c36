/*
 * A RecyclerView that switches a separate empty view between VISIBLE and GONE as the adapter's
 * item count goes to or from zero. setAdapter moves the shared observer from the old adapter to
 * the new one, and each observer callback rechecks itemCount. setEmptyView must be called before
 * an adapter with items is set, because checkIfEmpty reads the lateinit emptyView.
 */
package call.center.shared.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomRv @JvmOverloads constructor(

    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * If this is read before setEmptyView, it throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyView: View


    /**
     * Every kind of change, including the payload variant, runs the same check, which only rereads
     * itemCount and ignores the positions.
     */
    private val observer = object : AdapterDataObserver() {

        override fun onChanged() {

            checkIfEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {

            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

            checkIfEmpty()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {

            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {

            checkIfEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {

            checkIfEmpty()
        }
    }

    // Shows the empty view while the adapter has no items, hides it otherwise
    private fun checkIfEmpty() {

        val emptyView = this.emptyView

        // With no adapter, the empty view's visibility is left as it was.
        adapter?.let {

            if (it.itemCount == 0) {

                emptyView.visibility = View.VISIBLE

            } else {

                emptyView.visibility = View.GONE
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {

        // Unregistering from the previous adapter keeps its later changes from toggling this
        // view's empty state.
        this.adapter?.unregisterAdapterDataObserver(observer)

        super.setAdapter(adapter)

        this.adapter?.registerAdapterDataObserver(observer)

        // Registering does not fire a callback for existing items, so the state is checked once
        // right away.
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View) {

        this.emptyView = emptyView
    }
}
