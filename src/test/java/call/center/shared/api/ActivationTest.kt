package call.center.shared.api

import android.view.View
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import call.center.shared.R
import call.center.shared.api.ServiceRun.await
import call.center.shared.mvp.authorization.success.SuccessActivity
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.domain.entity.SipAccountStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Activation with a code, from the status bar of the main screen, against the API server stand-in. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class ActivationTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aCodeActivatesTheDeviceAndItsLinesRegister() {
        val (_, activity) = ServiceRun.openActivation()
        ServiceRun.enterCode(activity, ApiServer.CODE)

        assertEquals(SuccessActivity::class.java.name, ServiceRun.nextActivity(activity).component!!.className)
        val lines = activity.presenter.sipLinesManager
        await(state = { lines.sipLines.map { it.name to it.status } }) { lines.sipLines.takeIf { all -> all.size == 2 && all.all { it.status == SipAccountStatus.Registered } } }
        assertEquals(listOf("Sales", "Support"), lines.sipLines.map { it.name })
        assertEquals("Alice Baker", activity.presenter.accountManager.currentAccountBlocking!!.personName)
        val completed = server.activation(ApiServer.ACCOUNT)
        assertTrue(completed.has("device_type") && completed.has("app_version"))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val (_, activity) = ServiceRun.openActivation()
        ServiceRun.enterCode(activity, "WXYZ-WXYZ-WXYZ-WXYZ")

        val error = activity.findViewById<TextView>(R.id.tvErrorMessage)!!
        await { error.takeIf { activity.findViewById<View>(R.id.loError)!!.visibility == View.VISIBLE } }
        assertEquals(activity.getString(R.string.error_authorization), error.text.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.etCode)!!.text.toString())
        assertNull(activity.presenter.accountManager.currentAccountBlocking)
    }

    @Test
    fun anUnknownKeyWipesTheAccount() {
        val (_, activity) = ServiceRun.activated()
        val lines = activity.presenter.sipLinesManager
        server.revokeKeys()

        ServiceRun.configUpdatePush(server)

        await(state = { lines.sipLines.map { it.name to it.status } }) { lines.sipLines.takeIf { it.isEmpty() } }
        assertNull(activity.presenter.accountManager.currentAccountBlocking)
    }
}
