/*
 * Pairs a CallBus event-type code with the call it concerns.
 */
package center.call.corev2.events.call

import center.call.domain.model.Call

data class CallEvent(val eventType: Int, val call: Call)
