/*
 * Mutable record of a single call: SIP identifiers, line and account, call type, timing, contact,
 * state, conference, pause and recording details. Every property has a default, so an empty Call
 * can be created and filled in step by step.
 */
package center.call.domain.model

/**
 * As a data class, its equals, hashCode and copy use all these var properties, so changing one
 * after insertion into a hashed collection changes its hash.
 */
data class Call(
    var id: Int? = null,
    var sipCallId: Int? = null, // id полученный от СИП
    var callIdString: String = "", // id в виде строки
    var sipLineId: Long? = null,
    var sipAccountId: Int? = 0,
    var sipLineDrawableId: Int? = null,
    var sipAccountName: String = "",
    var callType: Int = TYPE_UNKNOWN,
    var startTime: Long = 0,
    var duration: Long? = null,
    var number: String = "",
    var contactID: Int? = null,
    var accountId: Int? = null,
    var contact: Contact? = null,
    var isViewed: Boolean = false,
    var state: Int = 0,
    var lastStatusCode: Int = 0,
    var name: String? = null,
    var queueName: String? = null,
    var conferenceId: Int? = null,
    var conversationStartTime: Long = 0,
    var lastPauseTime: Long? = 0,
    var lastPauseState: Int? = null,
    var recordFile: String? = null,
    var isRecordingNow: Boolean? = null,
    var isBlocked: Boolean = false
) {
    /**
     * Values for callType; a new Call starts as TYPE_UNKNOWN.
     */
    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_OUTGOING = 1
        const val TYPE_INCOMING = 2
        const val TYPE_MISSED = 3
    }
}
