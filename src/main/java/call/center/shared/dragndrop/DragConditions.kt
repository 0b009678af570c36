/*
 * Maps a drag-and-drop gesture to an integer action code from the companion object, for a caller
 * that then performs the action. getActionForDropTargetAndDragElement first checks the drop
 * target's tag against the call, hold, mute, favourites, main-area and decline buttons. Only when
 * none of these match does it branch on the drag tag to the account, contact or active-call
 * handler. Each handler reads the dragged or target Contact and looks up its current call through
 * CallHistoryManager with a blocking call. It then combines that call's state with whether
 * CallManager has a started call and whether the contact's SIP line is registered. Nothing is kept
 * between calls; every answer is recomputed from the managers.
 */
package call.center.shared.dragndrop

import call.center.shared.ui.getSipLineUiIdentityForContact
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.sip.CallManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.model.Call
import center.call.domain.model.Contact
import com.bradavan.fragmentdraganddrop.DropTarget

/**
 * The managers are only queried, each time a drop is evaluated, so the result reflects their state
 * at that moment.
 */
class DragConditions constructor(
    private val callManager: CallManager,
    private val sipLinesManager: SipLinesManager,
    private val callHistoryManager: CallHistoryManager,
    private val networkUtil: NetworkUtil,
) {

    /**
     * Each dropTargetIs* helper compares the target's tag with one DropTargetTags constant by
     * exact string equality; a null tag matches none of them.
     */
    private fun dropTargetIsCallButton(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.CALL_BUTTON
        )
    }

    private fun dropTargetIsHoldButton(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.HOLD_BUTTON
        )
    }

    private fun dropTargetIsMuteButton(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.MUTE_BUTTON
        )
    }

    private fun dropTargetIsFavouritesButton(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.FAVOURITES_BUTTON
        )
    }

    private fun dropTargetIsDeclineButton(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.DECLINE_BUTTON
        )
    }

    private fun dropTargetIsMainCircleArea(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.MAIN_CALL_AREA
        )
    }

    private fun dropTargetIsRootArea(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.ROOT_AREA
        )
    }

    private fun dropTargetIsCircleElement(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.DROP_TARGET_IN_CIRCLE
        )
    }

    private fun dropTargetIsContactItem(target: DropTarget): Boolean {
        return target.dropTargetTag == (
            DropTargetTags.CONTACT_VIEW
        )
    }

    private fun dataIsContact(data: Any?): Boolean {
        return data is Contact
    }

    private fun getCallForContact(contact: Contact): Call? {
        // Blocks the calling thread until the lookup finishes; a null result means no active call
        // is recorded for the contact's currentCallId, and every handler treats that as "no call".
        return callHistoryManager.getActiveCallByIdAsBlocking(contact.currentCallId)
    }

    private fun contactHaveActiveCall(contact: Contact): Boolean {
        return getCallForContact(contact) != null
    }

    /**
     * Each call-state helper matches exactly one CallHistoryManager state; STATE_UNKNOWN and all
     * other states give false, so a call in an unlisted state passes none of these checks.
     */
    private fun callIsWaitingForAnswer(call: Call): Boolean {
        return when (call.state) {
            CallHistoryManager.STATE_UNKNOWN -> false
            CallHistoryManager.STATE_WAITING_FOR_ANSWER -> true
            else -> false
        }
    }

    private fun callIsIncoming(call: Call): Boolean {
        return when (call.state) {
            CallHistoryManager.STATE_UNKNOWN -> false
            CallHistoryManager.STATE_INCOMING -> true
            else -> false
        }
    }

    private fun callIsInCall(call: Call): Boolean {
        return when (call.state) {
            CallHistoryManager.STATE_UNKNOWN -> false
            CallHistoryManager.STATE_IN_CALL -> true
            else -> false
        }
    }

    private fun callIsInHold(call: Call): Boolean {
        return when (call.state) {
            CallHistoryManager.STATE_UNKNOWN -> false
            CallHistoryManager.STATE_IN_HOLD -> true
            else -> false
        }
    }

    private fun callIsInMute(call: Call): Boolean {
        return when (call.state) {
            CallHistoryManager.STATE_UNKNOWN -> false
            CallHistoryManager.STATE_IN_MUTE -> true
            else -> false
        }
    }

    private fun callIsActive(call: Call): Boolean {
        // True only for STATE_IN_CALL or STATE_WAITING_FOR_ANSWER; held, muted and incoming calls
        // are excluded.
        return call.state != CallHistoryManager.STATE_UNKNOWN && (callIsInCall(call) || callIsWaitingForAnswer(call))
    }

    private fun activeCallExist(): Boolean {
        // Asks CallManager about any started call, not about this contact's call; the handlers use
        // it to choose between acting on one call and joining a conference.
        return callManager.haveStartedCall()
    }

    private fun isAnySipLineForContactRegistered(contact: Contact): Boolean {
        val networkIsConnected = networkUtil.isNetworkConnected()
        val uiIdentity = getSipLineUiIdentityForContact(sipLinesManager.sipLines, contact)
        // A lookup result of 0 counts as registered without checking the network; any other
        // identity needs both a connected network and a registered line.
        return if (uiIdentity == 0L) {
            true
        } else {
            networkIsConnected && sipLinesManager.isSipLineRegistered(uiIdentity)
        }
    }

    private fun isAccountForContactCurrentlyRegistered(contact: Contact): Boolean {
        var networkIsConnected = networkUtil.isNetworkConnected()
        if (contact.defaultSipLineId != -1L) {
            if (contact.defaultSipLineId != 0L) {
                val uiIdentity = getSipLineUiIdentityForContact(sipLinesManager.sipLines, contact)
                if (uiIdentity != 0L && !(networkIsConnected &&
                            sipLinesManager.isSipLineRegistered(uiIdentity))
                ) {
                    return false
                }
            }
            // Reached for every defaultSipLineId other than -1 that did not return false above, so
            // the network state no longer matters.
            networkIsConnected = true
        }
        return networkIsConnected
    }

    /**
     * Non-Contact data falls through to NOTHING, as does a contact whose call is in call or
     * waiting for an answer.
     */
    private fun processDropOnMainCallArea(data: Any?): Int {
        if (dataIsContact(data)) {
            val contact = data as Contact

            val call = getCallForContact(contact)
            // A new call needs no existing call for the contact and a usable account; when another
            // call is already started, it becomes a conference add instead.
            if (!contactHaveActiveCall(contact) && isAccountForContactCurrentlyRegistered(contact)) {
                return if (activeCallExist()) {
                    ADD_NEW_CALL_TO_CONFERENCE
                } else {
                    CALL
                }
            } else if (call != null) {
                // A held, muted or incoming call is resumed, unmuted or answered on its own, or
                // joined to the conference when another call is running.
                if (callIsInHold(call)) {
                    return if (!activeCallExist()) {
                        UNHOLD
                    } else {
                        ADD_TO_CONFERENCE
                    }
                } else if (callIsInMute(call)) {
                    return if (!activeCallExist()) {
                        UNMUTE
                    } else {
                        ADD_TO_CONFERENCE
                    }
                } else if (callIsIncoming(call)) {
                    return if (!activeCallExist()) {
                        ANSWER
                    } else {
                        ADD_TO_CONFERENCE
                    }
                }
            }
        }
        return NOTHING
    }

    /**
     * Used for account drags, where the contact comes from the drop target. Unlike the other
     * handlers it never offers a conference, and an incoming call is checked before hold.
     */
    private fun processAccount(contact: Contact): Int {
        val call = getCallForContact(contact)
        var action = NOTHING

        if (call == null) {
            if (isAccountForContactCurrentlyRegistered(contact)) {
                action = CALL
            }
        } else if (callIsIncoming(call)) {
            action = ANSWER
        } else if (callIsInHold(call)) {
            action = UNHOLD
        } else if (callIsInMute(call)) {
            action = UNMUTE
        }
        return action
    }

    /**
     * The checks run in a fixed order and the first match wins. A circle slot pins the contact
     * even when it has a call. The root area hangs up a call, or removes the contact from the
     * place it was dragged from. Only after that does the dragged call's state matter.
     */
    private fun processContact(contact: Contact, target: DropTarget, draggedFromTag: String): Int {

        val call = getCallForContact(contact)

        if (dropTargetIsCircleElement(target)) {
            return PIN_TO_CIRCLE
        }

        // call != null and contactHaveActiveCall both rest on the same lookup, so a contact with a
        // recorded call that is dropped on the root area is hung up.
        if (call != null && dropTargetIsRootArea(target) && contactHaveActiveCall(contact)) {
            return HANGUP
        }
        if (dropTargetIsRootArea(target)) {
            // draggedFromTag defaults to an empty string, which matches neither origin and gives
            // NOTHING.
            return if (draggedFromTag.equals(DRAGGED_FROM_CIRCLE)) {
                REMOVE_FROM_CIRCLE
            } else if (draggedFromTag.equals(DRAGGED_FROM_FAVOURITES)) {
                REMOVE_FROM_FAVOURITES
            } else
                NOTHING
        }

        if (call != null) {
            // Dropping onto a contact that has its own call gives NOTHING, and so does dragging an
            // incoming call onto any contact.
            if (dataIsContact(target.data) && contactHaveActiveCall((target.data as Contact))) {
                return NOTHING
            }
            if (dataIsContact(target.data) && call.state == CallHistoryManager.STATE_INCOMING) {
                return NOTHING
            }
            if (call.id != null) {

                // A transfer needs the target to be a different contact without a call; the two
                // contacts are compared with !=, which uses Contact.equals.
                if (dataIsContact(target.data) && !contactHaveActiveCall((target.data as Contact)) && target.data != contact &&
                    !dropTargetIsCircleElement(target)
                ) {
                    return TRANSFER
                }
            }
            if (dropTargetIsRootArea(target)) {
                if (!contactHaveActiveCall(contact)) {
                    return NOTHING
                } else {
                    return HANGUP
                }
            } else if (callIsIncoming(call)) {
                if (!activeCallExist()) {
                    return ANSWER
                } else {
                    return ADD_TO_CONFERENCE
                }
            } else if (callIsInHold(call)) {
                if (!activeCallExist()) {
                    return UNHOLD
                } else {
                    return ADD_TO_CONFERENCE
                }
            } else if (callIsInMute(call)) {
                if (!activeCallExist()) {
                    return UNMUTE
                } else {
                    return ADD_TO_CONFERENCE
                }
            } else if (isAnySipLineForContactRegistered(contact)) {
                if (dropTargetIsMainCircleArea(target)) {
                    return if (activeCallExist()) {
                        ADD_NEW_CALL_TO_CONFERENCE
                    } else {
                        CALL
                    }
                }
            } else
                return NOTHING
        }
        return NOTHING
    }

    private fun processDropOnFavouritesButton(data: Any?): Int {
        // Any Contact is accepted, whether or not it has a call.
        if (!dataIsContact(data)) {
            return NOTHING
        } else {
            return ADD_TO_FAVOURITES
        }
    }

    private fun processDropOnMuteButton(data: Any?): Int {
        // The mute and hold handlers each toggle: a muted (or held) call is released, an in-call
        // one is muted (or held), and every other state gives NOTHING.
        if (dataIsContact(data)) {
            val call = getCallForContact((data as Contact))
            if (call != null) {
                if (callIsInMute(call)) {
                    return UNMUTE
                } else if (callIsInCall(call)) {
                    return MUTE
                }
            }
        }
        return NOTHING
    }

    private fun processDropOnHoldButton(data: Any?): Int {
        if (dataIsContact(data)) {
            val call = getCallForContact((data as Contact))
            if (call != null) {
                if (callIsInHold(call)) {
                    return UNHOLD
                } else if (callIsInCall(call)) {
                    return HOLD
                }
            }
        }
        return NOTHING
    }

    /**
     * An existing held, muted, in-call or waiting call is hung up. An incoming call is answered,
     * or joined to the conference if another call is running. A contact with no call and a usable
     * account gets a new call, or a conference add when another call is running.
     */
    private fun processDropOnCallButton(data: Any?): Int {
        if (dataIsContact(data)) {

            val contact = (data as Contact)
            var call = getCallForContact(contact)

            if (call != null) {
                if (callIsInHold(call) || callIsInMute(call) || callIsActive(call)) {
                    return HANGUP
                } else if (callIsIncoming(call)) {
                    return if (activeCallExist()) {
                        ADD_TO_CONFERENCE
                    } else {
                        ANSWER
                    }
                }
            }

            // A call in a state that none of the checks above match still counts as existing here,
            // so it yields NOTHING.
            if (!contactHaveActiveCall(contact) && isAccountForContactCurrentlyRegistered(contact)) {
                return if (activeCallExist()) {
                    ADD_NEW_CALL_TO_CONFERENCE
                } else {
                    CALL
                }
            } else
                return NOTHING
        }
        return NOTHING
    }

    /**
     * Hangs up calls that are in call, waiting or incoming; held or muted calls give NOTHING on
     * this target.
     */
    private fun processDropOnDeclineButton(data: Any?): Int {
        if (data is Contact) {
            val call = getCallForContact(data)
            if (call != null && (callIsActive(call) || callIsIncoming(call)))
                return HANGUP
        }
        return NOTHING
    }

    /**
     * Handles dragging a contact that already has a call. A target contact without a call decides
     * the result first: a waiting call is hung up, a circle slot offers a pin-or-transfer menu, an
     * incoming call does nothing, and any other state transfers.
     */
    private fun processActiveCall(contact: Contact, target: DropTarget): Int {
        val call = getCallForContact(contact)

        if (call != null) {
            if (dataIsContact(target.data) && !contactHaveActiveCall((target.data as Contact))) {
                return if (callIsWaitingForAnswer(call)) {
                    HANGUP
                } else if (dropTargetIsCircleElement(target)) {
                    MENU_PIN_OR_TRANSFER
                } else if (setOf(CallHistoryManager.STATE_INCOMING).contains(call.state)) {
                    NOTHING
                } else
                    TRANSFER
            }

            // Otherwise the call ids are compared. A target contact whose currentCallId differs
            // from the dragged one gets a transfer, and the same id gives NOTHING.
            val targetCallId = (target.data as? Contact)?.currentCallId
            val myCallId = contact.currentCallId
            if (targetCallId != null && targetCallId != myCallId) {
                return TRANSFER
            } else if (targetCallId != null && targetCallId == myCallId) {
                return NOTHING
            } else if (callIsInCall(call)) {
                if (dropTargetIsRootArea(target))
                    return HANGUP
                else if (dropTargetIsCircleElement(target)) {
                    return MENU_PIN
                }
            } else if (callIsWaitingForAnswer(call) ||
                (dropTargetIsRootArea(target) && contactHaveActiveCall(contact))
            ) {
                return HANGUP
            }
        }
        // Also reached when the contact has no call, so dropping it on a circle slot still pins
        // it.
        if (dropTargetIsCircleElement(target))
            return PIN_TO_CIRCLE
        return NOTHING
    }

    private fun processTransferCall(data: Any?): Int {
        if (data is Contact)
            return TRANSFER
        else
            return NOTHING
    }

    @JvmOverloads
    fun getActionForDropTargetAndDragElement(
        target: DropTarget,
        tag: String,
        data: Any?,
        draggedFromTag: String = ""
    ): Int {

        // Button and main-area targets are resolved from the target tag alone, whatever the drag
        // tag is.
        if (dropTargetIsCallButton(target)) {
            return processDropOnCallButton(data)
        } else if (dropTargetIsHoldButton(target)) {
            return processDropOnHoldButton(data)
        } else if (dropTargetIsMuteButton(target)) {
            return processDropOnMuteButton(data)
        } else if (dropTargetIsFavouritesButton(target)) {
            return processDropOnFavouritesButton(data)
        } else if (dropTargetIsMainCircleArea(target)) {
            return processDropOnMainCallArea(data)
        } else if (dropTargetIsDeclineButton(target)) {
            return processDropOnDeclineButton(data)
        }
        // For every other target the drag tag decides; an unknown tag, or data that is not a
        // Contact, returns NOTHING.
        when (tag) {
            DragTags.ACCOUNT -> {
                // The contact is read from the drop target's data, not from the dragged data.
                return processAccount((target.data as? Contact) ?: return NOTHING)
            }

            DragTags.CONTACT -> {
                return processContact((data as? Contact) ?: return NOTHING, target,draggedFromTag)
            }

            "ACTIVE_CALL" -> {
                // Matched by a string literal equal to DragTags.ACTIVE_CALL.
                return processActiveCall((data as? Contact) ?: return NOTHING, target)
            }
        }
        return NOTHING
    }

    /**
     * Holds the action codes returned by getActionForDropTargetAndDragElement and the origin tags
     * compared against draggedFromTag; callers must compare results against these constants.
     */
    companion object {
        const val DRAGGED_FROM_CIRCLE = "DRAGGED_FROM_CIRCLE"
        const val DRAGGED_FROM_FAVOURITES = "DRAGGED_FROM_FAVOURITES"
        const val ADD_TO_CONFERENCE = 4
        const val ADD_NEW_CALL_TO_CONFERENCE = 5
        const val NOTHING = 0
        const val CALL = 1
        const val ANSWER = 2
        const val HANGUP = 3
        const val HOLD = 6
        const val UNHOLD = 7
        const val MUTE = 8
        const val UNMUTE = 9
        const val PIN_TO_CIRCLE = 11
        const val REMOVE_FROM_CIRCLE = 12
        const val TRANSFER = 13
        const val ADD_TO_FAVOURITES = 14
        const val REMOVE_FROM_FAVOURITES = 15
        const val MENU_PIN = 16
        const val MENU_PIN_OR_TRANSFER = 17
    }
}
