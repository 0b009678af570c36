/*
 * Drives the core managers built by TestCore end to end. Each test saves a configuration, starts
 * SIP, then acts through CallManager, the history, contacts and notes, while RemoteParty answers
 * as registrar and far end. Results arrive on background threads, so assertions read them through
 * await. await runs the main looper and polls until a value appears. stop after each test shuts
 * SIP down and restores the registrar's 200 answer.
 */
package center.call.corev2

import center.call.domain.entity.DialingRewriteRule
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.corev2.data.account.AccountIdentityAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.RobolectricTestRunner

/** The core managers (TestCore) over the Realm and pjsua2 stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CoreManagersTest {

    private val core = TestCore()
    private val sipLineBus = core.sipLineBus
    private val sipLines = core.sipLines
    private val sip = core.sip
    private val contacts = core.contacts
    private val history = core.history
    private val notes = core.notes
    /**
     * A getter rather than a stored copy, so CallManager is built only when a test first reads it,
     * through TestCore's lazy property.
     */
    private val calls get() = core.calls

    private fun <T> await(value: () -> T?): T = core.await(value)
    /**
     * Takes only the first list the finished-calls stream emits, so it shows the history at that
     * moment; await repeats it until the list holds the call.
     */
    private fun finishedCalls() = history.getAllFinishedCalls().blockingFirst()

    @After
    fun stop() = core.stop()

    @Test
    fun aLineFromTheSavedConfigurationIsRegistered() {
        val events = sipLineBus.toFlowable().test()
        core.startRegistered()

        assertEquals(SipAccountStatus.Registered, sipLines.getSipLineById(11)!!.status)
        assertEquals(listOf(11L to true), events.values().map { it.id to it.isOnline })
    }

    @Test
    fun aRejectedLineIsNotRegistered() {
        // startRegistered cannot be used here, since it waits for the Registered state and would
        // time out; the configuration is saved and SIP started by hand instead.
        RemoteParty.setRegistrarAnswer(403)
        core.saveConfiguration()
        sip.startSip("Test", "1.16")

        // Skips the passing Unregistered and InProgress states, so the assertion sees the state
        // the 403 answer leads to.
        val status = await { sipLines.getSipLineById(11)?.status?.takeIf { it != SipAccountStatus.Unregistered && it != SipAccountStatus.InProgress } }
        assertEquals(SipAccountStatus.AuthorizationError, status)
        assertFalse(sipLines.isSipLineRegistered(11))
    }

    @Test
    fun anOutgoingCallIsRewrittenPlacedAndKeptInTheHistoryWithItsLine() {
        core.startRegistered(DialingRewriteRule(12, "00", "9", 5), DialingRewriteRule(11, "00", "+", 5))
        val sipLine = sipLines.getSipLineById(11)!!

        calls.makeCall("00 44 20 7946 0018", AccountIdentityAdapter(sipLine), sipLine.id)
        val remote = RemoteParty.dialed("+442079460018")
        assertNotNull(remote)
        remote!!.answer()
        // Hangs up only once the history's active call has reached state 1 after the answer.
        await { history.getAllActiveCallsBlocking().singleOrNull()?.takeIf { it.state == 1 } }
        remote.hangup()

        val call = await { finishedCalls().singleOrNull() }
        // The history keeps the number as typed minus its spaces, not the rewritten one; account
        // id 21 and name 1001 come from TestCore.line.
        assertEquals("00442079460018", call.number)
        assertEquals(Call.TYPE_OUTGOING, call.callType)
        assertEquals(11L, call.sipLineId)
        assertEquals(21, call.sipAccountId)
        assertEquals("1001", call.sipAccountName)
    }

    @Test
    fun aShortNumberIsNotRewritten() {
        core.startRegistered(DialingRewriteRule(11, "00", "+", 5))
        val sipLine = sipLines.getSipLineById(11)!!

        // The line-11 rule would turn 004 into +4, but the number is dialled unchanged.
        calls.makeCall("004", AccountIdentityAdapter(sipLine), sipLine.id)

        assertNotNull(RemoteParty.dialed("004"))
    }

    @Test
    fun anIncomingCallTheCallerGivesUpOnIsMissed() {
        core.startRegistered()
        val remote = RemoteParty.callIn("1001", "5550142")
        await { history.getAllActiveCallsBlocking().singleOrNull() }
        // The caller hangs up before anyone answers, and the record comes out missed and not
        // viewed.
        remote.hangup()

        val call = await { finishedCalls().singleOrNull() }
        assertEquals(Call.TYPE_MISSED, call.callType)
        assertFalse(call.isViewed)
        assertEquals("5550142", call.number)
        assertEquals(11L, call.sipLineId)
    }

    @Test
    fun anIncomingCallDeclinedHereIsNotMissed() {
        core.startRegistered()
        val remote = RemoteParty.callIn("1001", "5550142")
        await { history.getAllActiveCallsBlocking().singleOrNull() }
        // Declining here sends 603 to the caller, and the record stays an incoming call rather
        // than a missed one.
        calls.declineCall(calls.findFirstIncomingAndNotAnsweredCall()!!.id)

        val call = await { finishedCalls().singleOrNull() }
        assertEquals(603, remote.endCode)
        assertEquals(Call.TYPE_INCOMING, call.callType)
    }

    @Test
    fun notesAndAContactFoundByANumberInAnotherFormat() {
        // as the contacts import stores numbers (formatNumberForStorage)
        val dora = contacts.createContact("+15550100199", "Dora", 3)

        // Each lookup uses a different format of the stored number and must resolve to the same
        // contact.
        assertEquals(dora.id, contacts.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking("+1 (555) 010-0199").id)
        assertEquals(dora.id, contacts.getContactByPhoneNumber("1-555-010-0199").get().id)
        assertEquals(listOf("Dora"), contacts.getContactsByPhoneNumber("15550100199").map(Contact::name))

        notes.saveNewContactNote("call back", dora.id)
        notes.saveNewAccountNote("renew licence")

        // A new contact note starts not completed, and each list holds only its own kind of note.
        assertEquals(listOf("call back" to false), notes.getNotesForContact(dora.id).blockingFirst().map { it.text to it.isCompleted })
        assertEquals(listOf("renew licence"), notes.getNotesForAccount().blockingFirst().map { it.text })
    }
}
