/*
 * Base for the app's MVP activities: subclasses can log a tag at INFO level and pass it to the
 * application's activity tracker.
 */
package call.center.shared.mvp.base

import call.center.shared.BaseCallCenterApp
import call.center.shared.mvp.androidx.MvpAppCompatActivity

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

abstract class BaseActivity : MvpAppCompatActivity() {
    protected fun trackActivity(activityTag: String) {
        LogWrapper.ui(LogLevel.INFO, "[BaseActivity:trackActivity] -> $activityTag")
        (application as BaseCallCenterApp).trackActivity(activityTag)
    }
}
