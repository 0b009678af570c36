/*
 * Answers two questions about the device from system services: whether a process named exactly
 * after the given package is running at foreground importance, and whether the keyguard is locked.
 */
package center.call.corev2.utils

import android.app.ActivityManager
import android.app.KeyguardManager

class ActivityTaskUtil(
    private val activityManager: ActivityManager,
    private val keyguardManager: KeyguardManager,
    private val packageName: String
) {

    fun isForeground(): Boolean {
        // A null process list counts as not in the foreground.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false

        return runningAppProcesses.find { processInfo ->
            when {
                // Other processes of the same app, or this one at visible or service importance,
                // do not count.
                processInfo.processName == packageName && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND -> true
                else -> false
            }
        } != null
    }

    fun isKeyguardLocked(): Boolean {
        return keyguardManager.isKeyguardLocked
    }
}
