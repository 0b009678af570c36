/*
 * Makes a radio button a target of the drag-and-drop library. acceptDrop takes every drop.
 * onDragEnter and onDragExit run the shared grow and shrink animations, and onDrop forwards the
 * drop, together with this button, to the listener set through setOnDropListener. Tag, data and
 * priority rank are only stored and handed back unchanged, and the button itself never reads them.
 */
package call.center.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import call.center.shared.animation.Animations
import com.bradavan.fragmentdraganddrop.DropTarget
import com.bradavan.fragmentdraganddrop.OnDropListener

/**
 * A radio button that is also a drop target, like the droppable layouts: it grows while something
 * is dragged over it and passes drops to its listener.
 */
class DropRadioButton : AppCompatRadioButton, DropTarget {

    private var dropTargetTag: String? = null
    private var mDropListener: OnDropListener? = null
    /**
     * A payload of any type, null included, kept only for getData.
     */
    private var mData: Any? = null
    /**
     * Zero until setPriorityRank is called.
     */
    private var priorityRank: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * Accepts any drop, whatever the position, tags or drag info.
     */
    override fun acceptDrop(v: View, x: Int, y: Int, tag: String, placeTag: String, dragInfo: Any?): Boolean {
        return true
    }

    override fun onDragEnter(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        Animations.sizeUpAnimation(this)
    }

    /**
     * Returns the button to its normal size after the growth from onDragEnter.
     */
    override fun onDragExit(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        Animations.sizeToNormalAnimation(this)
    }

    override fun onDragOver(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        //do nothing
    }

    /**
     * With no listener set, the drop is ignored. Otherwise the listener gets this button as the
     * target, followed by the dragged view, the tags and the drag info.
     */
    override fun onDrop(v: View, tag: String, placeTag: String, dragInfo: Any?) {
        mDropListener?.onDrop(this, v, tag, placeTag, dragInfo)
    }

    override fun setOnDropListener(listener: OnDropListener) {
        mDropListener = listener
    }

    override fun getDropTargetTag(): String? {
        return dropTargetTag
    }

    override fun setDropTargetTag(tag: String?) {
        dropTargetTag = tag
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
