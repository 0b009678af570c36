package center.call.corev2.events.sip_line

/**
 * Sip line changed event
 * [id] - sip line id
 * [isOnline] - sip line is online or not
 */
data class SipLineEvent(
    val id: Long,
    val isOnline: Boolean,
    val enabled: Boolean,
    val code: Int?,
    val reason: String?,
    val isContactMethod: Boolean = false,
    val ignoreStatus: Boolean = false
)
