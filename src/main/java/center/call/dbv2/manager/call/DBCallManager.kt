/*
 * Stores, looks up and edits call records in Realm, converting between the domain Call and the
 * persisted RealmCall. Writes copy a Call's fields onto a RealmCall through
 * fillRealmCallWithCallData, which serves both new records and updates. Reads pass results through
 * one shared CallFromRealmMapper. Blocking reads map inside the open Realm, while streaming reads
 * keep the Realm open and map every emitted result set. Bulk edits run either in synchronous
 * transactions or in asynchronous ones, and the asynchronous ones return before their write
 * commits.
 */
package center.call.dbv2.manager.call

import center.call.dbv2.mapper.from_realm.CallFromRealmMapper
import center.call.domain.model.Call
import center.call.realmmodels.RealmAccount
import center.call.realmmodels.RealmCall
import center.call.realmmodels.RealmContact
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * Each method opens its own default Realm instance. Blocking methods close it through use, so
 * nothing managed may escape the block; Flowable methods close it when the stream ends or is
 * cancelled. Results are returned as domain Call objects, except in getAllCalls.
 */
class DBCallManager {
    /**
     * One mapper instance serves every read path in this manager, both blocking and streaming.
     */
    private val callFromRealmMapper =
        CallFromRealmMapper()

    /**
     * Builds an unmanaged RealmCall with every copied field set but no id, so the caller must
     * assign one before storing it.
     */
    private fun createRealmCall(call: Call): RealmCall {
        val realmCall = RealmCall()
        fillRealmCallWithCallData(realmCall, call)
        return realmCall
    }

    /**
     * Overwrites fields in place, so it works on a fresh object or a managed one inside a
     * transaction. The id is never touched. The domain accountId is stored in sipAccountId, and
     * the domain sipAccountId is stored in sipBaseId.
     */
    private fun fillRealmCallWithCallData(realmCall: RealmCall, call: Call) {
        realmCall.sipCallId = call.sipCallId
        realmCall.callIdString = call.callIdString
        realmCall.sipLineId = call.sipLineId
        realmCall.callType = call.callType
        realmCall.startTime = call.startTime
        realmCall.duration = call.duration
        realmCall.number = call.number
        realmCall.contactID = call.contactID
        realmCall.sipAccountId = call.accountId
        realmCall.sipBaseId = call.sipAccountId
        realmCall.isViewed = call.isViewed
        realmCall.state = call.state
        realmCall.name = call.name
        realmCall.queueName = call.queueName
        realmCall.conferenceId = call.conferenceId
        realmCall.conversationStartTime = call.conversationStartTime
        realmCall.lastPauseTime = call.lastPauseTime
        realmCall.lastPauseState = call.lastPauseState
        realmCall.sipAccountName = call.sipAccountName
        realmCall.recordFile = call.recordFile
        realmCall.isRecordingNow = call.isRecordingNow
        realmCall.isBlocked = call.isBlocked
    }

    /**
     * Maps a plain List, which is what the blocking path has once Kotlin's filter has turned the
     * RealmResults into a list.
     */
    private fun mapRealmCallsToCalls(): Function<List<RealmCall>, List<Call>> {
        return Function { realmCalls ->
            val list: MutableList<Call> = ArrayList(realmCalls.size)
            for (call in realmCalls) {
                list.add(callFromRealmMapper.apply(call))
            }
            list
        }
    }

    /**
     * Maps the RealmResults emitted by asFlowable; it must run while the Realm is still open,
     * because the results are live.
     */
    private fun realmCallsToCalls(): Function<RealmResults<RealmCall>, List<Call>> {
        return Function { realmCalls ->
            val list: MutableList<Call> = ArrayList(realmCalls.size)
            for (call in realmCalls) {
                list.add(callFromRealmMapper.apply(call))
            }
            list
        }
    }

    fun deleteAllCalls() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                realm.delete(
                    RealmCall::class.java
                )
            }
        }
    }

    /**
     * copyFromRealm detaches the objects, so the returned RealmCalls stay usable after use closes
     * the Realm.
     */
    fun getAllCalls(): List<RealmCall> {
        Realm.getDefaultInstance().use { realm ->
            return realm.copyFromRealm(realm.where(RealmCall::class.java).findAll())
        }
    }

    /**
     * The managed result is only valid inside the use block, so it is mapped there and null is
     * returned when nothing matches.
     */
    fun getCallByCallIdString(callIdString: String): Call? {
        Realm.getDefaultInstance().use { realm ->
            val realmCall =
                realm.where(RealmCall::class.java).equalTo("callIdString", callIdString).findFirst()
            return if (realmCall != null) callFromRealmMapper.apply(realmCall) else null
        }
    }

    /**
     * For example, sipCallId 5 and state 2 return the first call with sipCallId 5 whose state is
     * anything but 2.
     */
    fun getCallByCallIdWithStateNotEqualAsBlocking(sipCallId: Int, state: Int): Call? {
        Realm.getDefaultInstance().use { realm ->
            val realmCall = realm.where(RealmCall::class.java)
                .equalTo("sipCallId", sipCallId).notEqualTo("state", state).findFirst()
            return if (realmCall != null) callFromRealmMapper.apply(realmCall) else null
        }
    }

    /**
     * Never returns null: an unknown id yields a default Call(), which callers can only tell apart
     * from a stored one by its default field values.
     */
    fun getCallByIdAsBlocking(id: Int): Call {
        Realm.getDefaultInstance().use { realm ->
            val realmCall =
                realm.where(RealmCall::class.java).equalTo("id", id).findFirst()
            return if (realmCall == null) {
                Call()
            } else callFromRealmMapper.apply(realmCall)
        }
    }

    /**
     * Both conditions must hold; the explicit and() joins them the same way chained equalTo calls
     * do elsewhere.
     */
    fun getCallBySipCallIdAndStateAsBlocking(sipCallId: Int, state: Int): Call? {
        Realm.getDefaultInstance().use { realm ->
            val realmCall =
                realm.where(RealmCall::class.java).equalTo("sipCallId", sipCallId)
                    .and()
                    .equalTo("state", state)
                    .findFirst()
            return if (realmCall != null) callFromRealmMapper.apply(realmCall) else null
        }
    }

    /**
     * let is used instead of use because the RealmResults must stay live for asFlowable; the Realm
     * is closed only by doFinally. Every change to the matching calls emits the whole list again,
     * after results that are not loaded are dropped.
     */
    fun getCallsWithState(state: Int): Flowable<List<Call>> {
        Realm.getDefaultInstance().let { realm ->
            val realmCalls =
                realm.where(RealmCall::class.java).equalTo("state", state).findAll()
            return realmCalls
                .asFlowable()
                .filter { results -> results.isLoaded }
                .map(realmCallsToCalls())
                .doFinally { realm.close() }
        }
    }

    /**
     * Same stream as getCallsWithState, narrowed to one contact by contactID.
     */
    fun getCallsWithStateForContact(state: Int, contactId: Int): Flowable<List<Call>> {
        Realm.getDefaultInstance().let { realm ->
            val realmCalls =
                realm.where(RealmCall::class.java)
                    .equalTo("state", state)
                    .equalTo("contactID", contactId)
                    .findAll()
            return realmCalls
                .asFlowable()
                .filter { results -> results.isLoaded }
                .map(realmCallsToCalls())
                .doFinally { realm.close() }
        }
    }

    /**
     * The conditions form one OR group. For example, states [1, 3] builds (state == 1 OR state ==
     * 3), with or() added after every element except the one at the last index.
     */
    fun getCallsWithStates(states: List<Int>): Flowable<List<Call>> {
        Realm.getDefaultInstance().let { realm ->
            val query =
                realm.where(RealmCall::class.java)
            query.beginGroup()
            for (i in states) {
                query.equalTo("state", i)
                if (states.indexOf(i) < states.size - 1) {
                    query.or()
                }
            }
            query.endGroup()
            val realmCalls = query.findAll()
            return realmCalls
                .asFlowable()
                .filter { results -> results.isLoaded }
                .map(realmCallsToCalls())
                .doFinally { realm.close() }
        }
    }

    /**
     * Builds the same OR group as getCallsWithStates but reads it once. It drops any RealmCall
     * that is not loaded and maps the rest before use closes the Realm.
     */
    @Throws(Exception::class)
    fun getCallsWithStatesAsBlocking(states: List<Int>): List<Call> {
        Realm.getDefaultInstance().use { realm ->
            val query =
                realm.where(RealmCall::class.java)
            query.beginGroup()
            for (i in states) {
                query.equalTo("state", i)
                if (states.indexOf(i) < states.size - 1) {
                    query.or()
                }
            }
            query.endGroup()
            return query
                .findAll()
                .filter { call -> call.isLoaded }
                .let { mapRealmCallsToCalls().apply(it) }

        }
    }

    /**
     * The async transaction runs on a background Realm, so the method returns at once. notEqualTo
     * true selects calls whose isViewed is false, and each of them is set to true.
     */
    fun makeAlCallsViewedForContact(contactId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCalls =
                    realm.where(RealmCall::class.java).equalTo("contactID", contactId)
                        .notEqualTo("isViewed", true).findAll()
                for (call in realmCalls) {
                    call.isViewed = true
                }
                realm.insertOrUpdate(realmCalls)
            }
        }
    }

    /**
     * Same as makeAlCallsViewedForContact, but for calls of every contact.
     */
    fun makeAllCallsViewed() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCalls =
                    realm.where(RealmCall::class.java).notEqualTo("isViewed", true).findAll()
                for (call in realmCalls) {
                    call.isViewed = true
                }
                realm.insertOrUpdate(realmCalls)
            }
        }
    }

    /**
     * Selects calls already in the given state and writes that same state back to each, so the
     * stored values end up as they were.
     */
    fun notifyAllCallsWithState(state: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCalls =
                    realm.where(RealmCall::class.java).equalTo("state", state).findAll()
                for (call in realmCalls) {
                    call.state = state
                }
                realm.insertOrUpdate(realmCalls)
            }
        }
    }

    /**
     * Looks the call up by the domain id; if no row has that id, the transaction commits with no
     * change.
     */
    fun removeCall(call: Call) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val realmCall =
                    realm.where(RealmCall::class.java).equalTo("id", call.id).findFirst()
                if (realmCall != null) {
                    realmCall.deleteFromRealm()
                }
            }
        }
    }

    /**
     * The new id is computed inside the transaction as the current maximum id plus one, or 1 when
     * the table is empty. For example, if the highest id is 41, the new call gets 42.
     */
    fun saveCallAsBlocking(call: Call) {
        LogWrapper.other(LogLevel.DEBUG, "[DBCallManager:saveCallAsBlocking] call = $call")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val realmAccount =
                    realm.where(RealmAccount::class.java)
                        .equalTo("id", call.accountId)
                        .findFirst()
                val realmContact =
                    realm.where(RealmContact::class.java)
                        .equalTo("id", call.contactID)
                        .findFirst()
                val realmCall = createRealmCall(call)
                val id =
                    realm.where(
                        RealmCall::class.java
                    ).max("id")
                realmCall.id = (id?.toInt() ?: 0) + 1
                realm.copyToRealm(realmCall)
                if (realmAccount != null) {
                    if (realmAccount.calls != null) realmAccount.calls!!.add(realmCall)
                }
                if (realmContact != null) {
                    if (realmContact.calls != null) realmContact.calls!!.add(realmCall)
                }
                // Writes the assigned id back into the caller's Call, so later calls to
                // updateCallAsBlocking or removeCall can find the row by id.
                call.id = realmCall.id
            }
        }
    }

    /**
     * Sets recordFile on the managed call inside the transaction; the object returned by
     * copyToRealmOrUpdate is only used for the debug log.
     */
    fun setRecordToCallById(callId: Int?, fileLink: String?) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val realmCall =
                    realm.where(
                        RealmCall::class.java
                    ).equalTo("id", callId).findFirst()
                if (realmCall != null) {
                    realmCall.recordFile = fileLink
                    val currentCallRecordFile =
                        realm.copyToRealmOrUpdate(realmCall)
                    LogWrapper.other(
                        LogLevel.DEBUG,
                        "CallRecordManager = $currentCallRecordFile"
                    )
                }
            }
        }
    }

    /**
     * Only calls whose state differs are selected, so once the async commit finishes every call
     * holds the given state.
     */
    fun updateAllCallsWithState(state: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCalls =
                    realm.where(RealmCall::class.java).notEqualTo("state", state).findAll()
                for (call in realmCalls) {
                    call.state = state
                }
                realm.insertOrUpdate(realmCalls)
            }
        }
    }

    /**
     * Selects calls by contactID and assigns each the same contactID it already has.
     */
    fun updateAllFinishedCallsWithContactId(contactId: Int?) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val realmCalls =
                    realm.where(RealmCall::class.java).equalTo("contactID", contactId).findAll()
                for (call in realmCalls) {
                    call.contactID = contactId
                }
                realm.insertOrUpdate(realmCalls)
            }
        }
    }

    /**
     * Replaces every copied field of the stored call with the values from call, keeping its id. If
     * no row has call.id, nothing is written.
     */
    fun updateCallAsBlocking(call: Call) {
        LogWrapper.other(LogLevel.DEBUG, "[DBCallManager:updateCallAsBlocking] call = $call")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val realmCall =
                    realm.where(RealmCall::class.java).equalTo("id", call.id).findFirst()
                if (realmCall != null) {
                    fillRealmCallWithCallData(realmCall, call)
                    realm.copyToRealmOrUpdate(realmCall)
                }
            }
        }
    }

    /**
     * A null id returns before any Realm is opened. Changing the managed object inside the async
     * transaction is enough to persist the flag when it commits.
     */
    fun updateCallWithRecording(isRecordingNow: Boolean, callId: Int?) {
        if (callId == null) return
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCall =
                    realm.where(
                        RealmCall::class.java
                    ).equalTo("id", callId).findFirst()
                if (realmCall != null) {
                    realmCall.isRecordingNow = isRecordingNow
                }
            }
        }
    }

    /**
     * Sets the recording flag on every call in the given state, in an async transaction.
     */
    fun updateCallsWithRecording(isRecordingNow: Boolean, state: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { realm ->
                val realmCalls = realm.where(
                    RealmCall::class.java
                ).equalTo("state", state).findAll()
                for (call in realmCalls) {
                    call.isRecordingNow = isRecordingNow
                }
            }
        }
    }

    /**
     * Sorts newest first by startTime and keeps at most count rows. For example, count 10 streams
     * the ten most recent calls in that state.
     */
    fun getCallsWithState(state: Int, count: Int): Flowable<List<Call>> {
        Realm.getDefaultInstance().let { realm ->
            val realmCalls =
                realm.where(RealmCall::class.java).equalTo("state", state)
                    .sort("startTime", Sort.DESCENDING)
                    .limit(count.toLong())
                    .findAll()
            return realmCalls
                .asFlowable()
                .filter { results -> results.isLoaded }
                .map(realmCallsToCalls())
                .doFinally { realm.close() }
        }
    }

    /**
     * Same limited, newest-first stream as the two-argument overload, restricted to one contactID.
     */
    fun getCallsWithStateForContact(
        state: Int,
        contactId: Int,
        count: Int
    ): Flowable<List<Call>> {
        Realm.getDefaultInstance().let { realm ->
            val realmCalls =
                realm.where(RealmCall::class.java)
                    .equalTo("state", state)
                    .equalTo("contactID", contactId)
                    .sort("startTime", Sort.DESCENDING)
                    .limit(count.toLong())
                    .findAll()
            return realmCalls
                .asFlowable()
                .filter { results -> results.isLoaded }
                .map(realmCallsToCalls())
                .doFinally { realm.close() }
        }
    }


}
