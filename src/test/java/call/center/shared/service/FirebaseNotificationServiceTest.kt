/*
 * Tests a call_end push with a Host application and a proxy SharedComponent whose inject call
 * fills the service's fields from TestCore's managers. Each push builds and creates a new service
 * and delivers one call_end message. The test then waits until the history holds finished calls,
 * checks the fields saved for a missed call, and counts the notifications posted.
 */
package call.center.shared.service

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import call.center.shared.BaseCallCenterApp
import call.center.shared.di.Injector
import call.center.shared.di.SharedAppModule
import call.center.shared.di.SharedComponent
import center.call.corev2.TestCore
import center.call.domain.model.Call
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A call_end push delivered to the service as the host does: created, injected, then the message. */
@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationServiceTest {

    /** The host's Application (CallCenterApp, not yet in the build) as the service reads it. */
    class Host : BaseCallCenterApp() {
        override val mainActivityClass: Class<out Activity> = FragmentActivity::class.java
        override val incomingCallActivityClass: Class<out Activity> = FragmentActivity::class.java
        override val pushActivityClass: Class<out Activity> = FragmentActivity::class.java
        override val branch = "Test"
        override val flavorBranch = "Test"
        /**
         * The activity classes above are only values the service may read; buildComponent throws
         * because Injector.component is set directly below.
         */
        override fun buildComponent(): SharedComponent = error("not used")
    }

    private val core = TestCore()
    private val m = core.m

    @Before
    fun host() {
        core.saveConfiguration() // with the device owner, the current account (7)
        // Set before any service is built, so that every push in the test sees this Host.
        BaseCallCenterApp.instance = Host()
        val notifications = m.provideNotificationsManager(m.provideDBNotificationsManager())
        val preferences = SharedAppModule().provideRxSharedPreferences(core.preferences)
        val tasks = m.provideActivityTaskUtil(m.provideContext())
        // the component's inject(FirebaseNotificationService), through the committed MembersInjector;
        // CallCenterApiManager (config_update only) stays out
        Injector.component = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedComponent::class.java)) { _, method, args ->
            val service = args?.singleOrNull() as? FirebaseNotificationService ?: error("not wired: $method")
            // The same preferences, notifications and task objects, made once in this setup, go to
            // every service built during the test.
            FirebaseNotificationService_MembersInjector.injectPreferences(service, preferences)
            FirebaseNotificationService_MembersInjector.injectNotificationsManager(service, notifications)
            FirebaseNotificationService_MembersInjector.injectContactsManager(service, core.contacts)
            FirebaseNotificationService_MembersInjector.injectSipLinesManager(service, core.sipLines)
            FirebaseNotificationService_MembersInjector.injectCallHistoryManager(service, core.history)
            FirebaseNotificationService_MembersInjector.injectActivityTaskUtil(service, tasks)
            FirebaseNotificationService_MembersInjector.injectAccountManager(service, core.accounts)
        } as SharedComponent
    }

    @After
    fun stop() = core.stop()

    /**
     * born_at has a half-second fraction, and device_sip_account_id is 11.
     */
    private fun push(callId: String, reason: String) {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        val data = """{"call_id":"$callId","from_user":"5550142","from_display_name":"Bob",""" +
            """"reason":"$reason","born_at":1700000000.5,"device_sip_account_id":11}"""
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("type" to "call_end", "data" to data)).build())
    }

    /**
     * blockingFirst takes only the first value of the history stream, so each call reads the
     * history as it is at that moment.
     */
    private fun finishedCalls() = core.history.getAllFinishedCalls().blockingFirst()

    @Test
    fun aCallEndedBeforeAnswerIsSavedAsMissed() {
        // c1 and c2 end before an answer, c3 was answered, and c1 comes a second time. The
        // expected list [c1, c2] therefore also shows that c3 is not saved and that the repeated
        // c1 adds no row.
        push("c1", "legA_hangup")
        push("c2", "legB_all_failed")
        push("c3", "legB_answered")
        push("c1", "legA_hangup")

        // await repeats until the block returns non-null, that is, once two calls exist; sorting
        // by id puts c1 first.
        val calls = core.await { finishedCalls().takeIf { it.size >= 2 } }.sortedBy { it.callIdString }
        assertEquals(listOf("c1", "c2"), calls.map { it.callIdString })
        val call = calls.first()
        assertEquals(Call.TYPE_MISSED, call.callType)
        assertFalse(call.isViewed)
        assertEquals("5550142", call.number)
        // born_at 1700000000.5 seconds is saved as 1700000000000 milliseconds, so the half second
        // is dropped.
        assertEquals(1700000000000L, call.startTime)
        assertEquals(7, call.accountId)
        // device_sip_account_id 11 from the payload becomes sipLineId.
        assertEquals(11L, call.sipLineId)
        assertEquals(21, call.sipAccountId)
        assertEquals("1001", call.sipAccountName)

        val shown = shadowOf(core.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Two notifications are expected, as many as the calls saved.
        assertEquals(2, shown.size)
    }
}
