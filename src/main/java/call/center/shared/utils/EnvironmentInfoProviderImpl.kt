/*
 * Supplies device and app details from Android APIs, and each getter computes its value again on
 * every read. Version name and code come from the package manager for this app's own package,
 * falling back to an empty string or 0 if the package is not found. The branch comes from the
 * application object, and the push token comes from Firebase Instance ID.
 */
package call.center.shared.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import call.center.shared.BaseCallCenterApp
import center.call.data.repository.environment.EnvironmentInfoProvider
import com.google.firebase.iid.FirebaseInstanceId
import javax.inject.Inject

class EnvironmentInfoProviderImpl
@Inject constructor(
    private val context: Context
) : EnvironmentInfoProvider {

    override val appBranch: String
        get() = (context.applicationContext as BaseCallCenterApp).branch

    override val appVersion: String
        get() {
            var appVersion = ""
            try {
                appVersion = context.packageManager
                    .getPackageInfo(context.packageName, 0).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appVersion
        }

    override val appVersionCode: Int
        get() {
            var appVersionCode = 0
            try {
                appVersionCode = context.packageManager
                    .getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appVersionCode
        }

    override val deviceType: String
        get() = Build.MANUFACTURER + " " + Build.MODEL

    override val osName: String
        get() = "Android " + Build.VERSION.RELEASE

    override val pushToken: String?
        get() = FirebaseInstanceId.getInstance().token

    override val apiVersion: Int
        get() = Companion.apiVersion

    companion object {
        private const val apiVersion = 3
    }
}
