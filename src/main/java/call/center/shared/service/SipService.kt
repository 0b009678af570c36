/*
 * Keeps a SIP stack running inside an Android foreground service and stops the service once it is
 * no longer needed. onCreate injects dependencies, registers the telecom account, builds the call
 * notifications manager, registers the broadcast receivers and starts listening to the call bus.
 * The first start command that finds the service not ready spawns a thread that marks the device
 * online, starts the periodic configuration sync and then starts SIP; only after that does isReady
 * report true. When the UI stops or a call ends, a 20-second timer checks whether a call or a
 * foreground, unlocked UI remains, and stops the service if neither does. The companion's static
 * instance is set in onCreate and cleared in onDestroy.
 */
package call.center.shared.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import call.center.shared.BaseCallCenterApp
import call.center.shared.CallCenterApiManager
import call.center.shared.di.Injector
import call.center.shared.service.notifications.CallNotificationsManager
import call.center.shared.service.notifications.OverscreenNotificationManager
import call.center.shared.service.notifications.StatusBarNotificationsManager
import call.center.shared.telecom.CallCenterTelecomApi
import call.center.shared.telecom.TelecomApiConnectionsHolder
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.utils.Const
import call.center.shared.utils.KeyguardStateReceiver
import call.center.shared.utils.NetworkChangeReceiver
import call.center.shared.utils.ProximityManager

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.events.call.CallBus
import center.call.corev2.events.call.CallEvent
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.corev2.sip.SipManager
import center.call.corev2.utils.ActivityTaskUtil
import center.call.data.repository.environment.EnvironmentInfoProvider
import center.call.domain.repository.Preferences

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SipService : Service() {
    /**
     * Guards connectApplication against concurrent runs. It is set inside synchronized(this) and
     * cleared after startSip or in onDestroy.
     */
    @Volatile
    private var isServiceStarting: Boolean = false
    /**
     * Becomes true only after sipManager.startSip returns. onStartCommand and the companion's
     * isReady read it.
     */
    private var isServiceReady: Boolean = false
    /**
     * True while a delayed stop check is pending, so a second UI stop or call end does not start
     * another timer. It is read and written only under disconnectLock.
     */
    private var isServiceStopScheduled: Boolean = false
    private var syncSubscription: Disposable? = null
    private var getCallsSubscription: Disposable? = null
    /**
     * Null until onCreate builds it, so every use goes through a safe call.
     */
    private var callNotificationsManager: CallNotificationsManager? = null
    /**
     * Holds the action of the most recent start intent, which may be null.
     */
    private var lastActionUiStatus: String? = null
    /**
     * Serializes scheduling, running and cancelling of the delayed stop check together with
     * isServiceStopScheduled.
     */
    private val disconnectLock = Any()
    private var disconnectTimer: Timer? = null

    @Inject
    lateinit var activityTaskUtil: ActivityTaskUtil

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    @Inject
    lateinit var callCenterTelecomApi: CallCenterTelecomApi

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var apiManager: CallCenterApiManager

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var connectionHolderTelecomApi: TelecomApiConnectionsHolder

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var environmentInfoProvider: EnvironmentInfoProvider

    @Inject
    lateinit var keyguardStateReceiver: KeyguardStateReceiver

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var proximityManager: ProximityManager

    @Inject
    lateinit var sipLineColorFacade: SipLineColorUIFacade

    @Inject
    lateinit var sipManager: SipManager

    /**
     * Forwards screen on, screen off and user present broadcasts to the notifications manager.
     */
    private var lockScreenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            callNotificationsManager?.lockScreenEvents()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run first, because every lateinit field used below is filled here.
        Injector.component.inject(this)
        instance = this
        proximityManager.onResume()
        LogWrapper.life_cicle(LogLevel.INFO, "[SipService:onCreate]", null)
        callCenterTelecomApi.registerAccount()
        val statusBarNotificationsManager = StatusBarNotificationsManager(
            this,
            NotificationManagerCompat.from(this)
        )
        val overscreenNotificationManager = OverscreenNotificationManager(
            this, this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        )
        callNotificationsManager = CallNotificationsManager(
            this,
            callHistoryManager,
            callManager,
            contactsManager,
            callCenterAudioManager,
            statusBarNotificationsManager,
            overscreenNotificationManager,
            activityTaskUtil
        )
        // Each receiver registered here is unregistered in onDestroy, so the two lists must stay
        // paired.
        registerReceiver(this.networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registerReceiver(this.keyguardStateReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))

        val screenStateFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF)
        screenStateFilter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(this.lockScreenReceiver, screenStateFilter)

        subscribeToCallBus()
    }

    override fun onDestroy() {
        LogWrapper.life_cicle(LogLevel.INFO, "[SipService:onDestroy] -> called onDestroy")
        unregisterReceiver(networkChangeReceiver)
        unregisterReceiver(keyguardStateReceiver)
        unregisterReceiver(lockScreenReceiver)
        syncSubscription?.dispose()
        getCallsSubscription?.dispose()
        callNotificationsManager?.dispose()
        // Cancelling under the lock keeps a pending 20-second check from firing after teardown.
        synchronized(disconnectLock) {
            disconnectTimer?.cancel()
            disconnectTimer = null
        }
        sipManager.stopSip()
        // Clearing instance makes isReady false, so a later start call launches the service again.
        instance = null
        isServiceReady = false
        isServiceStarting = false
        stopForeground(true)
        LogWrapper.life_cicle(LogLevel.INFO, "[SipService:onDestroy] -> stop foreground called")
        callCenterTelecomApi.onDestroy()
        proximityManager.onPause()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system redelivers a sticky service with a null intent after killing it; the service
        // then stops instead of reconnecting.
        if (intent == null) {
            LogWrapper.life_cicle(LogLevel.INFO, "[SipService:onStartCommand] -> intent: null", null)
            stopSelf()
            return Service.START_STICKY
        } else {
            // On O and later, a service launched with startForegroundService must call
            // startForeground promptly. This runs for every non-null intent, including the first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(2804, GeneralNotification.notification(this));
            }
        }
        // let, not ?.let, so a null action is still logged, stored, and falls through to the no-op
        // branch.
        intent.action.let {
            LogWrapper.life_cicle(LogLevel.INFO, "[SipService:onStartCommand] -> action: $it", null)

            lastActionUiStatus = it
            when (it) {
                ACTION_UI_STARTED -> {
                    callNotificationsManager?.uiStarted(true)
                }
                ACTION_UI_STOPPED -> {
                    callNotificationsManager?.uiStarted(false)
                    stopWithDelayIfAppIsUnActive()
                }
                else -> { /* NOP */ }
            }
        }

        // Repeated start commands before SIP is ready each spawn a thread; the isServiceStarting
        // check in connectApplication drops all but the first.
        if (!isServiceReady) {
            val connectionThread = Thread { connectApplication() }
            connectionThread.start()
        }

        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Swiping the task away runs the stop check at once, without the 20-second delay.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        disconnectApplicationIfPossible()
        super.onTaskRemoved(rootIntent)
    }

    @SuppressLint("CheckResult")
    private fun connectApplication() {
        LogWrapper.other(LogLevel.INFO, "[SipService:connectApplication] -> isServiceStarting: $isServiceStarting", null)

        // The check and the set happen under one monitor, so two connection threads cannot both
        // pass.
        synchronized(this) {
            if (isServiceStarting) {
                return
            }

            isServiceStarting = true
        }

        // The result is ignored; only errors are printed.
        apiManager.putDeviceOnlineStatus(true).subscribe({
        }, { it.printStackTrace() })

        scheduleSync()

        // just(Unit) has no scheduler, so startSip runs synchronously on the connection thread
        // before the flag is cleared.
        Observable.just(Unit).subscribe {
            startSip()
            isServiceStarting = false
        }
    }

    @SuppressLint("CheckResult")
    private fun subscribeToCallBus() {
        LogWrapper.other(LogLevel.INFO, "[SipService:subscribeToCallBus] -> start subscription for calls")
        // Disposing first prevents duplicate handlers if this is ever called again.
        getCallsSubscription?.dispose()
        // The handler runs on the main thread, so the timer scheduling below is entered from
        // there.
        getCallsSubscription = callManager.callEventBus.callBus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callEventExecutor(it) }
    }

    private fun callEventExecutor(callEvent: CallEvent) {
        when (callEvent.eventType) {
            CallBus.CALL_END -> {
                LogWrapper.other(LogLevel.INFO, "[SipService:CallEventExecutor]--> call finished")
                stopWithDelayIfAppIsUnActive()
            }
            else -> { /* NOP */ }
        }
    }

    /**
     * Restarts the sync loop, dropping any earlier one. interval fires at once and then every
     * BASE_PING_FREQUENCY seconds on RxJava's computation scheduler. Each tick blocks that thread
     * on the first API key value, skips the tick when the key is empty, and otherwise posts
     * syncConfiguration to the main looper.
     */
    private fun scheduleSync() {
        LogWrapper.other(LogLevel.INFO, "[SipService:scheduleSync] ", null)
        syncSubscription?.let { it.dispose() }
        syncSubscription = Observable.interval(0, Const.BASE_PING_FREQUENCY.toLong(), TimeUnit.SECONDS)
            .subscribe({
                if (TextUtils.isEmpty(preferences.getApiKey().blockingFirst())) {
                    LogWrapper.other(LogLevel.DEBUG, "Synchronisation iteration error: token is invalid")
                } else {
                    LogWrapper.other(LogLevel.DEBUG, "Run synchronisation iteration")
                    Handler(Looper.getMainLooper()).post { apiManager.syncConfiguration() }
                }
            }, {
                LogWrapper.other(LogLevel.DEBUG, "Synchronisation iteration error")
                it.printStackTrace()
            })
    }

    private fun startSip() {
        var appVersion: String
        LogWrapper.other(LogLevel.INFO, "[SipService:startSip] ", null)
        try {
            // versionName can be null, so it is turned into an empty string. A missing package
            // also yields an empty version.
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = ""
        }

        val flavor = BaseCallCenterApp.instance.flavorBranch
        sipManager.startSip(flavor, appVersion)
        isServiceReady = true
    }

    private fun disconnectApplicationIfPossible() {
        LogWrapper.other(LogLevel.INFO, "[SipService:disconnectApplicationIfPossible] --> begin")
        synchronized(disconnectLock) {
            // Foreground counts only when the app is visible and the keyguard is unlocked. For
            // example, if the UI is open behind a locked screen and there are no calls, the
            // service is stopped.
            val isForeground = activityTaskUtil.isForeground() && !activityTaskUtil.isKeyguardLocked()
            LogWrapper.other(LogLevel.INFO, "[SipService:disconnectApplicationIfPossible] --> $isForeground")
            val haveCall = callManager.haveCalls()
            LogWrapper.other(
                LogLevel.INFO,
                "[SipService:disconnectApplicationIfPossible]--> haveCalls = %s , isForeground = %s".format(
                    haveCall,
                    isForeground
                ),
                null
            )

            if (haveCall || isForeground) {
                // NOP
            } else {
                // stopService leads to onDestroy, which releases SIP, receivers and subscriptions.
                stop(BaseCallCenterApp.instance.baseContext)
            }
            // Cleared whether or not a stop happened, so the next UI stop or call end can schedule
            // a fresh check.
            isServiceStopScheduled = false
        }
        // Only logs; runCatching here wraps no other work.
        runCatching {
            LogWrapper.other(LogLevel.INFO, "[SipService:disconnectApplicationIfPossible] -> catch")
        }
    }

    private fun stopWithDelayIfAppIsUnActive() {
        synchronized(disconnectLock) {
            if (isServiceStopScheduled) {
                LogWrapper.other(LogLevel.INFO, "[SipService:stopWithDelayIfAppIsUnActive]--> service stop is scheduled", null)
                return
            }
            // Example: the UI stops at t=0 s and a call ends at t=5 s. The second request sees the
            // flag and returns, so a single check runs at t=20 s.
            LogWrapper.other(LogLevel.INFO, "[SipService:stopWithDelayIfAppIsUnActive]--> delay 20 s ", null)
            isServiceStopScheduled = true
            disconnectTimer?.cancel()
            // A non-daemon timer. Its task cancels it after running, which ends its thread.
            val timer = Timer("DisconnectTimer", false)
            disconnectTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    disconnectApplicationIfPossible()
                    timer.cancel()
                }
            }, 20000L)
        }
        runCatching {
            LogWrapper.other(LogLevel.INFO, "[SipService:synchronized] -> catch")
        }
    }

    companion object {
        /**
         * Sends a plain start intent only when SIP is not ready. During connection, repeated calls
         * reach onStartCommand and are filtered there.
         */
        fun start(context: Context) {
            val isReady = isReady()
            LogWrapper.life_cicle(LogLevel.INFO, "[SipService:start], isReady: $isReady", null)
            if (!isReady) {
                ContextCompat.startForegroundService(context, Intent(context, SipService::class.java))
            }
        }

        fun stop(context: Context) {
            LogWrapper.life_cicle(LogLevel.INFO, "[SipService:stop]", null)
            val intent = Intent(context, SipService::class.java)
            context.stopService(intent)
        }

        fun actionUiStarted(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, SipService::class.java).setAction(ACTION_UI_STARTED))
        }

        /**
         * Neither this action nor ACTION_NETWORK_CHANGED has its own branch in onStartCommand.
         * They still force foreground and trigger connection when the service is not ready.
         */
        fun actionCallFromPushStarted(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, SipService::class.java).setAction(ACTION_CALL_FROM_PUSH))
        }

        fun actionUiStopped(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, SipService::class.java).setAction(ACTION_UI_STOPPED))
        }

        fun actionNetworkChangedStarted(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, SipService::class.java).setAction(ACTION_NETWORK_CHANGED))
        }

        /**
         * Throws rather than returning null when SIP is not ready yet, so callers get the instance
         * only after startSip has finished.
         */
        fun instance(): SipService? {
            if (!isReady()) {
                throw RuntimeException("SipService is not instantiated yet")
            }
            return instance
        }

        fun isReady(): Boolean {
            return instance?.isServiceReady ?: false
        }

        private var instance: SipService? = null

        private const val ACTION_UI_STARTED = "ACTION_UI_STARTED"
        private const val ACTION_UI_STOPPED = "ACTION_UI_STOPPED"
        private const val ACTION_CALL_FROM_PUSH = "ACTION_CALL_FROM_PUSH"
        private const val ACTION_NETWORK_CHANGED = "ACTION_NETWORK_CHANGED"

    }
}
