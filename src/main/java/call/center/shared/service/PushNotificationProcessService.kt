/*
 * Turns a push about an incoming call into a bounded wait for that call. actionCallStart packs the
 * notification into an intent, and onStartCommand routes it to processCallStart. For a new call
 * id, that method marks the push as received, connects the API manager, subscribes to the call bus
 * and starts SipService. The first matching event ends the wait, and a received call opens the
 * call activity. With no match within 20 seconds, SipService is stopped.
 */
package call.center.shared.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.di.AppComponent
import center.call.corev2.events.call.CallBus
import center.call.domain.model.CallNotification
import com.i.a.e_2
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import rx.Subscription

class PushNotificationProcessService : Service() {

    @Inject lateinit var callCenterApiManager: CallCenterApiManager
    @Inject lateinit var callBus: CallBus

    private var incomingCallSubscription: Subscription? = null
    /**
     * Holds ids of calls already handled. Ids are only added, so a repeated id is ignored for the
     * life of this service instance.
     */
    private val callIdSet: MutableSet<String?> = Collections.synchronizedSet(HashSet())

    override fun onCreate() {
        e_2.a("[PushNotificationProcessService:onCreate]")
        super.onCreate()

        AppComponent.instance().inject(this)
    }

    override fun onDestroy() {
        e_2.a("[PushNotificationProcessService:onDestroy]")
        // Drops any pending wait so its callbacks cannot run after the service is destroyed.
        incomingCallSubscription?.unsubscribe()

        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_CALL_START -> { processCallStart(intent!!) }
        }

        // The system does not recreate this service after killing it, so a push that was lost is
        // not replayed.
        return Service.START_NOT_STICKY
    }

    private fun processCallStart(intent: Intent) {
        val callNotification = intent.getSerializableExtra(EXTRA_CALL_NOTIFICATION) as CallNotification
        val id = callNotification.callId

        // Each call is handled only once, even if the push is delivered again
        if (!callIdSet.contains(id)) {
            e_2.a("[PushNotificationProcessService:processCallStart] -> callId: $id")

            callCenterApiManager.setPushReceived(true)

            callCenterApiManager.connect()

            // Only one wait is active at a time. A new call id cancels the earlier wait, including
            // its pending timeout.
            incomingCallSubscription?.unsubscribe()
            // take(1) ends the wait on the first matching event; if that event is CALL_FINISHED,
            // nothing is opened. Any error, not only the timeout, stops SipService.
            incomingCallSubscription = callBus.observeEvents()
                .filter(CallEventFilter.instance)
                .timeout(20, TimeUnit.SECONDS)
                .take(1)
                .subscribe({ callEvent ->
                    if (callEvent.type == CallBus.CALL_RECEIVED) {
                        e_2.a("[PushNotificationProcessService:processCallStart] -> call received: ${callEvent.call.number}")

                        Intent(this, BaseCallCenterApp.instance().callActivityClass())
                            .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("EXTRA_FROM_PUSH", true)
                                putExtra("EXTRA_CALL_NOTIFICATION_ID", callEvent.call.notificationId)
                            }
                            .also { intent ->
                                startActivity(intent)
                            }
                    }
                }, { error ->
                    if (error is TimeoutException) {
                        e_2.a("[PushNotificationProcessService:processCallStart] -> waiting for a call timeout")
                    }

                    SipService.stop(this)
                })

            SipService.start(this)

            // The id is recorded only after the wait is set up. A second push for the same call
            // then returns without touching the subscription.
            callIdSet.add(id)
        }
    }

    companion object {

        const val ACTION_CALL_START = "action-call-start"
        const val EXTRA_CALL_NOTIFICATION = "extra-call-notification"

        fun actionCallStart(context: Context, callNotification: CallNotification) {
            Intent(context, PushNotificationProcessService::class.java)
                .apply {
                    action = ACTION_CALL_START
                    putExtra(EXTRA_CALL_NOTIFICATION, callNotification)
                }
                .also { intent ->
                    context.startService(intent)
                }
        }
    }
}
