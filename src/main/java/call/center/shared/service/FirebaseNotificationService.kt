/*
 * Handles incoming push messages and turns them into call-start, missed-call and
 * configuration-sync actions. Each message is routed by its "type" entry, and its "data" entry is
 * parsed as JSON. A call-start stores the notification and may start SipService from the push. A
 * call-end with a hangup or all-failed reason stores the notification, shows a missed-call
 * notification and writes a missed call to history. A config update compares timestamps and
 * resyncs. Dependencies are injected in onCreate, which must run before any message is handled.
 */
package call.center.shared.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.R
import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.notifications.NotificationsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.ActivityTaskUtil
import center.call.domain.model.Call
import center.call.domain.model.CallNotification
import center.call.domain.model.Contact
import center.call.domain.model.SipLine
import center.call.domain.repository.Preferences

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser

import javax.inject.Inject

class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * These lateinit fields stay unset until onCreate runs the injector, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var activityTaskUtil: ActivityTaskUtil
    @Inject
    lateinit var callCenterApiManager: CallCenterApiManager
    @Inject
    lateinit var callHistoryManager: CallHistoryManager
    @Inject
    lateinit var contactsManager: ContactsManager
    @Inject
    lateinit var notificationsManager: NotificationsManager
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var sipLinesManager: SipLinesManager

    /**
     * One Gson instance is shared by both call payload parsers.
     */
    private val gson: Gson = Gson()

    /**
     * Returns the notification saved earlier for the same call id, or null if none was saved.
     */
    private fun getCallNotificationById(callId: String): CallNotification? {
        return notificationsManager.getNotificationByCallId(callId)
    }

    // A notification is rejected only when its sip line is known and has the id -1.
    private fun isCallNotificationValid(callNotification: CallNotification): Boolean {
        val callSipLine = sipLinesManager.getSipLineById(callNotification.deviceSipAccountId)
        return !(callSipLine != null && callSipLine.id == -1L)
    }

    private fun processCallEndNotification(data: String?) {
        LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:processCallEndNotification] -> $data")
        val callNotification: CallNotification = gson.fromJson(data, CallNotification::class.java)
        if(!isCallNotificationValid(callNotification)) return

        // Only "legA_hangup" and "legB_all_failed" lead to a missed call; any other reason returns
        // before anything is saved or shown.
        if(callNotification.reason != REASON_HANGUP && callNotification.reason != REASON_ALL_FAILED){
            LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:processCallEndNotification] -> reason" +
                    ": ${callNotification.reason} , missed call notification is not needed")
            return
        }

        // Saved before anything else, so a call_start for this call id arriving later finds a
        // non-empty reason and is dropped in processCallStartNotification.
        notificationsManager.saveNotification(callNotification)

        // This is a blocking lookup, and it runs on the main thread because onMessageReceived
        // posts all processing there.
        val callContact: Contact = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(callNotification.fromUser)

        val callSipLine: SipLine? = sipLinesManager.getSipLineById(callNotification.deviceSipAccountId)

        // The notification is shown right away, while the history entry below is written only
        // after the account stream emits.
        showMissedCallNotification(callNotification, callContact.displayName)

        // firstOrError takes a single emission, and the filter drops an empty Optional, so no
        // missed call is recorded when there is no current account.
        accountManager.currentAccount.firstOrError().filter { it.isPresent }.subscribe { currentAccount ->
            try{
                // Falls back to -1 when the account exists but has no id.
                val accountId: Long = currentAccount.get()?.id ?: -1L
                // An unknown sip line gives an empty sip account name.
                val sipLineName: String = callSipLine?.username?:""
                saveMissedCall(callNotification, accountId, sipLineName)
            }catch (e: Exception){
                LogWrapper.other(LogLevel.ERROR,"[FirebaseNotificationService:processCallEndNotification] -> ${e.message}")
            }
        }

    }

    private fun processCallStartNotification(data: String?) {
        LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:processCallStartNotification] -> $data")

        val callNotification: CallNotification = gson.fromJson(data, CallNotification::class.java)
        if(!isCallNotificationValid(callNotification)) return

        // An earlier notification whose reason is non-empty means the end of this call was already
        // processed, so the start is ignored.
        val firstCallNotification = getCallNotificationById(callNotification.callId)

        if(firstCallNotification != null){
            val callIsTerminated = firstCallNotification.reason.isNotEmpty()
            if(callIsTerminated) return
        }

        notificationsManager.saveNotification(callNotification)

        showCallNotificationIfNotForeground()
    }

    private fun processConfigUpdateNotification(data: String?) {
        // Reads the "timestamp" field of the payload as a long.
        val jsonConfigTimestamp = JsonParser().parse(data).asJsonObject["timestamp"].asLong
        val localConfigTimestamp = preferences.getTimestamp().take(1).blockingFirst()
        // Any difference triggers a sync, including an older pushed value. For example, local 100
        // with pushed 105 syncs, and local 105 with pushed 105 does nothing.
        if ( localConfigTimestamp == null || localConfigTimestamp.toLong() != jsonConfigTimestamp)
            callCenterApiManager.syncConfiguration(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Must happen before any message is handled, because every handler reads injected fields.
        Injector.component.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:onMessageReceived] -> $data")
        // Processing is posted to the main looper, so onMessageReceived returns before it runs.
        // Types not listed in the when are ignored.
        Handler(Looper.getMainLooper()).post {
            when (data[KEY_TYPE]) {
                TYPE_CALL_START, TYPE_CC_CALL_START -> processCallStartNotification(data[KEY_DATA])
                TYPE_CALL_END -> processCallEndNotification(data[KEY_DATA])
                TYPE_CONFIG_UPDATE -> processConfigUpdateNotification(data[KEY_DATA])
            }
        }
    }

    private fun saveMissedCall(callNotificationData: CallNotification, accountId: Long, sipAccountName: String) {
        val sipLine = sipLinesManager.getSipLineById(callNotificationData.deviceSipAccountId)

        // bornAt is treated as seconds and scaled to milliseconds, so 1700000000 becomes
        // 1700000000000. The account id is narrowed to Int.
        val call = Call(
            contactID = 0,
            callIdString = callNotificationData.callId,
            accountId = accountId.toInt(),
            sipLineId = callNotificationData.deviceSipAccountId,
            sipAccountId = sipLine?.sipAccountId,
            sipAccountName = sipAccountName,
            callType = Call.TYPE_MISSED,
            startTime = callNotificationData.bornAt.toLong()*1000L,
            duration = 0L,
            number = callNotificationData.fromUser,
            isViewed = false,
            state = CallHistoryManager.STATE_FINISHED,
            name = callNotificationData.fromDisplayName
        )
        callHistoryManager.saveMissedCall(call)
    }

    private fun showCallNotificationIfNotForeground(){

        // A foreground app with a locked keyguard counts as not in the foreground.
        val appIsForeground = activityTaskUtil.isForeground() && !activityTaskUtil.isKeyguardLocked()

        val sipServiceIsReady = SipService.isReady()

        LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:showCallNotificationIfNotForeground] -> app is foreground: $appIsForeground ; sip service is ready: $sipServiceIsReady")

        if(appIsForeground) return

        if(sipServiceIsReady) return

        // Reached only when the app is not in the foreground and SipService is not ready.
        SipService.actionCallFromPushStarted(applicationContext)
    }

    private fun showMissedCallNotification(callNotification: CallNotification, contactName: String?) {
        LogWrapper.other(LogLevel.INFO,"[FirebaseNotificationService:showMissedCallNotification] -> contact name: $contactName")

        val pushActivityClass = BaseCallCenterApp.instance.pushActivityClass

        val intent = Intent(this, pushActivityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // An empty caller number becomes "Unknown", and that value is used both for the block
        // check and as the last title fallback.
        val callNumber = if (callNotification.fromUser.isNotEmpty()) callNotification.fromUser else DEFAULT_CALLER_ID

        // Blocked callers get no notification, but they still get the saved notification and the
        // history entry from processCallEndNotification.
        val isBlocked = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(callNumber).isBlocked
        if(isBlocked) return

        // Request code 0 and the same intent are used every time, so all missed-call notifications
        // share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Title falls back from the contact name to the caller's display name, then to the number.
        var title = contactName
        if(title.isNullOrEmpty()){
            title = if(callNotification.fromDisplayName.isNotEmpty()) callNotification.fromDisplayName else callNumber
        }

        // The channel with this id is not created here. On Android 8 and later it must already
        // exist, or the notification is not shown.
        val notification = NotificationCompat.Builder(this, "CallsNotificationChannelId")
                .setSmallIcon(R.mipmap.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText("Missed call")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id comes from the call id's hash, so repeated end pushes for one call replace a
        // single notification instead of stacking.
        notificationManager.notify(callNotification.callId.hashCode(), notification)
    }

    companion object {
        const val DEFAULT_CALLER_ID: String = "Unknown"

        /**
         * These keys and type values must match the entries in the push message data map.
         */
        const val KEY_TYPE: String = "type"
        const val KEY_DATA: String = "data"

        const val TYPE_CALL_START: String = "call_start"
        const val TYPE_CC_CALL_START: String = "cc_call_start"
        const val TYPE_CALL_END: String = "call_end"
        const val TYPE_CONFIG_UPDATE: String = "config_update"

        const val REASON_HANGUP = "legA_hangup"
        const val REASON_ALL_FAILED = "legB_all_failed"
    }
}
