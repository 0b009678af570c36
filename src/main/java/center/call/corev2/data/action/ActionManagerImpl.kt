/*
 * Keeps each contact's action and its slot in a 12-position circle in step with call events, and
 * serves the circle to readers. Events from CallBus become saves: new calls attach the call id and
 * a position, ended calls clear it, and hold or mute go through a relay to be placed. Each save
 * loads the stored action or makes a new visible one, stamps lastUpdateTime, then updates or
 * inserts it. getAllActionsForCircle builds the 12-slot array and caches it in
 * lastActionsForCircle, which the position choosers read.
 */
package center.call.corev2.data.action

import center.call.corev2.events.call.CallBus
import center.call.dbv2.manager.action.DBActionManager
import center.call.domain.model.Action
import center.call.domain.model.Call

import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

class ActionManagerImpl(private val dbActionManager: DBActionManager, private val callBus: CallBus): ActionManager {

    /**
     * Snapshot of the last emitted circle, indexed by position with null for an empty slot. It is
     * replaced whole on each emission; Volatile makes the new reference visible to the scheduler
     * threads that read it.
     */
    @Volatile
    private var lastActionsForCircle: ArrayList<Action?> = ArrayList()
    /**
     * Carries hold and mute events to the main thread; each resulting update then runs on the
     * single scheduler, so these updates happen one at a time.
     */
    private val actionsRelay: PublishRelay<QueueAction> = PublishRelay.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Construction has side effects: it subscribes to the call bus, asks the database to reset
     * active calls on all actions, then starts draining the relay.
     */
    init {
        subscribeToCallBus()
        dbActionManager.resetActiveCallsForAllActions()

        compositeDisposable.add(actionsRelay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // QueueAction has one subclass, so this branch handles every relay item.
                    when (it) {
                        is QueueAction.HoldOrMuteAction -> updateActionForHoldOrMute(it.contactId, it.visible)
                    }
                }, {
                    RxErrorHandler.handleOnError(it)
                }))
    }

    /**
     * Puts each action at index circlePosition and treats a null position as 0; a later action
     * overwrites an earlier one at the same index. Positions must lie in 0..11. Example: positions
     * 3 and null fill indexes 3 and 0, and the rest stay null.
     */
    private fun actionsToCircleArray(actions: List<Action>): List<Action?> {
        // nCopies returns an immutable list, so it is copied before slots are assigned.
        val positionForAction = Collections.nCopies<Action?>(12, null).toMutableList()
        actions.forEach { positionForAction[it.circlePosition ?: 0] = it }
        return positionForAction
    }

    /**
     * The new action has no id, so saveAction inserts it.
     */
    private fun createActionForContactId(contactId: Int): Action {
        return Action().apply {
            this.contactId = contactId
            this.visible = true
        }
    }

    /**
     * Blocking read on the subscribing thread; a missing row gives a fresh visible action.
     */
    private fun getActionForContactId(contactId: Int): Action {
        val action = dbActionManager.getActionForContactAsBlocking(contactId)
        return action ?: createActionForContactId(contactId)
    }

    /**
     * Every save path stamps the current time, which the circle sort and the hold chooser use.
     */
    private fun getActionForSaving(contactId: Int): Flowable<Action> {
        return Flowable.just(contactId)
                .map { getActionForContactId(contactId) }
                .map {
                    it.apply {
                        lastUpdateTime = System.currentTimeMillis()
                    }
                }
    }

    /**
     * Keeps the slot the contact already holds in the cached circle; otherwise it takes the slot
     * after the latest action's.
     */
    private fun getActionForSavingWithCirclePosition(contactId: Int): Flowable<Action> {
        return getActionForSaving(contactId)
                .doOnNext { action: Action ->
                    action.circlePosition = lastActionsForCircle.filterNotNull()
                            .firstOrNull { it.contactId ?: -1 == action.contactId && action.contactId != null }
                            ?.circlePosition
                            ?: getNextAvailablePositionForAction()
                }
    }

    /**
     * Round robin that wraps after 11. For example, latest at 5 gives 6, latest at 11 gives 0, and
     * no latest action or no position gives 0.
     */
    private fun getNextAvailablePositionForAction(): Int {
        val latestAction = dbActionManager.getLatestAction()
        val prevPos = latestAction?.circlePosition ?: return 0
        return if (prevPos < 11) prevPos + 1 else 0
    }

    /**
     * Takes the first empty cached slot. If all slots are full, it takes the slot of the oldest
     * action whose callId is -1, else 0.
     */
    private fun getNextAvailablePositionForHoldAction(): Int {
        with(lastActionsForCircle) {
            val emptyPos = indexOf(null)
            if (emptyPos != -1) {
                return emptyPos
            }

            return filterNotNull() // list without nulls
                    .sortedBy { it.lastUpdateTime }
                    .firstOrNull { it.callId == -1 }
                    ?.circlePosition ?: 0
        }
    }

    /**
     * Calls without a contact id are ignored. The action is kept, but it loses its call and is
     * shown again.
     */
    private fun removeCallFromAction(call: Call) {
        call.contactID?.let {
            getActionForSaving(it.toInt())
                    .doOnNext { action -> action.callId = null }
                    .doOnNext { action -> action.visible = true }
                    .subscribe({ action -> saveAction(action) }, { RxErrorHandler.handleOnError(it) })
        }
    }

    /**
     * An id means the row already exists.
     */
    private fun saveAction(action: Action) {
        if (action.id != null) {
            dbActionManager.updateAction(action)
        } else {
            dbActionManager.saveAction(action)
        }
    }

    /**
     * Blocked calls get no action. A non-blocked call must carry a contact id, or the !! throws.
     */
    private fun saveActionForNewCall(call: Call, shouldBeVisible: Boolean) {
        if (!call.isBlocked) {
            val contactId = call.contactID!!
            compositeDisposable.add(getActionForSavingWithCirclePosition(contactId)
                    .doOnNext { action -> action.callId = call.id }
                    .doOnNext { action -> action.visible = shouldBeVisible }
                    .subscribe({ saveAction(it) }, { RxErrorHandler.handleOnError(it) }))
        }
    }

    private fun subscribeToCallBus() {
        compositeDisposable.add(callBus.callBus
                .subscribe({
                    when (it.eventType) {
                        // Incoming calls are shown and outgoing ones (START_CALLING) are hidden.
                        // Both get a circle position.
                        CallBus.INCOMING_CALL -> saveActionForNewCall(it.call, true)

                        // An active call hides the action but keeps its position and callId.
                        CallBus.CALL_START,
                        CallBus.CALL_RESUME,
                        CallBus.CALL_UNMUTE -> with(it.call) {
                            val contactId = contactID!!
                            updateActionWithVisibility(contactId, false)
                        }

                        CallBus.CALL_END -> removeCallFromAction(it.call)

                        CallBus.CALL_ANSWERED_ELSEWHERE -> removeCallFromAction(it.call)

                        CallBus.START_CALLING -> saveActionForNewCall(it.call, false)

                        // Queued rather than handled here so that position placement runs on the
                        // relay's path, with visible true.
                        CallBus.CALL_HOLD,
                        CallBus.CALL_MUTE -> with(it.call) {
                            val contactId = contactID!!
                            actionsRelay.accept(QueueAction.HoldOrMuteAction(contactId, true))
                        }

                        CallBus.CALL_DND -> removeCallFromAction(it.call)

                        else -> {
                        }
                    }
                }, { RxErrorHandler.handleOnError(it) }))
    }

    /**
     * Updates the action of a held or muted contact. If its circle position is taken by another action
     * whose call id is not -1 and the action is not pinned, it is moved to the next position free for hold.
     */
    private fun updateActionForHoldOrMute(contactId: Int, visible: Boolean) {
        compositeDisposable.add(getActionForSaving(contactId)
                .map {
                    val circlePosition = it.circlePosition
                    // If circlePosition is null, this matches the first empty slot and yields
                    // null, so both branches below are skipped and the action keeps no position.
                    val actionForSamePosition = lastActionsForCircle.firstOrNull { lastAction ->
                        lastAction?.circlePosition == circlePosition
                    }
                    // Claims a free slot in the cache at once, so another hold before the next
                    // emission sees it as taken.
                    if (actionForSamePosition == null && circlePosition != null && lastActionsForCircle[circlePosition] == null) {
                        it.lastUpdateTime = System.currentTimeMillis()
                        lastActionsForCircle[circlePosition] = it
                    } else if (actionForSamePosition != null && actionForSamePosition.id != it.id && actionForSamePosition.callId != -1
                            && !it.forcePin) {
                        it.circlePosition = getNextAvailablePositionForHoldAction()
                    }
                    // The pin counts once: this update honours it and then clears it.
                    it.forcePin = false
                    it.lastUpdateTime = System.currentTimeMillis()
                    it.visible = visible
                    it
                }
                .subscribeOn(Schedulers.single())
                .subscribe({ saveAction(it) }, { RxErrorHandler.handleOnError(it) }))
    }

    /**
     * Changes only visibility and the timestamp; position and callId stay as stored.
     */
    private fun updateActionWithVisibility(contactId: Int, visible: Boolean) {
        compositeDisposable.add(getActionForSaving(contactId)
                .doOnNext { action -> action.visible = visible }
                .subscribe({ saveAction(it) }, { RxErrorHandler.handleOnError(it) }))
    }

    override fun deleteActionForContact(contactId: Int) {
        dbActionManager.deleteActionForContact(contactId)
    }

    override fun deleteAllInactiveActions() {
        dbActionManager.deleteAllActionsWithoutCalls()
    }

    /**
     * Emits at most every 200 ms and keeps the first action per position in the stored order. The
     * list is then reversed and laid out into 12 slots. The cache is refreshed only while this
     * stream is subscribed.
     */
    override fun getAllActionsForCircle(): Flowable<List<Action?>> {
        return dbActionManager.getAllActionsSortedByLastUpdateTime()
                .throttleLast(200L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .map { it.distinctBy { it.circlePosition } } // one action per circle position
                .map { it.reversed() }
                .map { actionsToCircleArray(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { lastActionsForCircle = ArrayList(it) }
    }

    override fun pinContactToPosition(contactId: Int, circlePosition: Int) {
        // Positions above 11 are rejected before any lookup. The target slot is not checked
        // against other actions here.
        if (circlePosition > 11) {
            throw IllegalArgumentException("position is larger than max positions count")
        }
        compositeDisposable.add(getActionForSaving(contactId)
                .map {
                    it.circlePosition = circlePosition
                    it.forcePin = true // pinned actions are not moved by the next hold or mute update
                    it
                }
                .subscribe({ saveAction(it) }, { RxErrorHandler.handleOnError(it) }))
    }

    /**
     * Saves the contact with a position and fresh timestamp, leaving callId and visibility as
     * stored.
     */
    override fun saveContactLooking(contactId: Int) {
        compositeDisposable.add(getActionForSavingWithCirclePosition(contactId)
                .subscribe({ saveAction(it) }, { RxErrorHandler.handleOnError(it)}))
    }

    private sealed class QueueAction {
        class HoldOrMuteAction(val contactId: Int, val visible: Boolean): QueueAction()
    }
}
