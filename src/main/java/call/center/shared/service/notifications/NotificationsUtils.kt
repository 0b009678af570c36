package call.center.shared.service.notifications

import center.call.corev2.data.call.CallHistoryManager
import center.call.domain.model.Call

/**
 * An empty list gives "Conference", since none of its calls is in state 1.
 */
fun getNotificationTitle(activeCalls: List<Call>): String {
    if (activeCalls.size == 1) {
        return activeCalls[0].contact?.displayName ?: "Unknown"
    }

    // calls in state 1; anything other than exactly one of them is shown as a conference
    val activeCallsCount = activeCalls.filter { it.state == CallHistoryManager.STATE_IN_CALL }

    if (activeCallsCount.size != 1) {
        return "Conference"
    }

    return activeCallsCount[0].contact?.displayName ?: "Unknown"
}
