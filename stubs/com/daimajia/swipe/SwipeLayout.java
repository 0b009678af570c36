// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), written from this project's callers only; it is not the library's code.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose last child is the surface and whose other children are the actions under
 * it. Only the show mode is kept here (no swipe gesture): LayDown leaves the actions in place under
 * the surface, PullOut would pull them in beside it.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown,
        PullOut
    }

    private ShowMode mShowMode = ShowMode.PullOut;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode == null ? ShowMode.PullOut : mode;
        requestLayout();
    }
}
