/*
 * Works as an Rx predicate that lets through only call-received and call-finished events, logging
 * each event it checks; the push service reuses its shared instance.
 */
package call.center.shared.service

import center.call.corev2.events.call.CallBus
import center.call.corev2.events.call.CallEvent
import com.i.a.e_2
import rx.functions.Func1

class CallEventFilter : Func1<CallEvent, Boolean> {

    override fun call(callEvent: CallEvent): Boolean {
        e_2.a("[PushNotificationProcessService:processCallStart] -> filter call event: $callEvent")
        return callEvent.type == CallBus.CALL_RECEIVED || callEvent.type == CallBus.CALL_FINISHED
    }

    companion object {
        val instance = CallEventFilter()
    }
}
