/*
 * Stores and reads Action records in Realm, turning each RealmAction into a domain Action whose
 * contact is resolved through DBContactManager. For the stream read, the linked call is also
 * looked up through DBCallManager. A callId of -1 stands for an action with no call, and the save,
 * reset and cleanup methods rely on it. New actions get an id one above the current maximum and
 * are inserted only when their contact exists. Most writes run as asynchronous transactions; the
 * Sync and AsBlocking variants run on the calling thread.
 */
package center.call.dbv2.manager.action

import center.call.dbv2.manager.call.DBCallManager
import center.call.dbv2.manager.contact.DBContactManager
import center.call.domain.model.Action
import center.call.realmmodels.RealmAction
import center.call.realmmodels.RealmContact

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class DBActionManager(
        private val contactManager: DBContactManager,
        val callManager: DBCallManager
) {
    /**
     * Wrapped as an RxJava Function so it can be passed straight to map in the action stream.
     */
    private fun convertRealmActionsToActions(): Function<RealmResults<RealmAction>, List<Action>> {
        return Function { realmActions ->
            return@Function realmActions.map { realmAction ->
                createActionFromRealmAction(realmAction)
            }
        }
    }

    private fun createActionFromRealmAction(realmAction: RealmAction): Action {
        val action = Action()

        action.id = realmAction.id
        action.lastUpdateTime = realmAction.lastUpdateTime
        action.number = realmAction.number
        action.circlePosition = realmAction.circlePosition
        action.visible = realmAction.isVisible
        action.contactId = realmAction.contactId
        action.contact = contactManager.realmContactToContact(realmAction.contact)
        action.callId = realmAction.callId
        action.forcePin = realmAction.isForcePin

        return action
    }

    private fun createRealmAction(action: Action): RealmAction {
        val realmAction = RealmAction()
        fillRealmActionWithActionData(realmAction, action)
        return realmAction
    }

    /**
     * Neither id nor the contact link is written here; callers either assign a fresh id and
     * contact or update a record that already has them.
     */
    private fun fillRealmActionWithActionData(realmAction: RealmAction, action: Action) {
        realmAction.lastUpdateTime = action.lastUpdateTime
        realmAction.number = action.number
        realmAction.circlePosition = action.circlePosition
        realmAction.isVisible = action.visible
        realmAction.contactId = action.contactId
        // -1 marks an action without a call
        realmAction.callId = action.callId.takeIf { it != null } ?: -1
        realmAction.isForcePin = action.forcePin
    }

    private fun mapCallsToActions(): Function<List<Action>, List<Action>> {
        // Makes a blocking call lookup for each action that has a callId and sets action.call in
        // place, returning the same list; it runs on whatever thread the stream emits on.
        return Function {
            for (action in it) {
                action.callId?.let { callId ->
                    action.call = callManager.getCallByIdAsBlocking(callId)
                }
            }
            return@Function it
        }
    }

    /**
     * Only the first action found for the contact is deleted, even if several match.
     */
    fun deleteActionForContact(contactId: Int) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val realmAction = transactionRealm.where(RealmAction::class.java)
                        .equalTo("contactId", contactId)
                        .findFirst()

                realmAction?.deleteFromRealm()
            }
        }
    }

    /**
     * Deletes on the Realm passed in without opening a transaction, so the caller must already be
     * inside a write transaction on that instance.
     */
    fun deleteActionsForContactsSync(contactIds: Array<Int>, realm: Realm) {
        return realm.run {
            where(RealmAction::class.java)
                    .`in`("contactId", contactIds)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    fun deleteAllActionsWithoutCalls() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val actions = transactionRealm.where(RealmAction::class.java)
                        .equalTo("callId", -1)
                        .findAll()

                actions?.deleteAllFromRealm()
            }
        }
    }

    /**
     * Returns the first action for the contact, or null when none exists; the Action is built
     * before the Realm is closed.
     */
    fun getActionForContactAsBlocking(contactId: Int): Action? {
        val action = Realm.getDefaultInstance().use { realm ->
            return@use realm.where(RealmAction::class.java)
                    .isNotNull("contactId")
                    .equalTo("contactId", contactId)
                    .findFirst()
                    ?.let(this::createActionFromRealmAction)
        }

        return action
    }

    /**
     * Emits only visible actions with a linked contact, newest lastUpdateTime first, and rebuilds
     * the whole list on every change. The Realm is opened with let rather than use so it stays
     * open while the stream lives; doFinally closes it on completion, error or disposal.
     */
    fun getAllActionsSortedByLastUpdateTime(): Flowable<List<Action>> {
        return Realm.getDefaultInstance().let { realm ->
            realm.where(RealmAction::class.java)
                    .isNotNull("contact")
                    .equalTo("visible", true)
                    .findAll()
                    .sort("lastUpdateTime", Sort.DESCENDING)
                    .asFlowable()
                    .filter { it.isLoaded }
                    .map(convertRealmActionsToActions())
                    .map(mapCallsToActions())
                    .doFinally { realm.close() }
        }
    }

    /**
     * Returns the action with the greatest lastUpdateTime regardless of visibility or contact, or
     * null when none are stored.
     */
    fun getLatestAction(): Action? {
        Realm.getDefaultInstance().use { realm ->
            return realm.where(RealmAction::class.java)
                    .findAll()
                    ?.sort("lastUpdateTime", Sort.DESCENDING)
                    ?.firstOrNull()
                    ?.let(this::createActionFromRealmAction)
        }
    }

    fun resetActiveCallsForAllActions() {
        // Reset active calls back to no call (-1) and make every action visible again
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val results = transactionRealm.where(RealmAction::class.java)
                        .notEqualTo("callId", -1)
                        .or()
                        .equalTo("visible", false)
                        .findAll()

                // Example: a visible action with callId 7 becomes callId -1, and a hidden action
                // with callId -1 becomes visible; rows that are already at -1 and visible are not
                // selected.
                results.forEach { action ->
                    action.callId = -1
                    action.isVisible = true
                }
                transactionRealm.insertOrUpdate(results)
            }
        }
    }

    fun saveAction(action: Action) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val realmAction = createRealmAction(action)

                // The next id is the current maximum plus one, starting at 1 on an empty table; a
                // maximum of 4 gives id 5. This read and the insert share one transaction.
                var currentId = transactionRealm.where(RealmAction::class.java)
                        .max("id")?.toInt() ?: 0

                realmAction.id = ++currentId
                realmAction.contact = transactionRealm.where(RealmContact::class.java)
                        .equalTo("id", action.contactId)
                        .findFirst()

                // An action whose contactId matches no contact is dropped without error.
                if (realmAction.contact != null) {
                    transactionRealm.insert(realmAction)
                }
            }
        }
    }

    /**
     * Same steps as saveAction, but executeTransaction commits on the calling thread before this
     * returns.
     */
    fun saveActionAsBlocking(action: Action) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                val realmAction = createRealmAction(action)

                var currentId = transactionRealm.where(RealmAction::class.java)
                        .max("id")?.toInt() ?: 0

                realmAction.id = ++currentId
                realmAction.contact = transactionRealm.where(RealmContact::class.java)
                        .equalTo("id", action.contactId)
                        .findFirst()

                if (realmAction.contact != null) {
                    transactionRealm.insert(realmAction)
                }
            }
        }
    }

    /**
     * Matches on action.id; if no record has that id, nothing is written, otherwise every mapped
     * field except id and contact is overwritten.
     */
    fun updateAction(action: Action) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                val realmAction = transactionRealm.where(RealmAction::class.java)
                        .equalTo("id", action.id)
                        .findFirst()

                if (realmAction != null) {
                    fillRealmActionWithActionData(
                            realmAction = realmAction,
                            action = action
                    )

                    transactionRealm.insertOrUpdate(realmAction)
                }
            }
        }
    }
}
