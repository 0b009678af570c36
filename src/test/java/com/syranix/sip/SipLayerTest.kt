/*
 * Runs the SIP singletons SipCoreManager, SipAccountManager and SipCallManager against
 * RemoteParty, and records each listener callback as a string in events. Each test starts the
 * core, sets the listeners, registers one line and idles the main looper so the registration
 * callbacks arrive. stop tears the core down and restores the registrar's 200 answer, since the
 * singletons and RemoteParty keep their state between tests. Call assertions run without idling
 * the looper, so call callbacks arrive before the triggering call returns.
 */
package com.syranix.sip

import android.os.Looper
import com.syranix.sip.behavior.AccountRegistrationStateChangeListener
import com.syranix.sip.behavior.CallStateChangeListener
import com.syranix.sip.behavior.IAccountIdentity
import com.syranix.sip.behavior.ILogger
import com.syranix.sip.model.SipAccount
import com.syranix.sip.model.SipCall
import com.syranix.sip.wrapper.pjsip.SipAccountManager
import com.syranix.sip.wrapper.pjsip.SipCallManager
import com.syranix.sip.wrapper.pjsip.SipCoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SIP layer as center.call.corev2 drives it (SipManager starts the core, SipLinesManager
 * registers lines, CallManager places and answers calls), against the pjsua2 stand-in whose
 * RemoteParty plays the far end.
 */
@RunWith(RobolectricTestRunner::class)
class SipLayerTest {

    /**
     * Each entry is an event name followed by the account name or call number, such as registered
     * 1001 200 or calling 5551234.
     */
    private val events = mutableListOf<String>()
    /**
     * Holds the latest call handed to onIncomingCall, so a test can read its fields and id.
     */
    private var lastIncoming: SipCall? = null
    private val line = SipAccount("1001", "1001", "secret", "pbx.example.com", 5060, "line-1",
        false, null, null, null, "Ipv4")

    private val calls = object : CallStateChangeListener {
        override fun onIncomingCall(sipCall: SipCall) {
            lastIncoming = sipCall
            log("incoming", sipCall)
        }
        override fun onCallStart(sipCall: SipCall) = log("start", sipCall)
        override fun onCallEnd(sipCall: SipCall) = log("end", sipCall)
        override fun onCallHold(sipCall: SipCall) = log("hold", sipCall)
        override fun onCallResume(sipCall: SipCall) = log("resume", sipCall)
        override fun onCallMute(sipCall: SipCall) = log("mute", sipCall)
        override fun onCallUnmute(sipCall: SipCall) = log("unmute", sipCall)
        override fun onCallAnsweredElsewhere(sipCall: SipCall) = log("elsewhere", sipCall)
        override fun onCallJoinConference(sipCall: SipCall) = log("join", sipCall)
        override fun onCallLeaveConference(sipCall: SipCall) = log("leave", sipCall)
        override fun onStartCalling(sipCall: SipCall) = log("calling", sipCall)
        override fun onWaitingForAnswer(sipCall: SipCall) = log("waiting", sipCall)
    }

    private val registrations = object : AccountRegistrationStateChangeListener {
        override fun onAccountRegistered(account: IAccountIdentity, statusCode: Int, statusText: String) {
            events += "registered ${account.name} $statusCode"
        }
        override fun onAccountUnregistered(account: IAccountIdentity, statusCode: Int, statusText: String) {
            events += "unregistered ${account.name}"
        }
        override fun onRegistrationProgress(account: IAccountIdentity) {
            events += "progress ${account.name}"
        }
        override fun onRegistrationFailed(account: IAccountIdentity, statusCode: Int, statusText: String) {
            events += "failed ${account.name} $statusCode"
        }
    }

    private fun log(event: String, call: SipCall) {
        events += "$event ${call.number}"
    }

    /**
     * Getters fetch the process-wide instances, which is why each test must end in stop.
     */
    private val core get() = SipCoreManager.getInstance()
    private val accounts get() = SipAccountManager.getInstance()
    private val callManager get() = SipCallManager.getInstance()

    /**
     * Runs queued main-looper work; the registration tests call it before reading events.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startAndRegister() {
        val quiet = object : ILogger {
            override fun pjsip(level: Int, msg: String) {}
            override fun voip(level: Int, msg: String) {}
        }
        // startSip must report success first; the listeners are set before registerAccount so its
        // progress event is caught.
        assertTrue(core.startSip("call.center(Test) v1", 3, 30, 16000, listOf("10.0.0.53"), quiet))
        accounts.setOnAccountRegistrationStateChangeListener(registrations)
        callManager.setCallStateListener(calls)
        accounts.registerAccount(line)
        idle()
    }

    @After
    fun stop() {
        core.stopSip()
        RemoteParty.setRegistrarAnswer(200)
        idle()
    }

    @Test
    fun aLineRegisters() {
        // Progress is reported before the registrar's 200.
        assertEquals(listOf("progress 1001", "registered 1001 200"), events)
        assertTrue(accounts.isAccountRegistered(line))
    }

    @Test
    fun aRejectedRegistrationIsReportedAsFailed() {
        // Set before the second line registers, so only that registration meets the 403; events is
        // cleared so the first line's entries do not count.
        RemoteParty.setRegistrarAnswer(403)
        val other = SipAccount("1002", "1002", "wrong", "pbx.example.com", 5060, "line-2",
            true, null, null, null, "Ipv4")
        events.clear()
        accounts.registerAccount(other)
        idle()

        assertEquals(listOf("progress 1002", "failed 1002 403"), events)
        assertFalse(accounts.isAccountRegistered(other))
    }

    @Test
    fun anOutgoingCallIsConfirmedWhenAnsweredAndEndsOnHangup() {
        events.clear()
        callManager.callNumber("5551234", line)
        val remote = RemoteParty.dialed("5551234")!!
        // Ringing adds no event here; only calling and, after the answer, start are recorded.
        remote.ring()
        remote.answer()

        assertEquals(listOf("calling 5551234", "start 5551234"), events)
        assertTrue(remote.isAudioConnected)
        val call = callManager.activeCall!!
        assertEquals("5551234", call.number)

        // Hanging up locally ends the far end, sends onCallEnd and leaves no active call.
        callManager.hangupCall(call.id)
        assertTrue(remote.isEnded)
        assertEquals("end 5551234", events.last())
        assertNull(callManager.activeCall)
    }

    @Test
    fun aCallEndsWhenTheRemoteHangsUp() {
        callManager.callNumber("5551234", line)
        val remote = RemoteParty.dialed("5551234")!!
        remote.answer()
        // DTMF sent on the active call reaches the far end as the digit 7.
        callManager.sendDTMF('7')
        remote.hangup()

        assertEquals("7", remote.dtmf)
        assertEquals("end 5551234", events.last())
        assertNull(callManager.activeCall)
        // After the remote hangup the call is gone both as the active call and by number lookup.
        assertNull(callManager.getActiveCallForPhoneNumber("5551234"))
    }

    @Test
    fun anIncomingCallReachesTheListenerAndIsAnswered() {
        events.clear()
        // The extra header line sets the call's xOriginalCallId to the value after the colon,
        // q-42, and the third argument becomes the caller name.
        val remote = RemoteParty.callIn("1001", "5550000", "Ann", "X-Original-Call-Id: q-42")
        val incoming = lastIncoming!!
        assertEquals(listOf("incoming 5550000"), events)
        assertEquals(incoming.id, callManager.incomingNotAnsweredCall!!.id)
        assertEquals("Ann", incoming.name)
        assertEquals("q-42", incoming.xOriginalCallId)
        assertTrue(incoming.isIncoming)

        // Accepting connects the far end, moves the call from incomingNotAnsweredCall to
        // activeCall and reports start.
        callManager.acceptCall(incoming.id)

        assertTrue(remote.isConnected)
        assertEquals("start 5550000", events.last())
        assertNull(callManager.incomingNotAnsweredCall)
        assertEquals(incoming.id, callManager.activeCall!!.id)
    }

    @Test
    fun anIncomingCallCanBeDeclined() {
        val remote = RemoteParty.callIn("1001", "5550000")
        // Declining ends the far end with code 603 and clears the unanswered incoming call.
        callManager.declineCall(callManager.incomingNotAnsweredCall!!.id)

        assertTrue(remote.isEnded)
        assertEquals(603, remote.endCode)
        assertEquals("end 5550000", events.last())
        assertNull(callManager.incomingNotAnsweredCall)
    }

    @Test
    fun aCallIsHeldAndResumed() {
        callManager.callNumber("5551234", line)
        val remote = RemoteParty.dialed("5551234")!!
        remote.answer()
        val id = callManager.activeCall!!.id
        events.clear()

        // A held call is no longer the active call; unholding makes it active again under the same
        // id.
        callManager.holdCall(id)
        assertTrue(remote.isHeld)
        assertTrue(callManager.isCallOnHold(id))
        assertNull(callManager.activeCall)

        callManager.unholdCall(id)
        assertFalse(remote.isHeld)
        assertFalse(callManager.isCallOnHold(id))
        assertEquals(listOf("hold 5551234", "resume 5551234"), events)
        assertEquals(id, callManager.activeCall!!.id)
    }

    @Test
    fun noMoreThanFourCallsAtATime() {
        // The unanswered incoming call counts: with it and 101 to 103 there are four calls, so 104
        // is refused before anything is dialled or reported.
        RemoteParty.callIn("1001", "5550000")
        for (number in listOf("101", "102", "103")) {
            callManager.callNumber(number, line)
        }
        callManager.callNumber("104", line)

        assertNull(RemoteParty.dialed("104"))
        assertFalse(events.contains("calling 104"))

        // Once one call ends there is room again, and 104 is dialled.
        RemoteParty.dialed("101")!!.hangup()
        callManager.callNumber("104", line)
        assertNotNull(RemoteParty.dialed("104"))
    }
}
