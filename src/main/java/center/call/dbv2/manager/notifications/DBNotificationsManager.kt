/*
 * Persists call notifications in Realm and looks every row up by callId. Domain CallNotification
 * objects are converted to RealmCallNotification on save and back on read, with null sender fields
 * written as empty strings. Each public method opens the default Realm instance and closes it
 * through use. Saving runs a synchronous transaction, deleting submits an asynchronous one, and
 * reading needs none.
 */
package center.call.dbv2.manager.notifications

import center.call.domain.model.CallNotification
import center.call.realmmodels.RealmCallNotification
import io.realm.Realm

class DBNotificationsManager {
    companion object {
        val TAG: String = DBNotificationsManager::class.java.simpleName
    }
    /**
     * Returns null when the query found no row, so a missing callId makes getNotificationByCallId
     * return null rather than throw.
     */
    private fun createCallNotification(realmNot: RealmCallNotification?): CallNotification? {
        if (realmNot == null) {
            return null
        }
        return CallNotification(
            callId = realmNot.callId,
            fromUser = realmNot.fromUser,
            fromDisplayName = realmNot.fromDisplayName

        )
    }
    private fun createRealmCallNotification(callNotification: CallNotification): RealmCallNotification {
        val notification = RealmCallNotification()
        notification.callId = callNotification.callId
        // null values are stored as empty strings
        notification.fromUser = callNotification.fromUser ?: ""
        notification.fromDisplayName = callNotification.fromDisplayName ?: ""
        return notification
    }
    fun saveNotification(callNotification: CallNotification) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val realmCallNotification = createRealmCallNotification(callNotification)
                it.insertOrUpdate(realmCallNotification)
            }
        }
    }
    fun deleteNotificationWithCallId(callId: String) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync {
                // Delete a notification with the specified callId
                val notification = it.where(RealmCallNotification::class.java)
                    .equalTo("callId", callId)
                    .findFirst()
                // Does nothing when no row has this callId, and only the first matching row is
                // removed.
                notification?.deleteFromRealm()
            }
        }
    }

    fun getNotificationByCallId(callId: String): CallNotification? {
        Realm.getDefaultInstance().use { realm ->
            val realmCallNotification = realm.where(RealmCallNotification::class.java)
                .equalTo("callId", callId)

                .findFirst()
            // The mapping happens inside use, so the row's fields are read while the Realm
            // instance is still open.
            return createCallNotification(realmCallNotification)
        }
    }
}
