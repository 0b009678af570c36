/*
 * Implements the drag library's DropTarget on a RelativeLayout: the library asks acceptDrop, then
 * calls enter, exit and drop, and the view answers with a size animation or by passing the drop
 * on. Its tag, data and priority rank are only stored and handed back; the view itself never reads
 * them.
 */
package call.center.shared.dragndrop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import call.center.shared.animation.Animations
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.OnDropListener

/**
 * A RelativeLayout that takes every drop. Unless setShowAnimation(false) was called, it grows on
 * drag enter and shrinks back on exit. Drops go to its listener.
 */
open class DroppableRelativeLayout : RelativeLayout, DropTarget {

    private var tag: String? = null
    /**
     * Null until setOnDropListener is called; a drop before that is silently dropped by the safe
     * call in onDrop.
     */
    private var mDropListener: OnDropListener? = null
    private var mData: Any? = null
    /**
     * Stays 0 until setPriorityRank is called.
     */
    private var priorityRank: Int = 0
    private var showAnimation: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Large areas (the whole call area, the dialpad) turn the size animation off.
     */
    fun setShowAnimation(showAnimation: Boolean) {
        this.showAnimation = showAnimation
    }

    override fun acceptDrop(v: View, x: Int, y: Int, tag: String, placeTag: String, dragInfo: Any?): Boolean {
        // The position, tags and drag info are not looked at.
        return true
    }

    override fun onDragEnter(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        if (showAnimation) {
            Animations.sizeUpAnimation(this)
        }
    }

    override fun onDragExit(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        if (showAnimation) {
            // The flag is read again here, so a view that grew on enter shrinks back only if the
            // flag is still on.
            Animations.sizeToNormalAnimation(this)
        }
    }

    /**
     * Hovering changes nothing; the size set on enter holds until exit.
     */
    override fun onDragOver(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        //do nothing
    }

    override fun onDrop(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        // The listener gets this layout as the target, followed by the dragged view, tags and info
        // unchanged.
        mDropListener?.onDrop(this, v, tag, placeTag, dragInfo)
    }

    override fun setOnDropListener(listener: OnDropListener) {
        mDropListener = listener
    }

    override fun getDropTargetTag(): String? {
        return tag
    }

    override fun setDropTargetTag(tag: String?) {
        this.tag = tag
    }

    override fun setData(data: Any?) {
        mData = data
    }

    override fun getData(): Any? {
        return mData
    }

    override fun setPriorityRank(priorityRank: Int) {
        this.priorityRank = priorityRank
    }

    override fun getPriorityRank(): Int {
        return priorityRank
    }
}
