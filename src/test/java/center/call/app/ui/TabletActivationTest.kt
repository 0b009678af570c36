/*
 * Runs the tablet's activation and account screens against a local ApiServer that is closed by use
 * when the test ends. No configuration is saved first, so the account tile leads to activation;
 * the code is entered, and exactly two SIP lines must register. Call forwarding is then switched
 * on and checked with calls from RemoteParty, first without a number and then with one. Last, the
 * About dialog must show the changelog fetched once from the server, and its support page must
 * start a mail with attachments.
 */
package center.call.app.ui

import android.widget.TextView
import apiserver.ApiServer
import call.center.shared.api.ServiceRun
import call.center.shared.api.ServiceRun.await
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.authorization.success.SuccessActivity
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.activity.AboutFragment
import center.call.domain.entity.SipAccountStatus
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import call.center.shared.mvp.about.SupportFragment
import android.widget.EditText
import center.call.app.ui.fragment.accountinfo.AccountDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.pjsip.pjsua2.RemoteParty
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import call.center.shared.R as SharedR

/**
 * The tablet's own entry points to the service: activation from the account tile of a
 * new user, call forwarding on the registered line, then the About dialog with the changelog and the support mail, against the API server stand-in.
 */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletActivationTest {

    @Test
    fun theAccountTileActivatesAndAboutShowsTheChangelog() = ApiServer.start().use { server ->
        val host = TabletHost()
        ServiceRun.reset()
        ServiceRun.grantPermissions()
        val main = host.start()
        // Runs the services that starting the main screen asked for.
        ServiceRun.runStartedServices()

        host.click(main.findViewById(R.id.containerUserAccount))
        // Robolectric keeps one list of started activities for the whole program
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.single { it.component?.className == AuthorizationActivity::class.java.name }
        val activation = Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup().get()
        ServiceRun.enterCode(activation, ApiServer.CODE)
        // The success screen is only seen as a started intent; it is never built.
        await { generateSequence { shadowOf(activation).nextStartedActivity }.firstOrNull { it.component?.className == SuccessActivity::class.java.name } }
        val lines = activation.presenter.sipLinesManager
        // Waits until the line list holds exactly two lines and every one is registered; a third
        // line or one unregistered line keeps it waiting.
        await(state = { lines.sipLines.map { it.name to it.status } }) {
            lines.sipLines.takeIf { all -> all.size == 2 && all.all { it.status == SipAccountStatus.Registered } }
        }
        val account = activation.presenter.accountManager
        assertEquals("Alice Baker", account.currentAccountBlocking!!.personName)
        main.onBackPressed() // the success screen's OK: back to the main screen
        host.idle()

        // forwarding chosen without a number lets a call ring; with a number the call is redirected there
        host.click(main.findViewById(R.id.containerUserAccount))
        // The details open by a fragment transaction, so the fragment's view is polled until it is
        // shown.
        val details = host.await { find<AccountDetailsFragment>(main.supportFragmentManager)?.view?.takeIf { it.isShown } }
        details.findViewById<View>(R.id.radio_call_forwarding)!!.performClick()
        // The account is read again on each poll until the radio button's choice has been stored.
        await { account.currentAccountBlocking!!.takeIf { it.autoForwardingEnabled } }
        // runCatching turns a throwing callIn into null, so a failed attempt is retried on the
        // next poll instead of ending the test.
        val first = await { runCatching { RemoteParty.callIn("1001", "5550199") }.getOrNull() }
        await { CallCenterApp.instance().callManager.findFirstIncomingAndNotAnsweredCall() } // it rings
        // With forwarding on but no number, the first call must still be up and must not have been
        // transferred.
        assertTrue(!first.isEnded && first.transferTarget == null)
        first.hangup()
        details.findViewById<EditText>(R.id.etext_forwarding)!!.setText("5550177")
        // There is no save click: the typed number alone is expected to reach the stored account.
        await { account.currentAccountBlocking!!.takeIf { it.autoForwardingNumber == "5550177" } }
        val second = RemoteParty.callIn("1001", "5550198")
        // The state lambda exposes the end code while the wait for the second call to end is
        // running.
        await(state = { second.endCode }) { second.takeIf { it.isEnded } }
        assertEquals(302, second.endCode)
        // The assertion message is the target itself, so a failure shows the actual value.
        assertTrue(second.transferTarget, second.transferTarget.startsWith("<sip:5550177@"))
        host.back()

        host.click(main.findViewById(R.id.container_version))
        val about = host.awaitDialog<AboutFragment>()
        val changelog = "Calls on hold keep their line colour.\nThe company directory loads faster."
        fun shown() = about.view?.findViewById<TextView>(SharedR.id.tvNewVersionDescription)?.text?.toString()
        await(state = { shown() }) { shown()?.takeIf { it == changelog } }
        // Exactly one request for the changelog path is allowed, so the dialog fetching it twice
        // fails the test.
        assertEquals(1, server.requests.count { it.path == "/api/rest/mobile/latest_version_changelog" })

        // the support page mails the log files
        about.requireView().findViewById<ViewPager>(R.id.vp_about)!!.currentItem = 1
        host.idle()
        host.click(host.await { find<SupportFragment>(about.childFragmentManager)?.view?.findViewById<View>(SharedR.id.btnSupport) })
        // The support button starts a chooser, and the mail is the intent wrapped inside it;
        // single also fails if several choosers were started.
        val mail = generateSequence { shadowOf(main).nextStartedActivity }.single { it.action == Intent.ACTION_CHOOSER }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("feedback@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The mail must carry at least one attached stream.
        assertTrue(mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.isNotEmpty())
    }
}
