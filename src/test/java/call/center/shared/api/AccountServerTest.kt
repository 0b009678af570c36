package call.center.shared.api

import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import call.center.shared.api.ServiceRun.await
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.vp.main.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The owner's avatar and the About screen's changelog against the API server stand-in. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class AccountServerTest {

    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun anEditedAvatarIsUploadedAndSetOnTheOwner() {
        val (main, activation) = ServiceRun.activated()
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply { writeBytes(jpeg) }

        // what the avatar editor hands the main screen when the user accepts the picture
        (main as MainActivity).mainPresenter.processSavedImage(file)

        val account = activation.presenter.accountManager
        await { account.currentAccountBlocking?.takeIf { it.image == file.absolutePath } }
        assertArrayEquals(jpeg, server.picture(1))
        assertEquals("https://mapi.call.center/api/rest/mobile/pictures/1",
            server.configuration(ApiServer.ACCOUNT).getAsJsonObject("device_owner").get("image").asString)
    }

    @Test
    fun aboutShowsTheLatestChangelog() {
        val (main, _) = ServiceRun.activated()

        main.findViewById<View>(center.call.app.phone.R.id.loAppVersion)!!.performClick()

        val changelog = "Calls on hold keep their line colour.\nThe company directory loads faster."
        fun shown() = main.findViewById<TextView>(call.center.shared.R.id.tvNewVersionDescription)?.text?.toString()
        await(state = { shown() }) { shown()?.takeIf { it == changelog } }
        assertEquals(1, server.requests.count { it.path == "/api/rest/mobile/latest_version_changelog" })
    }
}
