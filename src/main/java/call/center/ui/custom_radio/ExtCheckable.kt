/*
 * Extends Checkable with a listener slot that the default setter simply fills.
 */
package call.center.ui.custom_radio

import android.widget.Checkable

interface ExtCheckable : Checkable {
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mListener = listener
    }

    var mListener: OnCheckedChangeListener?
}
