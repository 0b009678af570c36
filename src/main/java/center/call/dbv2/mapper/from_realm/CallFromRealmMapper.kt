/*
 * Copies one stored Realm call record into a new domain Call, field by field, replacing a missing
 * call type, start time, state or conversation start time with 0, a missing number with an empty
 * string and a missing blocked flag with false.
 */
package center.call.dbv2.mapper.from_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.model.Call
import center.call.realmmodels.RealmCall
import javax.inject.Inject

class CallFromRealmMapper @Inject constructor() : ModelMapper<RealmCall, Call> {
    override fun apply(realmCall: RealmCall) = Call().apply {
        id = realmCall.id
        sipCallId = realmCall.sipCallId
        callIdString = realmCall.callIdString
        sipLineId = realmCall.sipLineId
        // The domain sipAccountId is filled from the Realm sipBaseId, and accountId below from the
        // Realm sipAccountId, so the two id names do not line up.
        sipAccountId = realmCall.sipBaseId
        callType = realmCall.callType ?: 0
        startTime = realmCall.startTime ?: 0
        duration = realmCall.duration
        number = realmCall.number ?: ""
        contactID = realmCall.contactID
        accountId = realmCall.sipAccountId
        isViewed = realmCall.isViewed
        state = realmCall.state ?: 0
        name = realmCall.name
        queueName = realmCall.queueName
        conferenceId = realmCall.conferenceId
        conversationStartTime = realmCall.conversationStartTime ?: 0
        lastPauseTime = realmCall.lastPauseTime
        lastPauseState = realmCall.lastPauseState
        sipAccountName = realmCall.sipAccountName
        recordFile = realmCall.recordFile
        isRecordingNow = realmCall.isRecordingNow
        isBlocked = realmCall.isBlocked ?: false
    }
}
