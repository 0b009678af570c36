/*
 * Runs the same call jobs as the phone tests, on the landscape tablet layouts set for the whole
 * class by its qualifiers, using the tablet's own resource ids and fragment classes. The tablet
 * differs in several ways: the call button is btnHangup, a call is transferred by dragging the
 * active call onto a contact, and recents are reached from a contact's details. Each test shares
 * one Calls helper, which is stopped after every test.
 */
package center.call.app.calls

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.view.ActiveContactView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.TABLET_LAND
import center.call.app.ui.fragment.DialpadFragment
import center.call.app.ui.fragment.contactinfo.ContactDetailsFragment
import center.call.app.ui.fragment.contactinfo.ContactRecentsFragment
import center.call.app.ui.fragment.recent_context_dialog.RecentContextPopupDialog
import center.call.app.vp.PhoneScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Calls placed, transferred and joined on the tablet screens, the SIP line registered. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class TabletCallsTest {
    private val c = Calls()

    @After
    fun stop() = c.stop()

    /**
     * As on the phone, the dialpad button toggles, so it is clicked only when no dialpad fragment
     * is shown.
     */
    private fun dialpad(): View {
        if (c.fragments().none { it is DialpadFragment && it.view?.isShown == true }) c.click(c.view(R.id.btnDialpad))
        return c.shown<DialpadFragment>().requireView()
    }

    private fun type(number: String) = number.forEach { c.click(dialpad().findViewWithTag<View>(it)) }

    private fun callArea() = c.view(R.id.call_droppable_area)

    private fun contact(name: String): View {
        c.click(c.view(R.id.btnAll))
        val list = c.view(R.id.rvContacts) as RecyclerView
        return c.view(name, list) { it.parent == list && name in c.texts(it) }
    }

    @Test
    fun theDialpadCallsTheTypedNumberAndACallWithNoNumberBringsBackTheLastOne() {
        c.start()
        type("5550101")
        // One button places and ends a call; here the far end hangs up instead, and the wait
        // checks that the program drops the call.
        c.click(c.view(R.id.btnHangup))
        c.answered("5550101").hangup()
        c.await("the call ended") { c.activeCalls().isEmpty() }

        // the mistake: call with nothing typed
        val number = dialpad().findViewById<EditText>(R.id.dialpad_numbers_etext)!!
        // Clearing the display makes the next click the "nothing typed" case. The same EditText is
        // then polled until the last number comes back.
        number.setText("")
        c.click(c.view(R.id.btnHangup))
        c.await("the last number back") { number.text.toString() == "5550101" }
        assertTrue(c.activeCalls().isEmpty())
    }

    @Test
    fun aContactIsCalledByDragOntoTheCallAreaFromItsDetailsAndFromItsRecents() {
        PhoneScreens.saveContact("Dora", "5550202")
        c.start()
        c.drag(contact("Dora"), callArea())
        c.answered("5550202").hangup()
        c.await("no call") { c.activeCalls().isEmpty() }

        // the contact's details: its number
        c.click(contact("Dora"))
        // The number row is found by shape rather than by id: it is a view with a click listener
        // that holds a phone number text view. Clicking it calls that number.
        c.click(c.view("number row", c.shown<ContactDetailsFragment>().requireView()) { it.hasOnClickListeners() && it.findViewById<View>(R.id.tvPhoneNumber) != null })
        c.answered("5550202").hangup()
        c.await("no call") { c.activeCalls().isEmpty() }

        // the contact's recents: a call's menu, call
        c.click(contact("Dora"))
        // A long press on the recent call opens a popup dialog. Its views live in the dialog's
        // window, not the activity's, so the lookup root is that window's decor view.
        c.view(R.id.cont) { c.shown<ContactRecentsFragment>().requireView() }.performLongClick()
        c.click(c.view(R.id.option_call) { c.shown<RecentContextPopupDialog>().requireDialog().window!!.decorView })
        c.answered("5550202")
    }

    @Test
    fun aCallDraggedOntoAContactIsTransferredToIt() {
        PhoneScreens.saveContact("Dora", "5550202")
        PhoneScreens.saveContact("Eve", "5550203")
        c.start()
        c.drag(contact("Dora"), callArea())
        val dora = c.answered("5550202")
        // Dragging the active call view onto another contact's tile transfers the call there, and
        // the far end records the target.
        c.drag(c.view("the active call") { it is ActiveContactView }, contact("Eve"))
        c.await("transferred") { dora.transferTarget != null }
        assertEquals("sip:5550203@127.0.0.1", dora.transferTarget)
    }

    /**
     * Unlike on the phone, closing the dialpad is just its button, with no wait for the dialpad
     * first.
     */
    @Test
    fun aContactDraggedOntoTheCallAreaDuringACallJoinsItInAConference() =
        c.conferenceByDrag(::contact, ::callArea, { type(it); c.click(c.view(R.id.btnAddContact)) }, { c.click(c.view(R.id.btnDialpad)) })
}
