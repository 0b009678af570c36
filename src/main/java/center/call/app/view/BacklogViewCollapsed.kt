/*
 * Stacks four ActiveContactElementSmall views vertically and fills them from a call list. setCalls
 * gives the first calls to the views in order and clears the views left over. Only the first four
 * calls can be shown.
 */
package center.call.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import center.call.app.phone.databinding.ViewBacklogCollapsedBinding
import center.call.domain.model.Call

class BacklogViewCollapsed @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val v: ViewBacklogCollapsedBinding
    private var contactViewArray: Array<ActiveContactElementSmall> = emptyArray()

    init {
        v = ViewBacklogCollapsedBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        contactViewArray = arrayOf(v.contact1,
                                   v.contact2,
                                   v.contact3,
                                   v.contact4)
    }

    fun setCalls(callList: List<Call>) {
        // fold carries the index through the views. With two calls, views 0 and 1 get calls 0 and
        // 1, and views 2 and 3 receive null and reset.
        contactViewArray.fold(0) {index, element ->
            if (callList.size > index) {
                element.setCall(callList[index])
            } else {
                element.setCall(null)
            }

            index + 1
        }
    }
}
