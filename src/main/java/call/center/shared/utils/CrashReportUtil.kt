/*
 * Asks whether to send detailed reports, but only when preferences report a first start. Yes turns
 * the preference on, while No just closes the dialog and leaves it unchanged.
 */
package call.center.shared.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import call.center.shared.R
import center.call.domain.repository.Preferences

object CrashReportUtil {

    fun tryShowDialog(activity: Activity, preferences: Preferences) {
        if (!preferences.isFirstStart()) return

        AlertDialog
        .Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(R.string.detailed_reports_messagebox)
            .setPositiveButton(
                R.string.yes
            ) { dialog, _ ->
                preferences.setSendingDetailedReportsEnabled(true)
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.no
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
