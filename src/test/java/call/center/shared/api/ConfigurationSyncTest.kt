package call.center.shared.api

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import call.center.shared.R
import call.center.shared.api.ServiceRun.await
import call.center.shared.ui.dialog.SipLineStatusDialog
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.domain.entity.SipAccountStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The configuration sync and the SIP lines' state against the API server stand-in. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class ConfigurationSyncTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aLineChangedOnTheServerIsSyncedAndRegisteredAgain() {
        val (_, activation) = ServiceRun.activated()
        val lines = activation.presenter.sipLinesManager
        server.changeSipLine(ApiServer.ACCOUNT, 12, mapOf("port" to "5071", "name" to "Support desk"))

        ServiceRun.configUpdatePush(server)

        // await returns the first non-null value, so line is the matching line itself; the state
        // lambda only fills the timeout message.
        val line = await(state = { lines.getSipLineById(12) }) {
            lines.getSipLineById(12)?.takeIf { it.port == "5071" && it.status == SipAccountStatus.Registered }
        }
        assertEquals("Support desk", line.name)
        // The most recent configuration request is the sync that the push triggered.
        val sync = server.requests.last { it.path == "/api/rest/mobile/configuration" }
        // The header is looked up by its lowercase name, and the GMT suffix checks that the value
        // is an HTTP date.
        assertTrue(sync.headers.getValue("if-modified-since").endsWith("GMT"))
    }

    @Test
    fun aLineIsDisabledAndEnabledFromTheStatusBarDialog() {
        val (main, activation) = ServiceRun.activated()
        val lines = activation.presenter.sipLinesManager

        // Each call clicks the status button and idles the main looper so the fragment transaction
        // commits, then waits for the dialog by its tag.
        fun dialog(): SipLineStatusDialog {
            main.findViewById<View>(R.id.btnAccountStatus)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return await { (main as FragmentActivity).supportFragmentManager.findFragmentByTag("SipLineStatusDialog") as? SipLineStatusDialog }
        }

        dialog().requireView().findViewById<View>(R.id.containerLine1Status)!!.performClick()
        await { lines.getSipLineById(12)?.takeIf { !it.enabled && it.status == SipAccountStatus.Unregistered } }
        await(state = { server.lineReports(ApiServer.ACCOUNT, 12) }) {
            server.lineReports(ApiServer.ACCOUNT, 12)?.takeIf { !it.get("enabled").asBoolean }
        }
        // The server's stored configuration must show the disable too, checked on the second
        // device_sip_accounts entry.
        assertEquals(false, server.configuration(ApiServer.ACCOUNT).getAsJsonArray("device_sip_accounts")[1].asJsonObject.get("enabled").asBoolean)

        // The first dialog is dismissed so that a new one is opened to click the same row again,
        // which turns the line back on.
        dialog().dismiss()
        dialog().requireView().findViewById<View>(R.id.containerLine1Status)!!.performClick()
        await { lines.getSipLineById(12)?.takeIf { it.enabled && it.status == SipAccountStatus.Registered } }
        await { server.lineReports(ApiServer.ACCOUNT, 12)?.takeIf { it.get("enabled").asBoolean } }
    }
}
