/*
 * Publishes call lifecycle events, each an integer event-type code paired with a Call, to any
 * number of subscribers. Code inside the module posts through onCallEvent, which logs the event
 * and pushes it into a PublishRelay. Observers read the callBus property. The relay replays
 * nothing, so a subscriber only sees events posted after it subscribes. It also never completes or
 * errors.
 */
package center.call.corev2.events.call

import center.call.domain.model.Call
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class CallBus {

    companion object {
        const val INCOMING_CALL            = 1
        const val CALL_START               = 2
        const val CALL_END                 = 3
        const val CALL_ANSWERED_ELSEWHERE  = 4
        const val WAITING_FOR_ANSWER       = 5
        const val START_CALLING            = 6
        const val CALL_HOLD                = 7
        const val CALL_RESUME              = 8
        const val CALL_JOIN_CONFERENCE     = 9
        const val CALL_LEAVE_CONFERENCE    = 10
        const val CALL_MUTE                = 11
        const val CALL_UNMUTE              = 12
        const val CALL_DND                 = 13
        const val CALL_BLOCKED             = 14
        const val CALL_FORWARDED           = 15
        /**
         * Maps a code to its name for logs and display; any code outside 1–15, such as 0 or 16,
         * yields "UNKNOWN".
         */
        fun stateStringValue(eventType: Int): String {
            return when(eventType) {
                INCOMING_CALL -> "INCOMING_CALL"
                CALL_START -> "CALL_START"
                CALL_END -> "CALL_END"
                CALL_ANSWERED_ELSEWHERE -> "CALL_ANSWERED_ELSEWHERE"
                WAITING_FOR_ANSWER -> "WAITING_FOR_ANSWER"
                START_CALLING -> "START_CALLING"
                CALL_HOLD -> "CALL_HOLD"
                CALL_RESUME -> "CALL_RESUME"
                CALL_JOIN_CONFERENCE -> "CALL_JOIN_CONFERENCE"
                CALL_LEAVE_CONFERENCE -> "CALL_LEAVE_CONFERENCE"
                CALL_MUTE -> "CALL_MUTE"
                CALL_UNMUTE -> "CALL_UNMUTE"
                CALL_DND -> "CALL_DND"
                CALL_BLOCKED -> "CALL_BLOCKED"
                CALL_FORWARDED -> "CALL_FORWARDED"
                else -> "UNKNOWN"
            }
        }
    }

    private val callEventsBus = PublishRelay.create<CallEvent>()

    /**
     * Logging happens before delivery, so the log line appears even when there are no subscribers.
     */
    internal fun onCallEvent(eventType: Int, call: Call) {
        LogWrapper.core(LogLevel.INFO, "[CallBus:onCallEvent] (eventType=$eventType, call=$call)")
        callEventsBus.accept(CallEvent(eventType, call))
    }

    /**
     * Each read wraps the same relay in a new Flowable. BUFFER queues every undelivered event for
     * a slow subscriber without bound, so no call event is lost.
     */
    val callBus: Flowable<CallEvent>
        get() {
        return callEventsBus.toFlowable(BackpressureStrategy.BUFFER)
    }
}
