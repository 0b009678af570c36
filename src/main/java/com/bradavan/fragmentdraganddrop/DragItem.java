package com.bradavan.fragmentdraganddrop;

import android.view.View;

/**
 * A view registered with the DragLayer as draggable, with what the drag carries. While the item is
 * dragged, the layer draws the two drag messages above and below the dragged image; listeners set
 * them, an empty or null message is not drawn.
 */
public class DragItem
{
    private final DragLayer dragLayer;
    private final View view;
    private final String tag;
    private final String placeTag;
    private Object data;
    private final boolean returnAfterDrag;
    private final boolean hideOriginalView;

    private String dragMessageTop = "";
    private String dragMessageBottom = "";

    DragItem(DragLayer dragLayer, View view, String tag, String placeTag, Object data,
             boolean returnAfterDrag, boolean hideOriginalView)
    {
        this.dragLayer = dragLayer;
        this.view = view;
        this.tag = tag;
        this.placeTag = placeTag;
        this.data = data;
        this.returnAfterDrag = returnAfterDrag;
        this.hideOriginalView = hideOriginalView;
    }

    public View getView()
    {
        return view;
    }

    /**
     * What is dragged, for example "CONTACT" or "ACTIVE_CALL".
     */
    public String getTag()
    {
        return tag;
    }

    /**
     * The place that registered the view.
     */
    public String getPlaceTag()
    {
        return placeTag;
    }

    public Object getData()
    {
        return data;
    }

    void setData(Object data)
    {
        this.data = data;
    }

    public boolean isReturnAfterDrag()
    {
        return returnAfterDrag;
    }

    public boolean isHideOriginalView()
    {
        return hideOriginalView;
    }

    public String getDragMessageTop()
    {
        return dragMessageTop;
    }

    public void setDragMessageTop(String dragMessageTop)
    {
        this.dragMessageTop = dragMessageTop;
        dragLayer.invalidate();
    }

    public String getDragMessageBottom()
    {
        return dragMessageBottom;
    }

    public void setDragMessageBottom(String dragMessageBottom)
    {
        this.dragMessageBottom = dragMessageBottom;
        dragLayer.invalidate();
    }

    void clearDragMessages()
    {
        dragMessageTop = "";
        dragMessageBottom = "";
    }
}
