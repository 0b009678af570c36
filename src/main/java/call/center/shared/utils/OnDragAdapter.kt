/*
 * Implements every OnDragListener callback as an empty method, so subclasses override only the
 * drag events they need.
 */
package call.center.shared.utils

import com.bradavan.fragmentdraganddrop.DragItem
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.OnDragListener

open class OnDragAdapter: OnDragListener {
    override fun onDragStart(dragItem: DragItem, tag: String, data: Any?) {}
    override fun onDragEnd() {}
    override fun onDragOverStart(target: DropTarget, dragItem: DragItem, tag: String, data: Any?) {}
    override fun onDragOverEnd(dragItem: DragItem) {}
}
