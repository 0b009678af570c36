/*
 * Base application class that prepares the process at start-up: LeakCanary watching, file and
 * logcat logging, crash reports with the newest log file attached, an uncaught-exception hook,
 * dependency injection, statistics, screen-shape detection, Realm and a one-time preference setup.
 * Concrete subclasses supply the activity classes, the branch names and the injection component.
 * All of this happens in onCreate in a fixed order, because later steps read fields that earlier
 * steps fill.
 */
package call.center.shared

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import androidx.multidex.MultiDexApplication

import call.center.shared.di.Injector
import call.center.shared.di.SharedComponent
import call.center.shared.service.notifications.NotificationChannelsManager

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.action.ActionManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.notes.NotesManager
import center.call.corev2.data.notifications.NotificationsManager
import center.call.corev2.events.sip_line.SipLineBus
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager
import center.call.corev2.sip.SipManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.repository.ICompanyDirectoryInteractor
import center.call.domain.repository.Preferences
import center.call.statistics.StatisticsManager

import com.syranix.logger.CallCenterLogAdapter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.LogcatLogAdapter
import com.syranix.logger.PriorityLogAdapter
import com.syranix.logger.rx.RxErrorHandler
import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.microsoft.appcenter.crashes.model.ErrorReport
import com.orhanobut.logger.Logger
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

import io.realm.Realm

import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class BaseCallCenterApp : MultiDexApplication() {

    /**
     * instance is set before the LeakCanary analyzer-process check, but refWatcher is set only
     * after it, so reading refWatcher in the analyzer process throws.
     */
    companion object {
        lateinit var instance: BaseCallCenterApp
        lateinit var refWatcher: RefWatcher
    }

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var actionManager: ActionManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var companyDirectoryInteractor: ICompanyDirectoryInteractor

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    @Inject
    lateinit var sipManager: SipManager

    @Inject
    lateinit var sipLineBus: SipLineBus

    @Inject
    lateinit var notesManager: NotesManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var notificationsManager: NotificationsManager

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var notificationChannelsManager: NotificationChannelsManager

    lateinit var appComponent: SharedComponent

    /**
     * Holds whatever handler was installed before ours, so that uncaught exceptions are still
     * passed on to it.
     */
    private var defaultExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Logs the thread and message, then passes control to the earlier handler; if there was none,
     * nothing runs after the log line.
     */
    inner class CallCenterExceptionHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread?, e: Throwable?) {
            LogWrapper.life_cicle(LogLevel.INFO, "[CallCenterExceptionHandler:uncaughtException] -> Thread.name: ${t?.name}, Exeption: ${e?.message}")
            defaultExceptionHandler?.uncaughtException(t, e)
        }
    }

    //region ratio.
    private var ratio: Float = 0f
    /**
     * Stays false until checkScreenRatio runs in onCreate.
     */
    var isDeviceScreen3x4 = false
        private set
    private fun checkScreenRatio() {
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Dividing the short side by the long side makes the ratio the same in portrait and
        // landscape.
        ratio = min(width, height).toFloat() / max(width, height).toFloat()
        val threeFourRatio = 0.75f
        val threeFiveRatio = 0.6f
        val distanceToThreeFour = abs(threeFourRatio - ratio)
        val distanceToThreeFive = abs(threeFiveRatio - ratio)
        // The screen counts as 3:4 when its ratio is nearer 0.75 than 0.6, for example 1536x2048
        // gives 0.75 (true) and 1080x1920 gives 0.5625 (false). An exact tie at 0.675 gives false,
        // because the comparison is strict.
        isDeviceScreen3x4 = distanceToThreeFour < distanceToThreeFive
    }
    //endregion

    //region LogWrapper
    private val logAdapters = ArrayList<PriorityLogAdapter>()

    /**
     * The setter ignores an unchanged value and any value outside Log.VERBOSE..Log.ASSERT, so
     * setting 1 is dropped. An accepted value is pushed to each adapter, but the adapters are only
     * added in onCreate.
     */
    var logLevel: Int = Log.DEBUG
        set(value) {
            if (value != field) {
                if (value >= Log.VERBOSE && value <= Log.ASSERT) {
                    field = value
                    logAdapters.forEach {
                        it.logLevel = value
                    }
                }
            }
        }
    //endregion

    abstract val mainActivityClass: Class<out Activity>
    abstract val incomingCallActivityClass: Class<out Activity>
    abstract val pushActivityClass: Class<out Activity>
    abstract val branch: String
    abstract val flavorBranch: String

    /**
     * Runs its body only while the published flag is false. It turns on both features, sets the
     * flag and adds the company directory, so later starts skip all of it.
     */
    private fun resetCompanyDirectoryAndContactMethod() {

        if (!preferences.getIsCccmAndCompanyDirectoryPublished()) {
            preferences.setEnabledContactMethod(true)
            preferences.setEnabledCompanyDirectory(true)
            preferences.setIsCccmAndCompanyDirectoryPublished(true)

            companyDirectoryInteractor.tryAddCompanyDirectory()
        }
    }

    abstract fun buildComponent(): SharedComponent

    override fun onCreate() {
        super.onCreate()

        instance = this

        // In the analyzer process onCreate stops here, so nothing after this point is set up
        // there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }

        refWatcher = LeakCanary.install(this)

        val loggerPath = filesDir.absolutePath
        val baseLogAdapter = CallCenterLogAdapter(loggerPath)
        val logcatLogAdapter = LogcatLogAdapter()
        logAdapters.add(baseLogAdapter)
        logAdapters.add(logcatLogAdapter)

        // Both adapters are kept in logAdapters as well, so that later logLevel changes reach
        // them.
        Logger.addLogAdapter(baseLogAdapter)
        Logger.addLogAdapter(logcatLogAdapter)

        Crashes.setListener(object : AbstractCrashesListener() {
            override fun getErrorAttachments(report: ErrorReport?): Iterable<ErrorAttachmentLog> {
                // This preference is read when a crash is reported, by which time injection has
                // filled preferences.
                val enabledLoggerFeature = preferences.isSendingDetailedReportsEnabled()
                if (!enabledLoggerFeature) {
                    return emptyList()
                }

                // Attaches the last entry that listFiles returns for the "logger" folder. That
                // file is read in full into a buffer sized from its length.
                val loggerDirectory = File(filesDir, "logger")
                val logFile = loggerDirectory.listFiles().last()
                val buffer = ByteArray(logFile.length().toInt())
                DataInputStream(BufferedInputStream(FileInputStream(logFile))).use { input ->
                    input.readFully(buffer)
                }

                return listOf(
                    ErrorAttachmentLog.attachmentWithBinary(
                        buffer,
                        logFile.name,
                        "text/plain"
                    )
                )
            }
        })

        // Init rx error handler
        RxErrorHandler.init()

        // The current handler must be saved before it is replaced, or the chain in
        // CallCenterExceptionHandler would be lost.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CallCenterExceptionHandler())

        // Injection has to come before checkScreenRatio, the preference reset and the IP log,
        // since those read injected fields.
        appComponent = buildComponent()
        Injector.component = appComponent
        Injector.component.inject(this)

        // trackActivity depends on this Initialize call having run first.
        StatisticsManager.getInstance().Initialize(this, branch)

        checkScreenRatio()

        // Realm is initialised before the preference reset, which may add the company directory.
        Realm.init(this)
        resetCompanyDirectoryAndContactMethod()

        LogWrapper.life_cicle(LogLevel.INFO, "[BaseCallCenterApp:onCreate] -> app created")
        LogWrapper.app_info(
            LogLevel.INFO,
            "Current local IP address: ${networkUtil.getLocalIpAddress()}"
        )
    }

    /**
     * Forwards the screen tag to StatisticsManager, which onCreate initialised with branch.
     */
    fun trackActivity(activityTag: String) {
        StatisticsManager.getInstance().trackScreenActivity(activityTag)
    }
}
