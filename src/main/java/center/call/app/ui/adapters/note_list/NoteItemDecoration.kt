package center.call.app.ui.adapters.note_list

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical space around the note rows of a NoteListAdapter: every note gets verticalPadding pixels
 * above it, and the last one the same below, so the notes stand apart from the header and from
 * each other. Position 0 is the header row and gets no space.
 */
class NoteItemDecoration(private val verticalPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }

        val isLast = position == state.itemCount - 1
        outRect.set(0, verticalPadding, 0, if (isLast) verticalPadding else 0)
    }
}
