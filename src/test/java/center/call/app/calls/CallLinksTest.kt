package center.call.app.calls

import android.content.Intent
import android.net.Uri
import android.os.Looper
import call.center.shared.mvp.call_intent.IntentActivity
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.ui.TABLET_LAND
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Links from other apps (callto:, call.center:dialpad, call, transfer) on the phone and the tablet. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class CallLinksTest {
    private val c = Calls()

    @After
    fun stop() = c.stop()

    /** Another app hands the link to the program; the main screen gets what the link activity opens. */
    private fun open(link: String) {
        val activity = Robolectric.buildActivity(IntentActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        var next: Intent? = null
        // the link activity may ask for permissions first; the user has granted them
        c.await("the main screen opened") { next = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == c.main.javaClass.name }; next != null }
        c.controller.newIntent(next!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun phone() = links()

    @Test
    @Config(qualifiers = TABLET_LAND)
    fun tablet() = links()

    private fun links() {
        c.start()
        open("call.center:dialpad?number=555-0111")
        c.await("the dialpad filled") { "5550111" in c.texts() }

        open("call.center:call?number=5550112")
        val far = c.answered("5550112")
        open("call.center:transfer?number=5550113")
        c.await("transferred") { far.transferTarget != null }
        assertEquals("sip:5550113@127.0.0.1", far.transferTarget)

        CallCenterApp.instance().preferences.setStartCallImmediately(true) // the integration setting
        open("callto:5550114")
        c.answered("5550114")

        // the mistake: a number too long
        open("callto:" + "1".repeat(51))
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        assertTrue(c.texts(error.window!!.decorView).contains(c.main.getString(call.center.shared.R.string.error_parse_uri)))
    }
}
