/*
 * Thin layer over DBNotificationsManager for saving, looking up and deleting call notifications,
 * keyed by call id.
 */
package center.call.corev2.data.notifications

import center.call.dbv2.manager.notifications.DBNotificationsManager
import center.call.domain.model.CallNotification

class NotificationsManager(private val dbNotificationsManager: DBNotificationsManager) {
    fun saveNotification(callNotification: CallNotification?) {
        // A null notification is silently dropped, so callers need not check first.
        if (callNotification == null) {
            return
        }
        dbNotificationsManager.saveNotification(callNotification)
    }

    fun getNotificationByCallId(callId: String): CallNotification? {
        return dbNotificationsManager.getNotificationByCallId(callId)
    }

    fun deleteNotification(notification: CallNotification) {
        // Deletion is keyed on the notification's callId, not on the object passed in.
        dbNotificationsManager.deleteNotificationWithCallId(notification.callId)
    }
}
