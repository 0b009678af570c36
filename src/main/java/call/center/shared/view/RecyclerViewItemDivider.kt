package call.center.shared.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the items of a list or grid: space pixels between neighbouring items and
 * none at the outer edges. With spanCount items side by side across the scroll direction, every
 * item gets the same share of the gaps, so the columns (or rows) stay equally wide.
 */
class RecyclerViewItemDivider @JvmOverloads constructor(
    private val space: Int,
    private val spanCount: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // GridLayoutManager extends LinearLayoutManager; for a grid its own span count counts.
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: spanCount
        val span = position % spans
        val line = position / spans

        // Example: space 8, 2 spans: span 0 gets 0 | 4, span 1 gets 4 | 0.
        val before = span * space / spans
        val after = space - (span + 1) * space / spans
        val lineStart = if (line > 0) space else 0

        if (vertical) {
            outRect.set(before, lineStart, after, 0)
        } else {
            outRect.set(lineStart, before, 0, after)
        }
    }
}
