package call.center.shared.api

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import call.center.shared.api.ServiceRun.await
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.vp.avatar_editor.AvatarEditorFragment
import center.call.app.vp.main.MainActivity
import call.center.shared.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import center.call.app.phone.R as PhoneR
import center.call.app.tablet.R as TabletR
import center.call.app.ui.TABLET_LAND
import center.call.app.ui.activity.MainActivity as TabletMainActivity
import android.widget.ListView
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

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
    fun anAvatarPickedAndAcceptedInTheEditorIsUploadedAndSetOnTheOwner() {
        val (main, activation) = ServiceRun.activated()
        val app = RuntimeEnvironment.getApplication()
        // what the user grants when the photo picker asks
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // the account's photo on its info screen (the call area shows the account's tile after its
        // delayed first look at the calls), then the gallery
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.findViewById<View>(PhoneR.id.ivUserPhoto)?.takeIf { it.isShown } }.performClick()
        await { main.findViewById<View>(PhoneR.id.ivAvatar)?.takeIf { it.isShown } }.performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.option_photo_library) }.performClick()
        val pick = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val editor = await { (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<AvatarEditorFragment>().firstOrNull()?.view }
        editor.findViewById<View>(PhoneR.id.ib_accept)!!.performClick()

        val account = activation.presenter.accountManager
        val image = await { account.currentAccountBlocking?.image?.takeIf { it.isNotEmpty() } }
        assertArrayEquals(File(image).readBytes(), server.picture(1))
        assertEquals("https://mapi.call.center/api/rest/mobile/pictures/1",
            server.configuration(ApiServer.ACCOUNT).getAsJsonObject("device_owner").get("image").asString)
    }

    @Test
    @Config(qualifiers = TABLET_LAND)
    fun onTheTabletTheAvatarPickedAndAcceptedInTheEditorIsUploaded() {
        val (main, activation) = ServiceRun.activated()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // the account tile opens the account's details; its photo offers the gallery first
        await { main.findViewById<View>(TabletR.id.containerUserAccount)?.takeIf { it.isShown } }.performClick()
        await { main.findViewById<View>(TabletR.id.account_detail_photo)?.takeIf { it.isShown } }.performClick()
        val menu = await { shadowOf(app).latestPopupWindow?.contentView?.let { firstList(it) } }
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, menu.adapter.getItemId(0))
        val pick = await { shadowOf(main).nextStartedActivityForResult }
        val picture = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val editor = await { (main as TabletMainActivity).supportFragmentManager.findFragmentByTag("AvatarEditorFragment")?.view }
        editor.findViewById<View>(TabletR.id.ib_accept)!!.performClick()

        val image = await { activation.presenter.accountManager.currentAccountBlocking?.image?.takeIf { it.isNotEmpty() } }
        assertArrayEquals(File(image).readBytes(), server.picture(1))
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

    private fun firstList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstList(view.getChildAt(it)) }
        else -> null
    }
}
