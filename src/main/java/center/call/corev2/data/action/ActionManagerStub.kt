/*
 * Implements ActionManager with no effect: the circle stream completes without items, and every
 * other call does nothing.
 */
package center.call.corev2.data.action

import center.call.domain.model.Action

import io.reactivex.Flowable

internal class ActionManagerStub: ActionManager {
    override fun getAllActionsForCircle(): Flowable<List<Action?>> {
        return Flowable.empty()
    }

    override fun deleteActionForContact(contactId: Int) {}

    override fun deleteAllInactiveActions() {}

    override fun pinContactToPosition(contactId: Int, circlePosition: Int) {}

    override fun saveContactLooking(contactId: Int) {}

}
