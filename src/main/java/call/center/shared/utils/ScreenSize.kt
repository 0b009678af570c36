package call.center.shared.utils

import android.app.Activity
import android.util.DisplayMetrics

/**
 * The display size an app window can use, in pixels: the system bars that the display reserves
 * (such as the navigation bar) are left out.
 */
private fun Activity.usableDisplayMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics
}

fun getUsableHeight(activity: Activity): Int = activity.usableDisplayMetrics().heightPixels

fun Activity.getUsableWidth(): Int = usableDisplayMetrics().widthPixels
