package center.call.corev2.data.action

import center.call.domain.model.Action

import io.reactivex.Flowable

/**
 * The "look" action is kept apart from the circle positions. allActionsForCircle returns only
 * positions, while deleteAllInactiveActions clears both.
 */
interface ActionManager {

    /**
     * Saves a contact as the "looking" action for the owner user
     * @param contactId the id of the contact that will be the "looking" action
     */
    fun saveContactLooking(contactId: Int)

    /**
     * Pins a contact to a certain position in the circle of others
     * @param contactId the id of the contact that will be pinned
     * @param circlePosition the position in the circle
     */
    fun pinContactToPosition(contactId: Int, circlePosition: Int)

    /**
     * Returns all the current actions of the currently logged in user's circle.
     * IMPORTANT: THIS DOES **NOT** INCLUDE THE LOOK ACTION, ONLY THE POSITIONS
     * @return a flowable that emits the current list of actions if any
     */
    fun getAllActionsForCircle(): Flowable<List<Action?>>

    /**
     * Deletes the action assigned to the owner user for the given contactId
     * @param contactId the id of the contact which action will be deleted
     */
    fun deleteActionForContact(contactId: Int)

    /**
     * Deletes all the actions that can be cleared. all actions for contacts that are no longer on the user's contact
     * list, returns deletes all positions from the grid and removes the "look" action
     */
    fun deleteAllInactiveActions()

    companion object {
        // The number of positions in the circle that a contact can be pinned to.
        const val POSITIONS_IN_CIRCLE = 12
    }
}
