/*
 * Keeps a database history of SIP calls by listening to the first-level call bus, writing each
 * event through DBCallManager, and then passing the event on to the second-level call bus. Each
 * event first finds the stored unfinished record with the same sipCallId and copies its id and
 * contactID onto the event's call. It then dispatches on the event type to an insert or update
 * helper. The public getters read the calls back as Flowables filtered by the state codes below,
 * and most of them attach a contact to each call through findContactsForCalls. A contact's
 * currentCallId is set when a call is saved and reset to -1 when that call ends.
 */
package center.call.corev2.data.call

import android.annotation.SuppressLint
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.events.call.CallBus
import center.call.corev2.sip.CallManager
import center.call.dbv2.manager.call.DBCallManager
import center.call.domain.model.Call
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

class CallHistoryManager(
    private val firstLevelCallBus: CallBus,
    private val secondLevelCallBus: CallBus,
    private val dbCallManager: DBCallManager,
    private val contactsManager: ContactsManager
) {

    /**
     * The subscription is made first, and then every stored call is set to STATE_FINISHED, so
     * records left in an active state from an earlier run no longer match the active-state
     * queries.
     */
    init {
        subscribeToCallBus()
        dbCallManager.updateAllCallsWithState(STATE_FINISHED)
    }

    /**
     * These codes are stored in Call.state. STATE_FINISHED separates history from live calls, and
     * every lookup by sipCallId skips finished records.
     */
    companion object {
        const val STATE_UNKNOWN = 0
        const val STATE_IN_CALL = 1
        const val STATE_WAITING_FOR_ANSWER = 2
        const val STATE_INCOMING = 3
        const val STATE_IN_HOLD = 4
        const val STATE_FINISHED = 5
        const val STATE_IN_MUTE = 6
    }

    @SuppressLint("CheckResult")
    private fun subscribeToCallBus() {
        // Events are handled on the io scheduler because each handler makes blocking database and
        // contact calls. The subscription is never disposed, so it stays active for as long as the
        // bus emits.
        firstLevelCallBus.callBus
            .observeOn(Schedulers.io())
            .subscribe({
                // A null sipCallId skips the lookup and leaves currentCall null.
                val currentCall = it.call.sipCallId?.let { sipCallId -> dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(sipCallId, STATE_FINISHED) }
                // This overwrites whatever the event carried. When no unfinished record matches,
                // both id and contactID become null, so a new-call handler does not reuse the
                // identity of an older record.
                it.call.id = currentCall?.id
                it.call.contactID = currentCall?.contactID
                when (it.eventType) {
                    CallBus.INCOMING_CALL -> saveNewIncomingCall(it.call)
                    CallBus.CALL_START -> updateCallWithStart(it.call)
                    CallBus.CALL_END -> saveEndedCall(it.call, false)
                    CallBus.CALL_ANSWERED_ELSEWHERE -> saveEndedCall(it.call, true)
                    CallBus.WAITING_FOR_ANSWER -> updateCallWithState(it.call, STATE_WAITING_FOR_ANSWER)
                    CallBus.START_CALLING -> saveNewOutgoingCall(it.call)
                    CallBus.CALL_HOLD -> updateCallWithPauseState(it.call, STATE_IN_HOLD)
                    CallBus.CALL_RESUME,
                    CallBus.CALL_UNMUTE -> updateCallWithState(it.call, STATE_IN_CALL)
                    CallBus.CALL_JOIN_CONFERENCE,
                    CallBus.CALL_LEAVE_CONFERENCE -> updateCallWithConference(it.call)
                    CallBus.CALL_MUTE -> updateCallWithPauseState(it.call, STATE_IN_MUTE)
                    CallBus.CALL_DND -> saveDndMissedCall(it.call)
                    CallBus.CALL_BLOCKED -> saveBlocked(it.call)
                    CallBus.CALL_FORWARDED -> saveForwardedCall(it.call)
                }
                // Forwarding happens only after the handler's blocking write, so listeners on the
                // second bus see the updated record. Event types without a branch are still
                // forwarded.
                secondLevelCallBus.onCallEvent(it.eventType, it.call)
            }, {
                RxErrorHandler.handleOnError(it)
            })
    }

    /**
     * Marks the moment the call connects. conversationStartTime is read again by saveEndedCall to
     * compute the duration.
     */
    private fun updateCallWithStart(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:updateCallWithStart] -> $call")
        val callId = call.sipCallId
        callId?.let {
            getActiveCallByIdAsBlocking(it)?.let {
                it.startTime = System.currentTimeMillis()
                it.conversationStartTime = it.startTime
                it.state = STATE_IN_CALL
                dbCallManager.updateCallAsBlocking(it)
            }
        }
    }

    private fun saveNewOutgoingCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveNewOutgoingCall] -> $call")
        call.state = STATE_WAITING_FOR_ANSWER
        call.callType = Call.TYPE_OUTGOING
        saveNewCall(call)
    }

    private fun saveDndMissedCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveDndMissedCall] -> $call")
        call.state = STATE_FINISHED
        call.callType = Call.TYPE_MISSED
        saveNewCall(call)
    }

    private fun saveForwardedCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveForwardedCall] -> $call")
        call.state = STATE_FINISHED
        call.callType = Call.TYPE_INCOMING
        call.isViewed = true
        saveNewCall(call)
    }

    private fun saveNewCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveNewCall] -> $call")
        // An empty number skips the contact lookup, so the call is saved with the contactID it
        // already carried.
        if (call.number.isNotEmpty()) {
            val contact = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(call.number, call.name)
            call.contactID = contact.id
            // A call without a sipCallId stores -1, the same value saveEndedCall writes to clear
            // it.
            contact.currentCallId = call.sipCallId ?: -1
            // A contact name is filled in only for an incoming call whose contact has no account
            // id (-1) and a blank name.
            if (contact.contactAccountId == -1L && contact.name.isBlank() && call.callType == Call.TYPE_INCOMING) {
                contact.name = call.name ?: ""
            }
            contactsManager.updateContact(contact)
        }
        dbCallManager.saveCallAsBlocking(call)
    }

    private fun saveBlocked(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveBlocked] -> $call")
        call.isBlocked = true
        call.state = STATE_FINISHED
        call.callType = Call.TYPE_MISSED
        saveNewCall(call)
    }

    private fun saveNewIncomingCall(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveNewIncomingCall] -> $call")
        call.state = STATE_INCOMING
        call.callType = Call.TYPE_INCOMING
        saveNewCall(call)
    }

    private fun saveEndedCall(call: Call, answeredElsewhere: Boolean) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveEndedCall] -> $call answeredElsewhere: $answeredElsewhere")
        call.sipCallId?.let {
            dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(it, STATE_FINISHED)?.let {
                // A call still ringing when it ends becomes missed and unviewed, unless it was
                // answered elsewhere or ended with the decline status code. For example, a record
                // in state 3 that ends with another status code is stored as TYPE_MISSED.
                if (answeredElsewhere.not() && it.state == STATE_INCOMING && call.lastStatusCode != CallManager.STATUS_CODE_DECLINE)  {
                    it.callType = Call.TYPE_MISSED
                    it.isViewed = false
                }
                it.state = STATE_FINISHED
                // Duration is set only if the call connected. For example, conversationStartTime
                // 1000 with the clock at 61000 gives 60000 ms. A call that never connected keeps
                // its stored duration.
                if (it.conversationStartTime > 0) {
                    it.duration = System.currentTimeMillis() - it.conversationStartTime
                }
                // A record without an id takes its fields from the event, is saved as an unviewed
                // missed call, and is announced with an extra CALL_DND event on the second bus,
                // besides the CALL_END that follows.
                if (it.id != null) {
                    dbCallManager.updateCallAsBlocking(it)
                    LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:saveEndedCall] -> $Unit")
                } else {
                    it.number = call.number
                    it.name = call.name
                    it.sipCallId = call.sipCallId
                    it.queueName = call.queueName
                    it.startTime = call.startTime
                    it.sipAccountName = call.sipAccountName
                    it.accountId = call.accountId
                    it.callType = Call.TYPE_MISSED
                    it.isViewed = false
                    saveNewCall(it)
                    secondLevelCallBus.onCallEvent(CallBus.CALL_DND, it)
                }
            }
        }
        // The contact's current call is cleared even when no unfinished record was found above.
        if (call.number.isNotEmpty()) {
            val contact = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(call.number)
            contact.currentCallId = -1
            contactsManager.updateContact(contact)
        }
    }

    private fun updateCallWithState(call: Call, state: Int) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:updateCallWithState] -> $call state=$state")
        call.sipCallId?.let {
            dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(it, STATE_FINISHED)?.let {
                it.state = state
                dbCallManager.updateCallAsBlocking(it)
            }
        }
    }

    /**
     * lastPauseTime records when the call was held or muted, and it orders the lists in
     * getCallsInHold and getCallsInMute.
     */
    private fun updateCallWithPauseState(call: Call, state: Int) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:updateCallWithStart] -> $call")
        call.sipCallId?.let {
            dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(it, STATE_FINISHED)?.let {
                it.state = state
                it.lastPauseTime = System.currentTimeMillis()
                it.lastPauseState = state
                dbCallManager.updateCallAsBlocking(it)
            }
        }
    }

    /**
     * Only conferenceId is copied, so joining and leaving differ only by the value the event
     * carries.
     */
    private fun updateCallWithConference(call: Call) {
        LogWrapper.other(LogLevel.INFO, "[CallHistoryManager:updateCallWithConference] -> $call")
        call.sipCallId?.let {
            dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(it, STATE_FINISHED)?.let {
                it.conferenceId = call.conferenceId
                dbCallManager.updateCallAsBlocking(it)
            }
        }
    }

    fun updateRecents() {
        dbCallManager.notifyAllCallsWithState(STATE_FINISHED)
    }

    /**
     * An active call is any record with this sipCallId whose state is not STATE_FINISHED.
     */
    fun getActiveCallByIdAsBlocking(callId: Int): Call? = dbCallManager.getCallByCallIdWithStateNotEqualAsBlocking(callId, STATE_FINISHED)

    fun getCallEventBus(): CallBus = secondLevelCallBus

    fun getIncomingCalls(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_INCOMING)

    fun getCallsWaitingForAnswer(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_WAITING_FOR_ANSWER)

    /**
     * The call paused longest ago comes first.
     */
    fun getCallsInHold(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_IN_HOLD)
        .map { calls -> calls.sortedBy { it.lastPauseTime } }

    fun getCallsInCall(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_IN_CALL)

    fun getCallsInMute(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_IN_MUTE)
        .map { calls -> calls.sortedBy { it.lastPauseTime } }

    /**
     * Contacts are looked up after observeOn, so their blocking queries run on the io scheduler
     * and not on the thread that emits from the database.
     */
    fun getAllCallsInCallAndWaitingForAnswer() =
        dbCallManager.getCallsWithStates(
            listOf(
                STATE_IN_CALL,
                STATE_WAITING_FOR_ANSWER
            )
        )
            .observeOn(Schedulers.io())
            .map(
                findContactsForCalls()
            )

    fun getAllCallsInCallAndWaitingForAnswerBlocking() = dbCallManager.getCallsWithStatesAsBlocking(listOf(STATE_IN_CALL, STATE_WAITING_FOR_ANSWER)).let { findContactsForCalls().apply(it) }

    /**
     * Keeps only outgoing calls, sorted by ascending startTime, so the most recent one is last.
     * Calls waiting for an answer and incoming calls are not in the queried states.
     */
    fun getLastCall(): Flowable<List<Call>> =
        dbCallManager
            .getCallsWithStates(
                listOf(
                    STATE_IN_CALL,
                    STATE_IN_HOLD,
                    STATE_IN_MUTE,
                    STATE_FINISHED,
                    STATE_UNKNOWN
                )
            )
            .observeOn(Schedulers.io())
            .map { it.sortedBy { call -> call.startTime } }
            .map {
                 val list = ArrayList<Call>()
                for (call: Call in it) {
                    if (call.callType == Call.TYPE_OUTGOING) {
                        list.add(call)
                    }
                }
                list
            }

    fun removeCall(call: Call) = dbCallManager.removeCall(call)

    /**
     * Newest calls come first, and contacts are attached after sorting.
     */
    fun getAllFinishedCalls(): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_FINISHED)
        .observeOn(Schedulers.io())
        .map {
            it.sortedByDescending { it.startTime }
        }
        .map(
            findContactsForCalls()
        )

    /**
     * Same ordering as getAllFinishedCalls, limited to one contact's calls.
     */
    fun getAllFinishedCallsForContact(contactId: Int): Flowable<List<Call>> = dbCallManager.getCallsWithStateForContact(STATE_FINISHED, contactId)
        .observeOn(Schedulers.io())
        .map { it.sortedByDescending { it.startTime } }
        .map(
            findContactsForCalls()
        )

    /**
     * The limit is passed to the database query. No sort is applied here.
     */
    fun getLastFinishedCalls(count: Int): Flowable<List<Call>> = dbCallManager.getCallsWithState(STATE_FINISHED, count)
        .observeOn(Schedulers.io())
        .map(findContactsForCalls())

    fun getCallsWithStates(states: List<Int>): Flowable<List<Call>> = dbCallManager.getCallsWithStates(states)
        .observeOn(Schedulers.io())
        .map(findContactsForCalls())

    fun getAllActiveCalls(): Flowable<List<Call>> = dbCallManager
        .getCallsWithStates(
            listOf(
                STATE_INCOMING,
                STATE_IN_CALL,
                STATE_IN_HOLD,
                STATE_IN_MUTE,
                STATE_WAITING_FOR_ANSWER
            )
        )
        .observeOn(Schedulers.io())
        .map(findContactsForCalls())

    /**
     * This is the blocking form of getAllActiveCalls and uses the same five states. The contact
     * lookups run on the calling thread.
     */
    fun getAllActiveCallsBlocking(): List<Call> = dbCallManager
        .getCallsWithStatesAsBlocking(
            listOf(
                STATE_INCOMING,
                STATE_IN_CALL,
                STATE_IN_HOLD,
                STATE_IN_MUTE,
                STATE_WAITING_FOR_ANSWER
            )
        ).let {
            findContactsForCalls().apply(it)
        }

    fun makeAllCallsViewed() = dbCallManager.makeAllCallsViewed()

    fun makeAllCallsViewedForContact(contactId: Int) = dbCallManager.makeAlCallsViewedForContact(contactId)

    fun getLastFinishedCallsForContact(contactId: Int, count: Int) = dbCallManager.getCallsWithStateForContact(STATE_FINISHED, contactId, count)
        .observeOn(Schedulers.io())
        .map(findContactsForCalls())

    /**
     * Recording files are deleted before the rows, because their paths are stored only in the
     * rows. Calls with a null or empty recordFile are skipped, and the result of delete is not
     * checked.
     */
    fun clearCallHistory() {
        dbCallManager.getAllCalls()
            .map {
                it.recordFile
            }.filterNot {
                it.isNullOrEmpty()
            }.map {
                File(it)
            }
            .forEach {
                it.delete()
            }
        dbCallManager.deleteAllCalls()
    }

    fun saveMissedCall(call: Call) {
        // A call whose callIdString is already stored is not saved a second time. Unlike the bus
        // handlers, this sets no state or type and saves the call exactly as given.
        if (dbCallManager.getCallByCallIdString(call.callIdString)!=null) return
        saveNewCall(call)
    }

    /**
     * Sets the contact on each call in place and returns the same list. Each call makes one
     * blocking lookup by number and name, so the cost grows with the list size.
     */
    private fun findContactsForCalls(): Function<List<Call>, List<Call>> = Function {
        it.forEach {
            it.contact = contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(it.number, it.name)
        }
        return@Function it
    }
}
