/*
 * Callbacks for a drag's lifecycle: drag start, start and end of hovering over a drop target, then
 * drag end.
 */
package com.bradavan.fragmentdraganddrop;

import androidx.annotation.Nullable;

public interface OnDragListener
{
    void onDragStart(DragItem dragItem, String tag, @Nullable Object customParameter);

    void onDragOverStart(DropTarget dropTarget, DragItem dragItem, String tag, @Nullable Object customParameter);

    void onDragOverEnd(DragItem dragItem);

    void onDragEnd();
}
