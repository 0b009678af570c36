/*
 * onSipLineChanged packs a SIP line's state into a SipLineEvent and emits it to subscribers of
 * toFlowable.
 */
package center.call.corev2.events.sip_line

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class SipLineBus {
    /**
     * Keeps no history, so subscribers see only events accepted after they subscribe.
     */
    private val sipLineBus: PublishRelay<SipLineEvent> = PublishRelay.create()

    fun onSipLineChanged(
        sipLineId: Long,
        isOnline: Boolean,
        enabled: Boolean,
        code: Int? = null,
        reason: String? = null,
        isContactMethod: Boolean = false,
        ignoreStatus: Boolean = false
    ) {
        sipLineBus.accept(SipLineEvent(sipLineId, isOnline, enabled, code, reason, isContactMethod, ignoreStatus))
    }

    fun toFlowable(): Flowable<SipLineEvent> {
        // Under backpressure only the newest pending event is kept and older ones are dropped.
        return sipLineBus.toFlowable(BackpressureStrategy.LATEST)
    }
}
