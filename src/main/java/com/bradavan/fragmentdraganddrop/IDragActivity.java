package com.bradavan.fragmentdraganddrop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by the activity that hosts a DragLayer. Fragments and views reach the drag layer
 * through it: they register their draggable views and drop targets under a place tag and remove
 * them together with removeAllItemsForTag.
 */
public interface IDragActivity
{
    void addDropTarget(DropTarget target, String placeTag);

    void removeDropTarget(DropTarget target);

    /**
     * tag names what is dragged, placeTag the place that registered it. data is handed to the
     * listeners and drop targets; it may be null and set later with updateDataForDraggableView.
     * returnAfterDrag: a drag that ends on no drop target slides back to the view.
     * hideOriginalView: the view is hidden while it is dragged. dragStartedMessage is not used by
     * the layer.
     */
    void addDraggableView(View view, String tag, String placeTag, Object data, boolean returnAfterDrag,
                          boolean hideOriginalView, String dragStartedMessage);

    void removeDraggableView(View view);

    void updateDataForDraggableView(View view, Object data);

    void addVeryLongClickListener(OnVeryLongClickListener listener);

    void removeVeryLongClickListener(OnVeryLongClickListener listener);

    void addOnDragOverListener(OnDragListener listener);

    void removeOnDragOverListener(OnDragListener listener);

    /**
     * Removes every draggable view and drop target registered under placeTag.
     */
    void removeAllItemsForTag(String placeTag);

    boolean isDragging();

    /**
     * Added to a RecyclerView whose rows are draggable, so that the list does not scroll while one
     * of its rows is dragged.
     */
    RecyclerView.OnItemTouchListener getViewTouchListenerForRecyclerView();
}
