/*
 * Connects the SIP call engine to the rest of the app: it registers itself as the engine's call
 * state listener, turns each SipCall callback into a domain Call published on the call bus with
 * statistics, and passes user commands (dial, hold, mute, transfer, hang up) to the engine.
 * Incoming calls go through an ordered chain of checks (busy contact, blocked, auto-forwarding,
 * DND, smart DND) before they ring. The shared state is kept in fields: the current account, the
 * rewrite rules, the active-call list from call history, started call ids, and a map from dialed
 * to formatted numbers. The audio mode follows the counts of ringing and active calls in that
 * list.
 */
package center.call.corev2.sip

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.events.call.CallBus
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.media.CallRecordManager
import center.call.corev2.utils.formatNumberForCall
import center.call.domain.entity.DialingRewriteRule
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Account
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.SipLine
import center.call.domain.repository.DialingRewriteRuleRepository
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import com.syranix.sip.behavior.CallStateChangeListener
import com.syranix.sip.behavior.IAccountIdentity
import com.syranix.sip.behavior.ICallManager
import com.syranix.sip.model.SipCall
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Constructing the object does all the wiring, because init registers the listener and starts the
 * subscriptions, so no separate start call is needed.
 */
class CallManager(
    private val callBus: CallBus,
    private val callManager: ICallManager,
    private val sipLinesManager: SipLinesManager,
    private val accountManager: AccountManager,
    private val audioManager: CallCenterAudioManager,
    private val callHistoryManager: CallHistoryManager,
    private val contactsManager: ContactsManager,
    private val dialingRewriteRuleRepository: DialingRewriteRuleRepository,
    private val callRecordManager: CallRecordManager,
) : CallStateChangeListener {

    companion object {
        /**
         * isLimitReached compares the size of callList against this value; with 4 calls in the
         * list it returns true and emits 0 on errorPublisher.
         */
        const val MAX_ALLOWED_CALLS_COUNT = 4
        const val STATUS_CODE_DECLINE = 603
    }

    /**
     * Contains Ids of all started calls.
     * Incapsulates starts/resumes of calls.
     */
    private val startedCallsIds = HashSet<Int>()
    /**
     * Holds the sip-lines and active-calls subscriptions plus each one-shot subscription created
     * by holdUnhold and muteUnmute.
     */
    private val compositeSubscription = CompositeDisposable()
    /**
     * Latest current account, or null when the Optional is empty; until the first emission, every
     * account-based check in onIncomingCall and onCallStart sees null and is skipped.
     */
    private var account: Account? = null
    /**
     * Snapshot of the active calls from call history, replaced on the main thread on each
     * emission; it can lag behind engine callbacks.
     */
    private var callList: List<Call> = listOf()
    private var dialingRewriteRules: List<DialingRewriteRule> = emptyList()
    /**
     * Maps the number actually dialed (after rewriting) to the formatted number before rewriting,
     * so buildCallFromSipCall reports the formatted number; onCallEnd removes the entry keyed by
     * the engine's call number.
     */
    private val originalCallNumberMap = HashMap<String, String>()
    /**
     * Only one delayed hang-up timer exists at a time; starting a new one disposes the previous
     * one.
     */
    private var hangupAllSubscription: Disposable? = null

    /**
     * A BehaviorRelay replays the last error to new subscribers, so a screen that subscribes late
     * still sees a limit error pushed by isLimitReached.
     */
    val errorPublisher = BehaviorRelay.create<Any?>()

    /**
     * The listener is registered before the subscriptions deliver anything, so early callbacks run
     * with a null account, no rewrite rules and an empty callList.
     */
    init {
        callManager.setCallStateListener(this)
        subscribeToRewriteRules()
        subscribeToAccountChanges()
        subscribeToSipLines()
        subscribeToActiveCalls()
    }

    val callEventBus get() = callBus

    @SuppressLint("CheckResult")
    private fun subscribeToAccountChanges() {
        // The Disposable is not kept. throttleLast keeps only the last account value of each 150
        // ms window, so quick successive account switches collapse into one assignment.
        accountManager.currentAccount
            .throttleLast(150, TimeUnit.MILLISECONDS)
            .subscribe({ account = it.orElse(null) }, { RxErrorHandler.handleOnError(it) })
    }

    /**
     * The returned Disposable is ignored by init; each emission replaces the whole rule list, on
     * whatever thread the repository emits.
     */
    private fun subscribeToRewriteRules() = dialingRewriteRuleRepository.getDialingRules()
        .subscribe(
            { dialingRewriteRules = it },
            { RxErrorHandler.handleOnError(it) })

    private fun subscribeToSipLines() {
        // Every emission of the sip lines is checked on the main thread, the same thread that
        // replaces callList, so both read a consistent list.
        compositeSubscription.add(
            sipLinesManager.sipLinesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { sipLines ->
                        rejectCallsForUnregisteredSipLines(sipLines)
                    },
                    { RxErrorHandler.handleOnError(it) }
                )
        )
    }

    private fun rejectCallsForUnregisteredSipLines(sipLines: List<SipLine>) {
        // Only calls whose state is one of the listed codes are checked against line status; calls
        // in any other state are left alone.
        callList.forEach { call ->
            when (call.state) {
                1,
                2,
                3,
                4,
                6 -> checkRejectCall(call, sipLines)
            }
        }
    }

    /**
     * The rule is matched against the raw number but applied to the formatted one; with no
     * matching rule the formatted number is dialed unchanged.
     */
    private fun applyDialingRewriteRule(sipLineId: Long, number: String, originalNumber: String) =
        getDialingRewriteRule(sipLineId, number)?.apply(originalNumber) ?: originalNumber

    private fun buildCallFromSipCall(sipCall: SipCall): Call {
        LogWrapper.other(LogLevel.INFO, "[CallManager:buildCallFromSipCall] -> $sipCall")
        // When no line matches the account identity, sipLineId stays null and sipAccountId falls
        // back to 0, so later statistics lookups by account id find no line.
        val line = sipLinesManager.getSipLineByAccountIdentity(sipCall.accountIdentity)
        val call = Call()
        call.sipCallId = sipCall.id
        call.sipLineId = line?.id
        call.sipAccountId = line?.sipAccountId ?: 0
        call.startTime = sipCall.startTime
        // For calls placed through prepareForCall, the engine's number is the rewritten one, so
        // the map lookup restores the formatted number; other calls keep the engine's number.
        call.number = originalCallNumberMap[sipCall.number] ?: sipCall.number
        call.name = sipCall.name
        call.queueName = sipCall.queueName
        call.conferenceId = sipCall.conferenceID
        call.sipAccountName = sipCall.sipAccountName
        call.callIdString = sipCall.xOriginalCallId
        call.lastStatusCode = sipCall.lastStatusCode
        LogWrapper.other(LogLevel.INFO, "[CallManager:buildCallFromSipCall] -> $call")
        return call
    }

    private fun checkRejectCall(call: Call, sipLines: List<SipLine>) {
        // The hang-up happens only if the call's line appears in the list with a status other than
        // Registered or InProgress; a call whose line is missing from the list is not hung up.
        val line = sipLines.find { sipLine ->
            sipLine.id == call.sipLineId &&
                    sipLine.status != SipAccountStatus.Registered &&
                    sipLine.status != SipAccountStatus.InProgress
        }
        if (line != null) {
            // A call with no sipCallId is passed to the engine as id -1.
            callManager.hangupCall(call.sipCallId ?: -1)
        }
    }

    private fun declineCallDnd(sipCall: SipCall) {
        // Declines without saving any history record, unlike declineCallWithBusyState.
        callManager.declineBecauseTemporarilyUnavailable(sipCall.id)
    }

    private fun declineCallWithBusyState(sipCall: SipCall) {
        // The history record is built before the decline, while the engine still reports the
        // call's account identity, and is then saved as a missed call.
        val call = getRejectedCall(sipCall)
        callManager.declineBecauseTemporarilyUnavailable(sipCall.id)
        callHistoryManager.saveMissedCall(call)
    }

    private fun forwardIncomingCall(sipCall: SipCall) {
        // With no account loaded, the forwarding target passed to the engine is null.
        val autoForwardingNumber = account?.autoForwardingNumber
        val sipAccountName = sipCall.sipAccountName
        val sipAccountHost =
            sipLinesManager.getSipLineByAccountIdentity(sipCall.accountIdentity)?.host
        callManager.forwardCall(sipCall.id, autoForwardingNumber, sipAccountHost)
        pushEvent(CallBus.CALL_FORWARDED, sipCall)
    }

    private fun getDialingRewriteRule(sipLineId: Long, number: String) =
        dialingRewriteRules.asSequence()
            .filter { it.deviceSipAccountId == sipLineId && number.length >= it.minLength }
            .find { number.startsWith(it.startWith) }

    private fun getRejectedCall(sipCall: SipCall): Call {
        // The !! throws if no sip line matches the call's account identity, so this must only run
        // for calls on a known line.
        val sipLine = sipLinesManager.getSipLineByAccountIdentity(sipCall.accountIdentity)!!
        return Call(
            sipCallId = sipCall.id,
            callIdString = sipCall.xOriginalCallId,
            sipLineId = sipLine.id,
            sipAccountId = sipLine.sipAccountId,
            sipAccountName = sipCall.accountIdentity.name,
            state = CallHistoryManager.STATE_INCOMING,
            startTime = System.currentTimeMillis(),
            duration = 0,
            number = sipCall.number,
            accountId = account?.id?.toInt(),
            isRecordingNow = false,
            callType = 5,
            name = sipCall.name,
            conferenceId = -1
        )
    }

    private fun needBlock(sipCall: SipCall): Boolean {
        // Runs a blocking contact lookup on the caller's thread; onIncomingCall has already done
        // the same lookup once before calling this.
        val contact = contactsManager
            .getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(
                sipCall.number,
                sipCall.name
            )
        return contact.isBlocked
    }

    /**
     * Returns null for an empty number, or when the engine already has an active call to the
     * dialed number, so a second call to the same number is not placed. Callers dial only a
     * non-empty result.
     */
    private fun prepareForCall(number: String, sipLineId: Long): String? {
        if (TextUtils.isEmpty(number)) {
            return null
        }
        val formatedNumber = formatNumberForCall(number)
        val dialedNumber = applyDialingRewriteRule(sipLineId, number, formatedNumber)

        if (callManager.getActiveCallForPhoneNumber(dialedNumber) != null) {
            return null
        }

        originalCallNumberMap[dialedNumber] = formatedNumber
        return dialedNumber
    }

    private fun pushEvent(eventType: Int, sipCall: SipCall?) {
        LogWrapper.core(LogLevel.INFO, "[CallManager:pushEvent] -> eventType: $eventType, sipCall: $sipCall")
        // A null sipCall publishes nothing; otherwise the built Call is stamped with the current
        // account id before it goes to the bus and to statistics.
        sipCall?.let {
            val call = buildCallFromSipCall(sipCall)
            call.accountId = account?.id?.toInt()
            callBus.onCallEvent(eventType, call)
            trackCallEvent(call, eventType)
        }
    }

    private fun sendRinging(sipCall: SipCall) {
        callManager.sendRinging(sipCall.id)
    }

    private fun subscribeToActiveCalls() {
        compositeSubscription.add(
            callHistoryManager.getAllActiveCalls()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { calls ->
                        callList = calls
                        // Ringing mode is set first and can be overridden below. For example, with
                        // one ringing call and no active calls: ringing mode, then normal mode is
                        // skipped and Bluetooth stops. With one active and one ringing call,
                        // in-call mode wins and Bluetooth starts.
                        val ringingCount = calls.count { it.state == CallHistoryManager.STATE_WAITING_FOR_ANSWER }
                        if (ringingCount > 0) {
                            audioManager.modeInRinging()
                        }
                        val activeCount = calls.count {
                            it.state == CallHistoryManager.STATE_IN_CALL ||
                                it.state == CallHistoryManager.STATE_IN_HOLD ||
                                it.state == CallHistoryManager.STATE_IN_MUTE
                        }
                        // Normal mode is restored only when nothing is ringing and nothing is
                        // active.
                        if (activeCount == 0) {
                            if (ringingCount == 0) audioManager.modeNormal()
                            audioManager.stopBluetooth()
                        } else {
                            audioManager.modeInCall()
                            audioManager.startBluetooth()
                        }
                    },
                    { RxErrorHandler.handleOnError(it) }
                )
        )
    }

    private fun trackCallEvent(call: Call, eventType: Int) {
        // The line is matched by sipAccountId rather than line id; a Call built with the fallback
        // account id 0 usually finds no line, so nothing is tracked.
        val sipLine = sipLinesManager.sipLines.find { it.sipAccountId == call.sipAccountId }
        val event = when (eventType) {
            CallBus.INCOMING_CALL -> EventName.Received
            CallBus.CALL_START -> EventName.Started
            CallBus.CALL_END -> EventName.Terminated
            CallBus.CALL_MUTE -> EventName.MuteUnmute
            // Mute and unmute both map to the same MuteUnmute statistics event; other event types
            // are not tracked.
            CallBus.CALL_UNMUTE -> EventName.MuteUnmute
            else -> null
        }
        if (sipLine != null && event != null) {
            StatisticsManager.getInstance()
                .trackEvent(EventCategory.Call, event, sipLine.host)
        }
    }

    private fun trackCallEvent(sipCall: SipCall, eventName: EventName) {
        val sipLine = sipLinesManager.getSipLineByAccountIdentity(sipCall.accountIdentity)
        if (sipLine != null) {
            StatisticsManager.getInstance()
                .trackEvent(EventCategory.Call, eventName, sipLine.host)
        }
    }

    private fun trackConferenceEvent(eventName: EventName) {
        StatisticsManager.getInstance().trackEvent(EventCategory.Conference, eventName)
    }

    fun acceptIncomingCall(callId: Int) {
        callManager.acceptCall(callId)
    }

    fun addCallToActiveConference(callId: Int) {
        callManager.addToConference(callId)
    }

    fun addNewCallToActiveConference(number: String, sipLineId: Long, accIdentity: IAccountIdentity) {
        val dialedNumber = prepareForCall(number, sipLineId)
        if (!dialedNumber.isNullOrEmpty()) {
            callManager.addNewCallToConference(dialedNumber, accIdentity)
        }
    }

    fun declineCall(id: Int) {
        callManager.declineCall(id)
    }

    fun findFirstIncomingAndNotAnsweredCall() =
        callManager.incomingNotAnsweredCall

    fun hangupActiveCalls() {
        // A conference id of 0 or more is hung up as a whole; if there is no conference or
        // hangupConference returns false, only the active call is hung up. With no active call
        // nothing happens.
        val setHangup = callManager.activeCall?.conferenceID?.let { confId ->
            confId >= 0 && callManager.hangupConference(confId)
        } ?: false
        if (!setHangup) {
            callManager.activeCall?.id?.let { id -> callManager.hangupCall(id) }
        }
    }

    fun hangupAllCalls() {
        callManager.hangupAllCalls()
    }

    fun hangupAllCallsAfterTimeout() {
        hangupAllSubscription?.dispose()
        // Flowable.empty completes after the 8 second delay, and doOnComplete hangs up all calls
        // on the main thread. Calling this again restarts the countdown;
        // hangupAllCallsAfterTimeoutCancel stops it.
        hangupAllSubscription = Flowable.empty<Any>().delay(8, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { callManager.hangupAllCalls() }
            .subscribe({ }, { RxErrorHandler.handleOnError(it) })
    }

    fun hangupAllCallsAfterTimeoutCancel() {
        hangupAllSubscription?.dispose()
    }

    fun hangupCall(callId: Int) {
        callManager.hangupCall(callId)
    }

    fun haveActiveCall() =
        callManager.activeCall != null

    fun haveCallInRecord() =
        callList.any { it.isRecordingNow == true }

    /**
     * True if any call is tracked as started, or if call history still lists active calls.
     */
    fun haveCalls() =
        startedCallsIds.isNotEmpty() || callList.isNotEmpty()

    fun haveStartedCall() =
        startedCallsIds.isNotEmpty()

    fun holdActiveCalls() {
        // Uses the same conference-first pattern as hangupActiveCalls, falling back to holding the
        // single active call.
        val setHold = callManager.activeCall?.conferenceID?.let { confId ->
            confId >= 0 && callManager.holdConference(confId)
        } ?: false
        if (!setHold) {
            callManager.activeCall?.id?.let { id -> callManager.holdCall(id) }
        }
    }

    fun holdCall(callId: Int) {
        callManager.holdCall(callId)
    }

    fun holdUnhold() {
        // Acts as a toggle: with no active call it unholds the first held call, or its whole
        // conference when it has a conference id of 0 or more; otherwise it holds the active
        // calls. If no call is on hold yet, the one-shot subscription waits until the held list
        // first becomes non-empty.
        if (callManager.activeCall == null) {
            compositeSubscription.add(
                callHistoryManager.getCallsInHold()
                    .filter { it.isNotEmpty() }
                    .firstElement()
                    .subscribe {
                        val confId = it.first().conferenceId
                        if (confId != null && confId >= 0) {
                            unholdConference(confId)
                        } else {
                            it.first().sipCallId?.let { callId ->
                                unholdCall(callId)
                            }
                        }
                    }
            )
        } else {
            holdActiveCalls()
        }
    }

    fun isLimitReached() =
        (callList.size >= MAX_ALLOWED_CALLS_COUNT)
            .also {
                if (it) errorPublisher.accept(0)
            }

    fun makeCall(number: String, accIdentity: IAccountIdentity, sipLineId: Long) {
        // Calls for which prepareForCall returns null (empty number or duplicate) are dropped
        // silently.
        val dialedNumber = prepareForCall(number, sipLineId)
        if (!dialedNumber.isNullOrEmpty()) {
            callManager.callNumber(dialedNumber, accIdentity)
        }
    }

    fun muteActiveCalls() {
        // A conference id of 0 or more mutes the whole conference; otherwise only the single
        // active call is muted.
        val confId = callManager.activeCall?.conferenceID ?: -1
        if (confId >= 0) {
            callManager.muteConference(confId)
        } else {
            callManager.activeCall?.id?.let { id -> callManager.muteCall(id) }
        }
    }

    fun muteCall(callId: Int) {
        callManager.muteCall(callId)
    }

    fun muteUnmute() {
        // Mirrors holdUnhold, using the muted calls list and unmute calls in place of the held
        // ones.
        if (callManager.activeCall == null) {
            compositeSubscription.add(
                callHistoryManager.getCallsInMute()
                    .filter { it.isNotEmpty() }
                    .firstElement()
                    .subscribe {
                        val confId = it.first().conferenceId
                        if (confId != null && confId >= 0) {
                            unmuteConference(confId)
                        } else {
                            it.first().sipCallId?.let { callId ->
                                unmuteCall(callId)
                            }
                        }
                    }
            )
        } else {
            muteActiveCalls()
        }
    }

    override fun onCallAnsweredElsewhere(call: SipCall?) {
        // startedCallsIds holds only calls that are started and neither held, muted, ringing nor
        // ended: start, resume and unmute add an id, and every other callback removes it.
        call?.id?.let { startedCallsIds.remove(it) }
        pushEvent(CallBus.CALL_ANSWERED_ELSEWHERE, call)
        audioManager.stopPlayIncomingRing()
    }

    override fun onCallEnd(call: SipCall?) {
        call?.id?.let { startedCallsIds.remove(it) }
        // For outgoing calls placed through prepareForCall, the engine's number is the dialed key
        // of originalCallNumberMap, so this drops that mapping.
        call?.number?.let { originalCallNumberMap.remove(it) }

        val foundCallInHistory = callList.find { it.sipCallId == call?.id }

        // Matches the forwarding branch of onCallStart: an incoming call that was forwarded and
        // never reached history produces no end event, no recording finish and no ring stop.
        if (account?.autoForwardingEnabled == true && call?.isIncoming == true &&
            foundCallInHistory == null) {
            return
        }
        // A null call finishes the recording for id 0.
        callRecordManager.finishCallRecord(call?.id ?: 0)
        pushEvent(CallBus.CALL_END, call)
        audioManager.stopPlayIncomingRing()
    }

    override fun onCallHold(call: SipCall?) {
        call?.id?.let { startedCallsIds.remove(it) }
        pushEvent(CallBus.CALL_HOLD, call)
        // The recording is paused after the hold event is published, and started again through
        // onCallResume.
        callRecordManager.pauseCallRecord(call?.id ?: 0)
    }

    override fun onCallJoinConference(call: SipCall?) {
        pushEvent(CallBus.CALL_JOIN_CONFERENCE, call)
        call?.let {
            // Uses the callList snapshot: with more than one listed call this counts as joining,
            // otherwise as creating a conference.
            if (callList.size > 1) trackConferenceEvent(EventName.Join)
            else trackConferenceEvent(EventName.Create)
        }
    }

    override fun onCallLeaveConference(call: SipCall?) {
        pushEvent(CallBus.CALL_LEAVE_CONFERENCE, call)
        call?.let { trackConferenceEvent(EventName.Leave) }
    }

    override fun onCallMute(call: SipCall?) {
        call?.id?.let { startedCallsIds.remove(it) }
        pushEvent(CallBus.CALL_MUTE, call)
    }

    override fun onCallResume(call: SipCall?) {
        call?.id?.let { startedCallsIds.add(it) }
        pushEvent(CallBus.CALL_RESUME, call)
        // Posting to the main looper makes the recording start after this callback returns.
        Handler(Looper.getMainLooper()).post {
            callRecordManager.startCallRecord(call)
        }
    }

    override fun onCallStart(sipCall: SipCall?) {
        sipCall?.id?.let { startedCallsIds.add(it) }

        val foundCallInHistory = callList.find { it.sipCallId == sipCall?.id }

        // Forwards here only when auto-forwarding is on, the call is incoming and it is not in
        // history; unlike onIncomingCall, this path does not require a non-empty forwarding
        // number.
        if (account?.autoForwardingEnabled == true && sipCall?.isIncoming == true &&
            foundCallInHistory == null
        ) {
            forwardIncomingCall(sipCall)
            return
        }
        pushEvent(CallBus.CALL_START, sipCall)
        audioManager.stopPlayIncomingRing()
        // Marks all calls of the matched contact as viewed once the call starts.
        foundCallInHistory?.contactID?.let {
            callHistoryManager.makeAllCallsViewedForContact(it)
        }
        Handler(Looper.getMainLooper()).post {
            callRecordManager.startCallRecord(sipCall)
        }
    }

    override fun onCallUnmute(call: SipCall?) {
        call?.id?.let { startedCallsIds.add(it) }
        pushEvent(CallBus.CALL_UNMUTE, call)
    }

    /**
     * The checks run in a fixed order and the first match ends handling: an active call with the
     * same contact, a blocked contact, auto-forwarding with a number, DND, then smart DND. Only a
     * call that passes all of them rings.
     */
    override fun onIncomingCall(sipCall: SipCall?) {
        if (sipCall == null) return

        startedCallsIds.remove(sipCall.id)

        val contact =
            contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(
                sipCall.number,
                sipCall.name
            )

        for (call in callList) {
            // The non-null check keeps calls without a contact from matching a caller that also
            // has no contact id.
            if (call.contactID != null && call.contactID == contact.id) {
                // Call from a contact with which we already have active call
                declineCallWithBusyState(sipCall)
                return
            }
        }

        if (needBlock(sipCall)) {
            declineCallDnd(sipCall)
            pushEvent(CallBus.CALL_BLOCKED, sipCall)
            return
        }

        if (account?.autoForwardingEnabled == true &&
            account?.autoForwardingNumber?.isNotEmpty() == true) {
            forwardIncomingCall(sipCall)
            return
        }

        if (account?.isDND == true) {
            declineCallDnd(sipCall)
            pushEvent(CallBus.CALL_DND, sipCall)
            return
        }

        // Smart DND
        if (account?.isSmartDnd == true) {
            // If an active call of call type 2 exists
            if (callList.any { it.callType == Call.TYPE_INCOMING }) {
                declineCallWithBusyState(sipCall)
                pushEvent(CallBus.CALL_DND, sipCall)

                return
            }
        }

        sendRinging(sipCall)
        pushEvent(CallBus.INCOMING_CALL, sipCall)

        // When another call is already active, a short notification sound is played instead of the
        // full ringtone.
        if (callManager.activeCall != null) audioManager.playNotifySound()
        else audioManager.startPlayIncomingRing()
    }

    override fun onStartCalling(call: SipCall?) {
        call?.id?.let { startedCallsIds.remove(it) }
        pushEvent(CallBus.START_CALLING, call)
    }

    override fun onWaitingForAnswer(call: SipCall?) {
        call?.id?.let { startedCallsIds.remove(it) }
        pushEvent(CallBus.WAITING_FOR_ANSWER, call)
    }

    fun sendDTMFtoCurrentCall(c: Char) {
        callManager.sendDTMF(c)
        // The !! throws after the tone has been sent if no call is active.
        trackCallEvent(callManager.activeCall!!, EventName.Dtmf)
    }

    fun transferCallToNumber(callId: Int, number: String): Boolean {
        LogWrapper.core(LogLevel.INFO, "[CallManager:transferCallToNumber] -> callId: $callId, number: $number")
        if (TextUtils.isEmpty(number)) {
            return false
        }

        // single throws if callList holds no call, or more than one call, with this sipCallId, so
        // the call must already be in the history snapshot.
        val call = callList.asSequence().single { it.sipCallId == callId }
        val destinationContact: Contact? = contactsManager.getContactsByPhoneNumber(number).firstOrNull()

        if (call.state == CallHistoryManager.STATE_INCOMING) {
            return false
        }

        /*
        * If call's contact == destination contact => transfer not allowed
        * If transfer number is found => transfer to concrete call
        * Else => blind transfer
        * */

        if (destinationContact != null && call.contactID == destinationContact.id) {
            return false
        }
        val account = accountManager.currentAccountBlocking
        // With no destination contact the left side is null and never equals the account id
        // string, so this check only rejects a contact whose outerId equals the current account's
        // id.
        if (destinationContact?.outerId == account?.id.toString()) {
            return false
        }

        // The formatted number is looked up among active calls; a match on a different call gives
        // a transfer between two calls. Otherwise the raw, unformatted number gets a blind
        // transfer.
        val transferCall = callManager.getActiveCallForPhoneNumber(formatNumberForCall(number))
        if (transferCall != null && transferCall.id != callId) {
            callManager.transferCall(callId, transferCall.id)
            return true
        }

        callManager.transferCall(callId, number)
        return true
    }

    fun transferFirstSuitableCall(destination: String) {
        // An unanswered incoming call is preferred over the active call; calls in a conference (id
        // 0 or more) are never transferred, and statistics are tracked only when the transfer is
        // accepted.
        val foundCall = findFirstIncomingAndNotAnsweredCall() ?: callManager.activeCall
        foundCall?.let {
            val confId = it.conferenceID ?: -1
            if (confId >= 0) {
                return
            }
            if (transferCallToNumber(foundCall.id, destination)) {
                trackCallEvent(it, EventName.Transferred)
            }
        }
    }

    fun unholdCall(callId: Int) {
        callManager.unholdCall(callId)
    }

    fun unholdConference(conferenceId: Int) {
        callManager.unholdConference(conferenceId)
    }

    fun unmuteCall(callId: Int) {
        callManager.unmuteCall(callId)
    }

    fun unmuteConference(conferenceId: Int) {
        callManager.unmuteConference(conferenceId)
    }

    /**
     * Unlike the private overload taking a SipCall, this only declines and does not save a
     * missed-call record.
     */
    fun declineCallWithBusyState(id: Int) {
        callManager.declineBecauseTemporarilyUnavailable(id)
    }
}
