/*
 * Drives the phone layouts through the shared Calls helper. Each test starts the program with its
 * line registered, then clicks, types and drags as a user does. It checks the outcome both by what
 * the far end RemoteParty sees and by the program's active calls. The private helpers here locate
 * the phone's own views by resource id, while Calls owns the waiting and the main activity. The
 * @After stop destroys the SIP service, so the process-wide engine is down before the next test
 * starts.
 */
package center.call.app.calls

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.PhoneScreens
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.person_info.contact_info.ContactInfoWidgetsFragment
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.app.vp.recents.RecentsListFragment
import call.center.shared.ui.dialog.NoPhoneNumberDialog
import center.call.dbv2.manager.contact.DBContactManager
import center.call.dbv2.manager.contact.DBContactsAccountsManager
import center.call.dbv2.manager.phone.DBPhoneNumberManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Calls placed, transferred and joined on the phone screens, the SIP line registered. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class PhoneCallsTest {
    /**
     * Each test gets a new helper; its start must run before any view lookup, because main and
     * controller are lateinit.
     */
    private val c = Calls()

    @After
    fun stop() = c.stop()

    /**
     * The dialpad button toggles the dialpad, so it is clicked only when no shown DialpadFragment
     * exists; calling this while the dialpad is open leaves it open.
     */
    private fun dialpad(): View {
        if (c.fragments().none { it is DialpadFragment && it.view?.isShown == true }) c.click(c.view(R.id.btnDialpad))
        return c.shown<DialpadFragment>().requireView()
    }

    /**
     * Each digit is clicked on the key whose tag equals that Char, so '5' clicks the view tagged
     * '5'. dialpad() runs for every digit, which reopens a dialpad that has closed.
     */
    private fun type(number: String) = number.forEach { c.click(dialpad().findViewWithTag<View>(it)) }

    private fun callArea() = c.view(R.id.dropAreaCall)

    /** The contact's tile in the list of all contacts. */
    private fun contact(name: String): View {
        // The All tab is chosen first so the list holds every contact. The tile is a direct child
        // of the RecyclerView whose texts contain the name, awaited until a row is bound.
        c.click(c.view(R.id.btnAll))
        val list = c.view(R.id.rvContacts) as RecyclerView
        return c.view(name, list) { it.parent == list && name in c.texts(it) }
    }

    @Test
    fun theDialpadCallsTheTypedNumberAndACallWithNoNumberBringsBackTheLastOne() {
        c.start()
        type("5550101")
        c.click(c.view(R.id.btnCall))
        val far = c.answered("5550101")
        // The same button places and ends a call. The wait that follows also requires that no
        // "Hang up" text remains on screen.
        c.click(c.view(R.id.btnCall)) // hang up
        c.await("the call ended") { far.isEnded && c.activeCalls().isEmpty() && "Hang up" !in c.texts() }

        // the mistake: call with nothing typed
        dialpad()
        // With an empty display, the call button places no call and instead puts the last dialled
        // number back, which the next two lines check.
        c.click(c.view(R.id.btnCall))
        c.await("the last number back") { dialpad().findViewById<EditText>(R.id.tvNumberDisplay)!!.text.toString() == "5550101" }
        assertTrue(c.activeCalls().isEmpty())
    }

    @Test
    fun aContactIsCalledFromRecentsByDragOntoTheCallAreaAndFromItsDetailsButNotWithoutANumber() {
        // The call history, a contact and a local contact with no numbers are all seeded before
        // start, so the lists hold them when the screens first load.
        PhoneScreens.saveContact("Dora", "5550202")
        PhoneScreens.saveCall("5550303", Call.TYPE_OUTGOING)
        DBContactManager(DBPhoneNumberManager(), IntArray(10) { it }).saveContactList(listOf(Contact(name = "Nobody", outerId = "l-Nobody")),
            DBContactsAccountsManager(DBContactManager(DBPhoneNumberManager(), IntArray(10) { it })).getLocalRealmContactsAccount()!!.id)
        c.start()
        // recents (of the own account): the call's menu, call
        c.click(c.view(R.id.ivUserPhoto))
        c.click(c.shown<RecentsDetailWidgetFragment>().requireView())
        c.view(R.id.containerRecentCall) { c.shown<RecentsListFragment>().requireView() }.performLongClick()
        c.click(c.view(R.id.option_call) { c.shown<RecentContextBottomDialog>().requireView() })
        c.answered("5550303").hangup()
        c.await("no call") { c.activeCalls().isEmpty() }

        c.drag(contact("Dora"), callArea())
        c.answered("5550202").hangup()
        c.await("no call") { c.activeCalls().isEmpty() }
        // the mistake: a contact with no number
        c.drag(contact("Nobody"), callArea())
        c.shown<NoPhoneNumberDialog>().dismiss()
        assertTrue(c.activeCalls().isEmpty())

        c.click(contact("Dora"))
        c.shown<ContactInfoWidgetsFragment>()
        // Only once the contact info is shown is btnCall looked up under the whole window.
        c.click(c.view(R.id.btnCall))
        c.answered("5550202")
    }

    @Test
    fun aCallDraggedOntoTheNumberTypedOnTheDialpadIsTransferredThere() {
        PhoneScreens.saveContact("Dora", "5550202")
        c.start()
        c.drag(contact("Dora"), callArea())
        val dora = c.answered("5550202")
        type("5550203")
        // the call, in the backlog beside the dialpad
        c.drag(c.view(R.id.contact1), c.view(R.id.loNumberDisplay))
        c.await("transferred") { dora.transferTarget != null }
        assertEquals("sip:5550203@127.0.0.1", dora.transferTarget)
    }

    /**
     * The shared scenario receives the phone's way of adding a contact (type the number, then tap
     * add-contact) and of closing the dialpad. Closing waits for the dialpad to be shown and then
     * toggles it off with its button.
     */
    @Test
    fun aContactDraggedOntoTheCallAreaDuringACallJoinsItInAConference() =
        c.conferenceByDrag(::contact, ::callArea, { type(it); c.click(c.view(R.id.btnAddContact)) }, { c.shown<DialpadFragment>(); c.click(c.view(R.id.btnDialpad)) })
}
