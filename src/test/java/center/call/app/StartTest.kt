/*
 * Starts the program under the host runner twice: once with the runner's default qualifiers, as a
 * phone, and once as a large landscape tablet. Each run checks which main activity class comes up
 * and which fragments it shows. Both tests take the activity from the controller that
 * StartProgram.start() returns and pass it to assertShown, which walks the whole fragment tree.
 */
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

@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class StartTest {

    /**
     * Flattens the fragment tree depth first, each fragment before its children, so fragments
     * nested inside container fragments are found too. An empty list gives an empty result, which
     * ends the recursion.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** Each expected fragment is in place: added, with its view. */
    private fun assertShown(main: FragmentActivity, vararg expected: Class<out Fragment>) {
        // Only classes are compared, so the order in the tree and duplicate instances do not
        // matter. A fragment that is added but has no view does not count.
        val shown = fragments(main.supportFragmentManager.fragments).filter { it.isAdded && it.view != null }.map { it.javaClass }
        // The message names the missing class and lists every shown class, which tells a wrong
        // screen from a late one.
        expected.forEach { assertTrue("${it.simpleName} in $shown", it in shown) }
    }

    @Test
    fun phoneStartsOnItsMainScreen() {
        // The cast holds only if the main screen is a FragmentActivity, which assertShown needs
        // for its support fragment manager.
        val main = StartProgram.start().get() as FragmentActivity
        assertEquals(center.call.app.vp.main.MainActivity::class.java, main.javaClass)
        assertShown(main, StatusBarFragment::class.java, center.call.app.vp.home.HomeFragment::class.java,
            center.call.app.vp.call_area.CallAreaFragment::class.java, center.call.app.vp.contacts.ContactsFragment::class.java,
            center.call.app.vp.main.action_buttons.ActionButtonsFragment::class.java)
    }

    /**
     * These smallest-width 800dp landscape qualifiers make the program choose its tablet layouts.
     * Their activity and fragments are other classes with the same simple names as the phone ones,
     * so the assertions use fully qualified names.
     */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun tabletStartsOnItsMainScreen() {
        val main = StartProgram.start().get() as FragmentActivity
        assertEquals(center.call.app.ui.activity.MainActivity::class.java, main.javaClass)
        assertShown(main, center.call.app.ui.fragment.ActionButtonsFragment::class.java,
            center.call.app.ui.fragment.contacts.ContactsFragment::class.java,
            center.call.app.ui.fragment.actionarea.CallAreaFragment::class.java)
    }

}
