package call.center.ui.custom_radio

import android.view.View

/**
 * <p>Interface definition for a callback to be invoked when a radio button
 * is checked inside a radio group.</p>
 */
interface OnCheckedChangeListener {
    /**
     * <p>Called when the checked state of a radio button has changed. This call is initiated
     * by user or programmatically.</p>
     *
     * @param source the view whose checked state has changed
     * @param isChanged the new checked state
     */
    fun onCheckedChanged(source: View, isChanged: Boolean)
}
