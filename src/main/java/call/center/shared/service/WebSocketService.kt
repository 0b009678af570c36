/*
 * Runs a foreground Android service that keeps one OkHttp WebSocket open to the company directory,
 * controlled by intent actions sent from the static helpers in the companion. onStartCommand
 * promotes the service to the foreground, then passes each action to launchSocket, restartSocket,
 * stopSocket or the delayed stop. CompanyDirectoryWebSocket reports back through the restarter and
 * socket-callback interfaces, which update the shared connection flags and the stored directory
 * timestamp. A network-change subscription made in onCreate restarts the socket when connectivity
 * returns, and onDestroy disposes that subscription and closes the socket.
 */
package call.center.shared.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.content.ContextCompat

import call.center.shared.BaseCallCenterApp
import call.center.shared.di.Injector
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory

import center.call.contacts.managers.CompanyDirectoryWebSocket
import center.call.corev2.events.NetworkChangedBus
import center.call.corev2.utils.ActivityTaskUtil
import center.call.corev2.utils.NetworkUtil
import center.call.data.repository.company_directory.CompanyDirectoryRequests
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.repository.ICacheInteractor
import center.call.domain.repository.Preferences

import com.syranix.logger.LogLevel.INFO
import com.syranix.logger.LogWrapper

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class WebSocketService : Service(),
    CompanyDirectoryWebSocket.IRestarter,
    CompanyDirectoryWebSocket.ISocketCallBack {
    companion object {
        private const val RESTART_SOCKET = "RESTART_SOCKET"
        private const val STOP_SOCKET = "STOP_SOCKET"
        private const val START_SOCKET = "START_SOCKET"
        private const val STOP_SERVICE_WITH_DELAY = "STOP_SOCKET_WITH_DELAY"

        @Volatile
        private var isSocketConnecting = false
        @Volatile
        private var isSocketConnected = false
        /**
         * Written by launchSocket in the companion and by onDirectoryTimeStampChanged, and read
         * only when a START_SOCKET intent is handled. It is held in a static field, not passed as
         * an intent extra.
         */
        private var companyDirectoryTimeStamp: Long = 0

        /**
         * The timestamp is stored before the intent is sent, so onStartCommand can read it when it
         * handles START_SOCKET.
         */
        fun launchSocket(context: Context, directoryTimeStamp: Long) {
            companyDirectoryTimeStamp = directoryTimeStamp
            val intent =
                Intent(context, WebSocketService::class.java).setAction(START_SOCKET)
            ContextCompat.startForegroundService(context, intent)
        }


        fun stopSocket(context: Context) {
            val intent =
                Intent(context, WebSocketService::class.java).setAction(STOP_SOCKET)
            ContextCompat.startForegroundService(context, intent)
        }

        fun restartSocket(context: Context) {
            val intent =
                Intent(context, WebSocketService::class.java).setAction(RESTART_SOCKET)
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * Sends no action, so onStartCommand does not run; stopping the service leads to
         * onDestroy, which closes the socket.
         */
        fun stopService(context: Context) {
            LogWrapper.life_cicle(INFO, "[WebSocketService:stopService]", null)
            context.stopService(Intent(context, WebSocketService::class.java))
        }

        fun stopServiceDueToUiInactivity(context: Context) {
            val intent =
                Intent(context, WebSocketService::class.java).setAction(STOP_SERVICE_WITH_DELAY)
            ContextCompat.startForegroundService(context, intent)
        }

        fun checkSocketConnectionState(): Boolean = isSocketConnected
    }

    private var webSocket: WebSocket? = null
    private var networkStatus: Boolean = false
    private var networkDisposable: Disposable? = null

    @Inject
    lateinit var cacheInteractor: ICacheInteractor

    @Inject
    lateinit var companyDirectoryRequests: CompanyDirectoryRequests

    @Inject
    lateinit var contactsManager: DBContactManager

    @Inject
    lateinit var fileUtils: IFileUtils

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var accountsFactory: ContactsAccountsFactory

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var networkChangeBus: NetworkChangedBus

    @Inject
    lateinit var activityTaskUtil: ActivityTaskUtil

    /**
     * Injection runs in the constructor, so every lateinit field is set before onCreate uses
     * networkUtil and networkChangeBus.
     */
    init {
        Injector.component.inject(this)
    }

    /**
     * disconnectLock serialises scheduling and running the delayed stop, and
     * isServiceStopScheduled allows only one pending timer at a time.
     */
    private val disconnectLock = Object()
    private val networkChangeLock = Object()
    private var isServiceStopScheduled = false


    /**
     * Called by the socket wrapper and by the network subscription. cancel() drops the connection
     * at once, without a close handshake. The connection flags are left as they are here; they
     * change only through the socket callbacks and launchSocket.
     */
    override fun restartSocket() {
        cancelSocket()
        val account = accountsFactory.loadAccountByType("COMPANY_DIRECTORY") ?: return
        account.actions.synchronizeAccount()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * cancel() discards queued messages and closes the connection immediately, whereas stopSocket
     * sends close code 1000 (normal closure) and lets the peer acknowledge it.
     */
    private fun cancelSocket() = webSocket?.cancel()

    internal fun stopSocket() {
        webSocket?.close(1000, "close")
    }


    /**
     * runBlocking holds the calling thread until the launched job finishes. This gives the close
     * frame about 500 ms to go out before super.onDestroy runs.
     */
    override fun onDestroy() {
        runBlocking {
            LogWrapper.life_cicle(INFO, "[WebSocketService:onDestroy]", null)
            networkDisposable?.dispose()
            networkDisposable = null
            GlobalScope.launch {
                stopSocket()
                delay(500)
            }.join()
            LogWrapper.life_cicle(INFO, "[WebSocketService:onDestroy] ->  resources cleared", null)
        }
        super.onDestroy()
    }


    // Stops the service unless the app is visible in the foreground and the screen is unlocked.
    private fun disconnectServiceIfPossible() {
        LogWrapper.other(INFO, "[WebSocketService:disconnectServiceIfPossible] --> begin")
        // This runs on the timer thread after the 20 s delay, or directly from onTaskRemoved.
        synchronized(disconnectLock) {
            val needToCancelOperation =
                activityTaskUtil.isForeground() && !activityTaskUtil.isKeyguardLocked()
            LogWrapper.other(
                INFO,
                "[WebSocketService:disconnectServiceIfPossible] --> need to cancel operation: $needToCancelOperation"
            )
            if (!needToCancelOperation) {
                val context = BaseCallCenterApp.instance.baseContext
                stopService(context)
            }
            // The flag is cleared whether or not the service stopped, so a later inactivity
            // request can schedule a new timer.
            isServiceStopScheduled = false
        }
    }


    /**
     * A later START_SOCKET passes this latest timestamp to the new CompanyDirectoryWebSocket.
     */
    override fun onDirectoryTimeStampChanged(timeStamp: Long) {
        companyDirectoryTimeStamp = timeStamp
    }

    override fun onSocketConnect() {
        LogWrapper.other(INFO, "[WebSocketService:onSocketConnect", null)
        isSocketConnected = true
        isSocketConnecting = false
    }

    override fun onSocketDisconnect() {
        LogWrapper.other(INFO, "[WebSocketService:onSocketDisconnect", null)
        isSocketConnected = false
        isSocketConnecting = false
    }

    /**
     * Returns early without changing anything if there is no COMPANY_DIRECTORY account or a socket
     * is already connecting or connected. Otherwise it marks the socket as connecting before
     * building the request; onSocketConnect or onSocketDisconnect clears that mark later.
     */
    private fun launchSocket(timeStamp: Long) {
        val account = accountsFactory.loadAccountByType("COMPANY_DIRECTORY") ?: return
        if (isSocketConnecting || isSocketConnected) return
        isSocketConnecting = true
        // blockingFirst blocks the calling thread, the service's thread when called from
        // onStartCommand, until the preferences stream emits the API key.
        val apiKey = preferences.getApiKey().blockingFirst()
        val request =
            Request.Builder().addHeader("API-KEY", apiKey).addHeader("user-agent", "call.center")
                .url(companyDirectoryRequests.getSocketUrl()).build()
        // A new client is built on every launch, with a 20 s read timeout and a 20 s call timeout.
        val client = OkHttpClient.Builder().retryOnConnectionFailure(true)
            .readTimeout(20, TimeUnit.SECONDS).callTimeout(20, TimeUnit.SECONDS)
            .build()
        webSocket = client.newWebSocket(
            request,
            CompanyDirectoryWebSocket(
                restarter = this,
                socketCallback = this,
                cacheInteractor = cacheInteractor,
                contactsManager = contactsManager,
                fileUtils = fileUtils,
                accId = account.id,
                timestamp = timeStamp
            )
        )
        // The dispatcher accepts no new calls; the open socket keeps running.
        client.dispatcher.executorService.shutdown()
    }

    /**
     * A second request while a stop is pending only logs and returns. The timer runs on a
     * non-daemon thread and fires once after 20000 ms (20 s). Whether the service really stops is
     * decided only when the timer fires, in disconnectServiceIfPossible.
     */
    private fun stopServiceDueToUIInactivity() {
        synchronized(disconnectLock) {
            if (isServiceStopScheduled) {
                LogWrapper.other(INFO, "[WebSocketService:stopWithDelayIfAppIsUnActive]--> service stop is scheduled", null)
                return
            }
            LogWrapper.other(
                INFO,
                "[WebSocketService:stopWithDelayIfAppIsUnActive]--> delay 20 s ",
                null
            )
            isServiceStopScheduled = true
            Timer("DisconnectTimer", false).schedule(object : TimerTask() {
                override fun run() {
                    disconnectServiceIfPossible()
                }
            }, 20000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Seeding networkStatus with the current state means a first bus event that reports no
        // change is ignored.
        networkStatus = networkUtil.isNetworkConnected()
        networkDisposable = networkChangeBus.flowable()
            .flatMap {
                // The event's payload is ignored; connectivity is queried again for every event.
                Flowable.just(networkUtil.isNetworkConnected())
            }.subscribe({
                synchronized(networkChangeLock) {
                    // Only a change of state is acted on, and only a change to connected can lead
                    // to a restart; a change to disconnected is just recorded.
                    if (networkStatus == it) return@subscribe
                    networkStatus = it
                    if (it) {
                        LogWrapper.other(INFO, "[WebSocketService:networkChange]-> network is up")
                        if (isSocketConnected) return@subscribe
                        if (isSocketConnecting) return@subscribe
                        LogWrapper.other(
                            INFO,
                            "[WebSocketService:networkChange]-> network is up, socket reconnection"
                        )
                        restartSocket()
                    }
                }
            }, {
                // By RxJava's rules, an error ends the subscription, so no later network change is
                // seen after this handler runs.
                LogWrapper.other(INFO, "[WebSocketService:networkChange]-> socket restart failed")
            })
        LogWrapper.life_cicle(INFO, "[WebSocketService:onCreate]", null)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Android restarts a START_STICKY service with a null intent. In that case the service
        // stops itself right away instead of reconnecting.
        intent ?: let {
            LogWrapper.life_cicle(INFO, "[WebSocketService:onStartCommand] -> intent: null", null)
            stopSelf()
            return START_STICKY
        }
        LogWrapper.life_cicle(
            INFO,
            "[WebSocketService:onStartCommand] -> action: ${
                String.format(
                    "%s",
                    intent.action
                )
            }",
            null
        )
        // After startForegroundService, the service must call startForeground on Android O and
        // later. It does this on every command, using a fixed notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2804, GeneralNotification.notification(this))
        }
        // Any other action does nothing, but the service stays in the foreground.
        when (intent.action) {
            RESTART_SOCKET -> {
                restartSocket()
            }
            START_SOCKET -> {
                launchSocket(companyDirectoryTimeStamp)
            }
            STOP_SOCKET -> {
                stopSocket()
            }
            STOP_SERVICE_WITH_DELAY -> {
                stopServiceDueToUIInactivity()
            }
        }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // When the task is removed, the same foreground and lock check runs at once, without the
        // 20 s delay.
        disconnectServiceIfPossible()
        super.onTaskRemoved(rootIntent)
    }

}
