/*
 * Posts one ongoing status-bar notification that summarizes the active calls, and ties it to a
 * Service's foreground state. The title comes from getNotificationTitle, and tapping the
 * notification opens the app's push activity. Every post reuses the same id, so each show replaces
 * the previous notification rather than stacking a new one.
 */
package call.center.shared.service.notifications

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import call.center.shared.BaseCallCenterApp
import call.center.shared.R
import center.call.domain.model.Call

class StatusBarNotificationsManager(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) {

    /**
     * A fixed id lets notify, startForeground and cancel all act on the same notification.
     */
    private val notificationId = 1

    private fun createActiveCallsNotification(activeCalls: List<Call>): Notification {
        val notificationTitle = getNotificationTitle(activeCalls)
        val pushActivityClass = BaseCallCenterApp.instance.pushActivityClass
        val intent = Intent(context, pushActivityClass)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the activity to the top instead
        // of stacking a new one. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
        // and refreshes its extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        // setOngoing keeps the notification from being swiped away.
        return NotificationCompat.Builder(context, "CallsNotificationChannelId")
            .setSmallIcon(R.mipmap.notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setContentTitle(notificationTitle)
            .setContentText(context.getString(R.string.app_name))
            .setContentIntent(activity)
            .setAutoCancel(true)
            .setOngoing(true)
            .build()
    }

    fun cancelNotification(service: Service) {
        notificationManager.cancel(notificationId)
        // stopForeground(true) also removes the notification tied to the foreground state.
        service.stopForeground(true)
    }

    fun showNotification(callList: List<Call>, service: Service) {
        // An empty list only cancels the notification and leaves the service in the foreground.
        // cancelNotification does both steps.
        if (callList.isEmpty()) {
            notificationManager.cancel(notificationId)
            return
        }
        val notification = createActiveCallsNotification(callList)
        notificationManager.notify(notificationId, notification)
        // Passes the same id and object as notify, so the foreground service shows this
        // notification.
        service.startForeground(notificationId, notification)
    }

}
