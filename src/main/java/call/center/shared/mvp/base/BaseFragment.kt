/*
 * Base fragment that routes both onAttach overloads into one onAttachToContext hook, reports
 * fragment tags to the app-wide tracker, and hands every destroyed fragment to the leak watcher.
 */
package call.center.shared.mvp.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build

import call.center.shared.BaseCallCenterApp
import call.center.shared.mvp.androidx.MvpAppCompatFragment

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

abstract class BaseFragment : MvpAppCompatFragment() {
    protected open fun onAttachToContext(context: Context) {}

    @TargetApi(23)
    override fun onAttach(context: Context) {
        super.onAttach(context)

        onAttachToContext(context)
    }

    /**
     * Deprecated in API 23.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Below API 23 the hook fires from this overload; at 23 and above only onAttach(Context)
        // calls it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    protected fun isActivityAvailable(): Boolean {
        return activity != null && isAdded
    }

    protected fun trackFragment(fragmentTag: String) {
        LogWrapper.life_cicle(LogLevel.DEBUG, "[BaseFragment:trackFragment] -> $fragmentTag")
        // Fragments reach the same trackActivity call as activities, through the static app
        // instance rather than a cast.
        BaseCallCenterApp.instance.trackActivity(fragmentTag)
    }

    override fun onDestroy() {
        BaseCallCenterApp.refWatcher.watch(this)

        super.onDestroy()
    }

}
