/*
 * Builds one low-key notification, suitable for a foreground service, on a silent channel named
 * after the app. The result is cached in the companion so later calls reuse it.
 */
package call.center.shared.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import call.center.shared.R

class GeneralNotification {
    companion object {
        /**
         * This is the notification id to pair with the cached notification.
         */
        const val ID = 2804
        private var mNotification: Notification? = null

        @RequiresApi(Build.VERSION_CODES.O)
        fun notification(context: Context): Notification {
            // Once built, the cached instance is returned, and the channel is not created again.
            if (mNotification != null) return mNotification!!
            val appName = context.getString(R.string.app_name)
            // The app name serves as both the channel id and its name. Minimum importance, no
            // vibration and no sound keep the notification silent.
            val channel = NotificationChannel(appName, appName, NotificationManager.IMPORTANCE_MIN).apply {
                lightColor = Color.WHITE
                enableVibration(false)
                setSound(null, null)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }
            val notificationService =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationService.createNotificationChannel(channel)
            // Built on the channel created just above, so its channel id always exists.
            mNotification = NotificationCompat.Builder(context, appName)
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentText(context.getString(R.string.general_notification_text))
                .setContentTitle(context.getString(R.string.app_name))
                .build()
            return mNotification!!
        }
    }
}
