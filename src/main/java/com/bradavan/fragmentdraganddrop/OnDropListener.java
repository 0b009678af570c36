/*
 * Single callback that reports a completed drop with its target and payload.
 */
package com.bradavan.fragmentdraganddrop;

import android.view.View;

public interface OnDropListener
{
    void onDrop(DropTarget dropTarget, View dragView, String dragType, String tag, Object customParameter);
}
