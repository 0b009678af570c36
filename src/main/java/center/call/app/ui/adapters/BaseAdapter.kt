/*
 * A RecyclerView adapter that passes item count, view types, holder creation and binding on to the
 * CellSelector from getCellSelector. getCellSelector is called again on every callback, so
 * subclasses only supply the selector.
 */
package center.call.app.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getCellSelector(): CellSelector

    override fun getItemCount() = getCellSelector().itemCount()

    /**
     * The view type is the cell's type(), so getCellByType must map that value back to the same
     * cell.
     */
    override fun getItemViewType(position: Int) = getCellSelector().getCellByPosition(position).type()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        getCellSelector().getCellByPosition(position)
            .bind(holder, getCellSelector().getItemForPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        getCellSelector().getCellByType(viewType).createHolder(parent)
}
