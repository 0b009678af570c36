/*
 * Drives one overlay window that can show two independent parts: the details of a single call and
 * a status list of calls. The view is attached to the WindowManager lazily, on the first show call
 * for either part. The two shown flags record which parts are visible, and a hide call removes the
 * window only once the other part is hidden too. The click listener is forwarded straight to the
 * view.
 */
package call.center.shared.service.notifications

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import call.center.shared.view.OverscreenNotificationView
import center.call.domain.model.Call
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

class OverscreenNotificationManager(
    context: Context,
    private val windowManager: WindowManager
) {
    /**
     * The setter pushes the listener into the view, so it takes effect whether it is set before or
     * after the view is attached.
     */
    var overscreenClickListener: OverscreenNotificationView.OverscreenClickListener? = null
        set(value) {
            field = value
            overScreenView.overscreenClickListener = value
        }

    /**
     * Guards against attaching overScreenView twice; addView on a view that is already attached
     * would fail.
     */
    private var isViewOnScreen = false
    private var isCallInfoShown = false
    private var isCallStatusShown = false
    private val overScreenView: OverscreenNotificationView = OverscreenNotificationView(context)

    /**
     * Removes the window only if it is attached and the caller reports that the other part is also
     * hidden.
     */
    private fun checkAndCancel(check: Boolean) {
        if (isViewOnScreen && check) {
            this.cancel()
        }
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        // The overlay window type depends on the API level: TYPE_SYSTEM_ALERT below Android O and
        // TYPE_APPLICATION_OVERLAY from O onward.
        val mType: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }

        // Full width and content height. The flags let the overlay appear over the lock screen,
        // wake the screen and keep it on. FLAG_NOT_TOUCH_MODAL passes touches outside the overlay
        // to the windows below.
        val mParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            mType,
            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            PixelFormat.TRANSLUCENT
        )
        // Pins the overlay to the top-left corner with no offset.
        mParams.gravity = Gravity.TOP or Gravity.START
        mParams.x = 0
        mParams.y = 0

        return mParams
    }

    private fun ensureViewIsOnScreen() {
        LogWrapper.other(LogLevel.INFO, "[OverscreenNotificationManager:ensureViewIsOnScreen] -> isViewOnScreen = $isViewOnScreen")
        if (!isViewOnScreen) {
            windowManager.addView(overScreenView, this.createLayoutParams())
            LogWrapper.other(LogLevel.INFO, "[OverscreenNotificationManager:ensureViewIsOnScreen] -> add overScreenView to Window manager")
            isViewOnScreen = true
        }
    }

    /**
     * Leaves the info and status flags as they are, so later hide calls still use them to decide
     * on removal.
     */
    fun cancel() {
        windowManager.removeViewImmediate(overScreenView)
        isViewOnScreen = false
    }

    fun hideCallInfo() {
        overScreenView.setCall(null)
        isCallInfoShown = false
        // Example: if the status list is still shown, the check is false and the window stays.
        checkAndCancel(!isCallStatusShown)
    }

    fun hideCallsStatus() {
        overScreenView.hideCallStatus()
        isCallStatusShown = false
        checkAndCancel(!isCallInfoShown)
    }

    fun showCallInfo(call: Call) {
        // Attaches the window first, so the view is on screen before its content is set.
        ensureViewIsOnScreen()
        LogWrapper.other(LogLevel.INFO, "[OverscreenNotificationManager:showCallInfo] -> try to set call")

        overScreenView.setCall(call)
        isCallInfoShown = true
    }

    fun showCallsStatus(callList: List<Call>) {
        ensureViewIsOnScreen()
        overScreenView.showCallsStatus(callList)
        isCallStatusShown = true
    }

}
