/*
 * Tests FirebaseNotificationService under the real application. Each push wraps a type and a data
 * entry in a RemoteMessage, calls onMessageReceived, then idles the main looper so that work
 * posted to it runs before the asserts. Before each test the IO scheduler becomes a TestScheduler
 * that is never advanced, so network work from the config sync stays queued; it is reset after
 * each test. The results are read from the SipService starts that the shadow application recorded
 * and from the sync's log lines.
 */
package call.center.shared.service

import android.app.ActivityManager
import android.os.Looper
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Pushes delivered as the host delivers them, to the service wired by the program (CallCenterApp). */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class FirebaseNotificationServiceAppTest {

    /**
     * A getter, so each use reads the application that Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun holdNetwork() {
        // the sync's request would go to the API host: its work stays queued
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
    }

    @After
    fun release() = RxJavaPlugins.reset()

    /**
     * Each call builds and creates a new service.
     */
    private fun service() = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()

    private fun FirebaseNotificationService.push(type: String, data: String) {
        onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("type" to type, "data" to data)).build())
        // Idling runs anything the service posted to the main thread before the test checks which
        // services were started.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A call_start payload with a fixed caller and born_at. Only the id changes between pushes,
     * and reason is empty unless given.
     */
    private fun call(id: String, reason: String = "") =
        """{"call_id":"$id","from_user":"5550142","reason":"$reason","born_at":1700000000,"device_sip_account_id":11}"""

    private fun startedSipAction(): String? {
        while (true) {
            // nextStartedService removes each start it returns, so earlier starts are used up.
            // Starts of other services are skipped, and null comes back once none are left.
            val started = shadowOf(app).nextStartedService ?: return null
            if (started.component?.className == SipService::class.java.name) return started.action
        }
    }

    /** The app's process at the given importance, as the host reports it. */
    private fun processImportance(importance: Int) {
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), arrayOf(app.packageName))
        process.importance = importance
        // Only this one process is listed, so the service sees exactly the importance that was
        // given.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    @Test
    fun aCallStartPushWakesTheSipServiceOfAnAppInTheBackground() {
        // A cached process counts as background, so both call_start and cc_call_start must start
        // SipService with ACTION_CALL_FROM_PUSH.
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        val service = service()
        service.push("call_start", call("c1"))
        assertEquals("ACTION_CALL_FROM_PUSH", startedSipAction())
        service.push("cc_call_start", call("c2"))
        assertEquals("ACTION_CALL_FROM_PUSH", startedSipAction())

        // on screen, the app's own SIP service takes the call
        processImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        service.push("call_start", call("c3"))
        assertNull(startedSipAction())
    }

    /**
     * Counts log lines from forced syncs; the tests compare counts before and after a push, so
     * earlier lines do not matter.
     */
    private fun syncsStarted() = ShadowLog.getLogs().count { it.msg.startsWith("[CallCenterApiManager.syncConfiguration] -> isForce: true") }

    @Test
    fun aConfigUpdatePushSyncsWhenItsTimestampDiffers() {
        val service = service()
        service.preferences.setTimestamp(1700000000)
        val before = syncsStarted()

        service.push("config_update", """{"timestamp":1700000000}""")
        // The pushed timestamp equals the stored 1700000000, so no sync starts; 1700000500 differs
        // and adds exactly one.
        assertEquals(before, syncsStarted())

        service.push("config_update", """{"timestamp":1700000500}""")
        assertEquals(before + 1, syncsStarted())
    }
}
