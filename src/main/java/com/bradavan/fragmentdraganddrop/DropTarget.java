/*
 * Callback contract for something a dragged view can be dropped on. A tag and a priority rank
 * identify it, and it receives drag enter, over, exit and drop events, each carrying the drag
 * type, tag and payload.
 */
package com.bradavan.fragmentdraganddrop;

import android.view.View;

public interface DropTarget
{
	String getDropTargetTag();

	void setDropTargetTag(String tag);

	int getPriorityRank();

	void setPriorityRank(int priorityRank);

	/**
	 * Only this callback receives the x and y coordinates of the drop.
	 */
	boolean acceptDrop(View dragView, int x, int y, String dragType, String tag, Object data);

	void onDragEnter(View dragView, String dragType, String tag, Object data);

	void onDragExit(View dragView, String dragType, String tag, Object data);

	void onDragOver(View dragView, String dragType, String tag, Object data);

	void onDrop(View dragView, String dragType, String tag, Object draggedView);

	void setOnDropListener(OnDropListener onDropListener);

	// Optional user-provided data attached to the drop target.
	void setData(Object data);

	Object getData();
}
