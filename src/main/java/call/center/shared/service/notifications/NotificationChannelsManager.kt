/*
 * Registers a high-importance notification channel for calls on construction, with its name and
 * description from string resources.
 */
package call.center.shared.service.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import call.center.shared.R
import javax.inject.Inject

class NotificationChannelsManager @Inject constructor(private val context: Context) {

    companion object {
        /**
         * Identifier of that channel; notifications meant for it on API 26 and later must use this
         * value.
         */
        const val CallsNotificationChannelId = "CallsNotificationChannelId"
    }

    init {
        createCallsNotificationChannel()
    }

    private fun createCallsNotificationChannel() {
        // Notification channels exist only from Android O, so older devices need none and nothing
        // is done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val name: CharSequence = context.getString(R.string.notif_channel_name_calls)
        val description = context.getString(R.string.notif_channel_description_calls)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CallsNotificationChannelId, name, importance).apply {
            this.description = description
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
