/*
 * Lays out four ActiveContactViews in a row and keeps them registered with a drag-and-drop host.
 * setCalls shows one view per call and registers it as draggable. When a dropListener is set,
 * setCalls also binds the contact and registers the view as a drop target. Views without a call
 * are hidden and unregistered. dragActivity and dropListener must be assigned before setCalls,
 * because views are registered only during that call.
 */
package center.call.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.view.ActiveContactView
import center.call.app.phone.databinding.ViewBacklogExpandedBinding
import center.call.domain.model.Call
import com.bradavan.fragmentdraganddrop.IDragActivity
import com.bradavan.fragmentdraganddrop.OnDropListener

class BacklogViewExpanded @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val v: ViewBacklogExpandedBinding
    private var contactViewArray: Array<ActiveContactView> = emptyArray()
    // Stays null until set from outside; while null, every drag and drop registration step is
    // skipped.
    var dragActivity: IDragActivity? = null
    // Defaults to the class's simple name and is passed as the place for every registration.
    var placeTag: String = Companion.TAG
    var dropListener: OnDropListener? = null

    init {
        v = ViewBacklogExpandedBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        contactViewArray = arrayOf(v.contact1,
                                   v.contact2,
                                   v.contact3,
                                   v.contact4)
    }

    // Hides and unregisters all four views without touching the show-backlog button.
    fun hideItems() {
        contactViewArray.forEach { elem ->
            elem.reset()
            elem.gone()
            dragActivity?.removeDraggableView(elem)
            dragActivity?.removeDropTarget(elem)
        }
    }

    fun setShowBacklogClickListener(listener: (View) -> Unit) {
        // The button is nullable in the binding, so where the layout has no button this does
        // nothing.
        v.btnShowBacklog?.setOnClickListener(listener)
    }

    fun setCalls(callList: List<Call>) {
        // Same indexed walk as in the collapsed view. Calls past the fourth are not shown, but
        // they still count toward the button check below.
        contactViewArray.fold(0) {index, element ->
            if (callList.size > index) {
                with(element) {
                    visible()
                    // Registration happens on every setCalls, so a view that keeps its call is
                    // registered again each time.
                    dragActivity?.addDraggableView(element, "ACTIVE_CALL", placeTag, null, true, false, null)
                    dropListener?.let { listener ->
                        setData(callList[index].contact)
                        setPriorityRank(1)
                        setDropTargetTag("CONTACT_VIEW  ")
                        setOnDropListener(listener)
                        dragActivity?.addDropTarget(element, placeTag)
                    }

                    setCall(callList[index], dragActivity)
                }
            } else {
                with(element) {
                    reset()
                    gone()
                    dragActivity?.removeDraggableView(element)
                    dragActivity?.removeDropTarget(element)
                }
            }

            index + 1
        }

        // The button appears only when there are at least two calls. With one call or none it is
        // hidden.
        if (callList.size < 2) {
            v.btnShowBacklog?.gone()
        } else {
            v.btnShowBacklog?.visible()
        }
    }

    companion object {
        val TAG = BacklogViewExpanded::class.java.simpleName
    }
}
