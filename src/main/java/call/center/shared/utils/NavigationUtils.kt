/*
 * Opens any URI with an ACTION_VIEW intent started from the application instance, so it works
 * without an Activity.
 */
package call.center.shared.utils

import android.content.Intent
import android.net.Uri

import call.center.shared.BaseCallCenterApp

class NavigationUtils {
    companion object {
        fun browse(uri: String)  {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is required because the intent is started from a non-Activity context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse(uri)
                BaseCallCenterApp.instance.startActivity(intent)
            } catch (e: Exception) {
                // A failure, such as no app able to handle the URI, is only printed.
                System.out.print("($uri) browser opening exception: " + e.message)
            }
        }
    }
}
