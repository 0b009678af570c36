package center.call.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import call.center.shared.api.ServiceRun
import call.center.shared.mvp.call_intent.IntentActivity
import call.center.shared.mvp.status_bar.StatusBarFragment
import call.center.shared.service.SipService
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.SipAccountStatus
import center.call.domain.entity.VersionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tel: link handed to the program, in a JVM of its own: the SIP engine keeps process-wide state.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class TelLinkTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openLink(link: String): IntentActivity =
        Robolectric.buildActivity(IntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun telFillsTheDialpadOrCallsAsTheIntegrationSettingSays() {
        val start = StartProgram.start()
        val main = start.get()

        // by default a tel: link fills the dialpad of the main screen
        val fill = StartProgram.waitForNextActivity(openLink("tel:+1-555-0100"))
        assertEquals(main.javaClass.name, fill.component!!.className)
        start.newIntent(fill)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).any { it.contains("15550100") })

        // with calls started at once, the link calls through the default line
        val app = CallCenterApp.instance()
        app.preferences.setStartCallImmediately(true)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // the configuration from the server gives the device its line
        app.configuration.saveConfiguration(Configuration(
            timestamp = 1, lastAppVersion = "1.16",
            device = Device("Desk phone", true, VersionStatus.UpToDate, "uuid-1", true),
            deviceOwner = DeviceOwner(7, "Ann Operator", null, 1),
            deviceSipAccounts = listOf(DeviceSipAccount(
                id = 11, host = "127.0.0.1", port = "5060", username = "1001", password = "pw", protocol = "UDP",
                instanceId = "i11", sipAccountId = 21, enabled = true, priority = 1, proxyEnabled = false, name = "Office",
                keepData = false, fromUsername = null, fromDisplayName = null, sipProxyAddress = null)),
            dialingRewriteRules = emptyList(), logConfig = emptyList())).blockingAwait()
        runStartedServices()
        // the default line registers, and stays so for a second, before the link comes, however slow the machine
        val lines = openLink("call.center:dialpad?number=1").sipLinesManager
        val registered = System.currentTimeMillis() + 20_000
        var steadySince = Long.MAX_VALUE
        while (System.currentTimeMillis() < registered && System.currentTimeMillis() - steadySince < 1_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val ready = lines.sipLines.any { it.default && it.status == SipAccountStatus.Registered }
            steadySince = if (!ready) Long.MAX_VALUE else minOf(steadySince, System.currentTimeMillis())
            Thread.sleep(50)
        }
        val link = openLink("tel:+1-555-0101")
        val deadline = System.currentTimeMillis() + 20_000
        while (RemoteParty.dialed("+15550101") == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull("not dialled; lines ${lines.sipLines.map { "${it.default} ${it.status}" }}; log:\n${appLog()}",
            RemoteParty.dialed("+15550101"))
    }

    /** What the program logged of its lines and calls, to tell why a call was not made. */
    private fun appLog(): String = RuntimeEnvironment.getApplication().let { listOfNotNull(it.filesDir, it.getExternalFilesDir(null), it.cacheDir) }
        .flatMap { dir -> dir.walk().filter { it.isFile && it.name.endsWith(".log") }.toList() }
        .flatMap { it.readLines() }.filter { it.contains("call", true) || it.contains("line", true) }.takeLast(30).joinToString("\n")

    /** The host runs the services that the program asked to start, until the SIP service is ready. */
    private fun runStartedServices() {
        ServiceRun.runStartedServices()
        val deadline = System.currentTimeMillis() + 20_000
        while (!SipService.isReady() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }
}
