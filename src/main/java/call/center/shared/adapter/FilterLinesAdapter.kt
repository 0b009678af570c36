/*
 * Shows a fixed set of lines as checkable LineView items for filtering. An item starts checked
 * when its entry appears in the checked list given at construction. Every toggle goes to one
 * listener set through setupOnCheckedChangeListener, and the adapter never updates the checked
 * list itself.
 */
package call.center.shared.adapter

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.utils.LineView
import center.call.domain.model.LineColorData

class FilterLinesAdapter(
    private val items: List<LineColorData>,
    private val checked: List<LineColorData>
) : RecyclerView.Adapter<FilterLinesAdapter.LineVH>() {
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setupOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    override fun onBindViewHolder(vh: LineVH, position: Int) {
        items[position].let { line ->
            vh.lineView.setupSipLine(line)
            // Detaching the listener before setting isChecked keeps the restored state from
            // reaching the listener as if the user had toggled it.
            vh.lineView.setOnCheckedChangeListener(null)
            // Uses equals on LineColorData, so a line counts as checked when an equal entry is in
            // checked.
            vh.lineView.isChecked = checked.contains(line)
            vh.lineView.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LineVH {
        // Each item is 47 by 47 dp with 5 dp side margins and 10 dp top and bottom margins,
        // converted with the system density. At density 2.0 the item is 94 by 94 px.
        return LineVH(LineView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                47.toPx(),
                47.toPx()
            ).apply {
                setMargins(5.toPx(), 10.toPx(), 5.toPx(), 10.toPx())
            }
        })
    }


    fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

    private fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    class LineVH(
        val lineView: LineView
    ) : RecyclerView.ViewHolder(lineView)
}
