/*
 * Turns user requests to call a contact or a number into SIP calls, and forwards answer, reject,
 * hang-up, hold, mute and transfer requests to CallManager. Each public makeCall overload runs the
 * same checks in order: it needs the microphone permission, then a number to dial, then it refuses
 * the caller's own account or a number already in an active call, then it needs a network and a
 * registered line. A line id of 0 opens a dialog to choose a line, and a real id goes on to the
 * four-argument makeCall. That overload either starts a new call or adds one to the active
 * conference.
 */
package call.center.shared

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import call.center.shared.ui.getSipLineUiIdentityForContact
import call.center.shared.ui.dialog.NoPhoneNumberDialog
import call.center.shared.ui.dialog.NoSipLinesDialog
import call.center.shared.ui.dialog.RecordAudioPermDialog
import call.center.shared.ui.dialog.SipLineChooseDialog

import center.call.corev2.data.account.AccountIdentityAdapter
import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.sip.CallManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.domain.model.SipLine

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

/**
 * Holds no state of its own and reads lines, contacts, accounts and active calls from the injected
 * managers on each request.
 */
class CallMediator(private val accountManager: AccountManager, private val callManager: CallManager,
                   private val callHistoryManager: CallHistoryManager, private val sipLinesManager: SipLinesManager,
                   private val contactsManager: ContactsManager, private val networkUtil: NetworkUtil) {

    /**
     * Returns false when there are no lines or when none of them has the status Registered.
     */
    private fun atLeastOneLineIsConnected(): Boolean {
        val sipLines = sipLinesManager.sipLines
        if (sipLines.isEmpty()) return false
        return sipLines.any { it.status == SipAccountStatus.Registered }
    }

    /**
     * The line id comes from getSipLineUiIdentityForContact. With -1 the request is only logged
     * and dropped, with 0 the user picks a line in SipLineChooseDialog, and any other value must
     * match a line that getSipLineById can find.
     */
    private fun call(contact: Contact, sipLineId: Long, activity: FragmentActivity) {
        if (sipLineId == -1L) {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] ->  sip line is not defined")
        } else if (sipLineId == 0L) {
            showSipLineChooseDialog(contact.getFavoriteNumber(), activity.supportFragmentManager)
        } else {
            val sipLine = sipLinesManager.getSipLineById(sipLineId)!!
            makeCall(contact.getFavoriteNumber(), sipLine, sipLineId, activity)
        }
    }

    /**
     * Returns true when RECORD_AUDIO is granted. Otherwise it shows RecordAudioPermDialog and
     * returns null, which every caller treats as a reason to stop.
     */
    private fun checkPermission(activity: FragmentActivity): Boolean? {
        return if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:checkPermission] -> no microphone permission")
            showNoMicrophoneDialog(activity.supportFragmentManager)
            null
        }
    }

    /**
     * Needs both a network and a Registered line among all the lines held by sipLinesManager.
     */
    private fun hasConnection(): Boolean {
        return networkUtil.isNetworkConnected() && atLeastOneLineIsConnected()
    }

    private fun showNoMicrophoneDialog(fragmentManager: FragmentManager) {
        RecordAudioPermDialog.show(fragmentManager)
    }

    private fun showNoSipLinesDialog(fragmentManager: FragmentManager) {
        val dialog = NoSipLinesDialog()
        dialog.show(fragmentManager, NoSipLinesDialog.TAG)
    }

    private fun showSipLineChooseDialog(phone: String, fragmentManager: FragmentManager) {
        val dialog = SipLineChooseDialog.newInstance(phone)
        dialog.show(fragmentManager, "SipLineChooseDialog")
    }

    /**
     * Returns false when the contact is the current account itself or when its favorite number
     * matches any number on an active call.
     */
    private fun validateCalledContact(contact: Contact): Boolean {
        val account = accountManager.currentAccountBlocking
        // Both sides are compared as strings, so an account id of 42 matches an outerId of "42".
        // With no current account, the left side is the string "null".
        if (account?.id.toString() == contact.outerId) {
            return false
        }
        for (call in callHistoryManager.getAllActiveCallsBlocking()) {
            if (call.contact!!.phoneNumbers.any { it.number == contact.getFavoriteNumber() }) {
                return false
            }
        }
        return true
    }

    /**
     * Acts only on the first incoming call that has not been answered, and does nothing if there
     * is none.
     */
    fun answer() {
        callManager.findFirstIncomingAndNotAnsweredCall()?.let {
            callManager.acceptIncomingCall(it.id)
        }
    }

    fun hangUp() {
        callManager.hangupActiveCalls()
    }

    fun holdUnhold() {
        callManager.holdUnhold()
    }

    /**
     * sipLines lets the caller narrow the lines used to pick an id. The connection check below
     * still looks at every line from sipLinesManager.
     */
    fun makeCall(contact: Contact, activity: FragmentActivity, sipLines: List<SipLine>? = null) {
        LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> attempt to make call to contact: " + contact.displayName)
        if (checkPermission(activity) == null) return
        if (contact.phoneNumbers.isEmpty()) {
            val dialog = NoPhoneNumberDialog()
            dialog.show(activity.supportFragmentManager, NoPhoneNumberDialog.TAG)
            return
        }
        if (!validateCalledContact(contact)) return
        val lines = sipLines ?: sipLinesManager.sipLines
        if (lines.isNotEmpty() && hasConnection()) {
            call(contact, getSipLineUiIdentityForContact(lines, contact), activity)
        } else {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> sip lines empty or not connected")
            showNoSipLinesDialog(activity.supportFragmentManager)
        }
    }

    fun muteUnmuteAll() {
        callManager.muteUnmute()
    }

    /**
     * Declines only the first incoming call that has not been answered, and does nothing if there
     * is none.
     */
    fun rejectCall() {
        callManager.findFirstIncomingAndNotAnsweredCall()?.let {
            callManager.declineCall(it.id)
        }
    }

    fun transferCall(destination: String) {
        callManager.transferFirstSuitableCall(destination)
    }

    /**
     * Same branching on the line id as the Contact version, but it dials the given number instead
     * of the contact's favorite number.
     */
    private fun call(phone: String, sipLineId: Long, activity: FragmentActivity) {
        if (sipLineId == -1L) {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] ->  sip line is not defined")
        } else if (sipLineId == 0L) {
            showSipLineChooseDialog(phone, activity.supportFragmentManager)
        } else {
            val sipLine = sipLinesManager.getSipLineById(sipLineId)!!
            makeCall(phone, sipLine, sipLineId, activity)
        }
    }

    /**
     * When no stored contact has this number, it builds a temporary contact whose only, favorite
     * number is the phone. That lets the contact-based check compare active calls against exactly
     * this number.
     */
    private fun validateCalledContact(phone: String): Boolean {
        return validateCalledContact(contactsManager
            .getContactByPhoneNumber(phone).orElse(null) ?: Contact(
            phoneNumbers = listOf(
                PhoneNumber(
                    number = phone, isFavorite = true)
            )
        )
        )
    }

    fun makeCall(phoneNumber: String, activity: FragmentActivity) {
        LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> attempt to make call to number: $phoneNumber")
        if (checkPermission(activity) == null) return
        if (!validateCalledContact(phoneNumber)) return
        val sipLines = sipLinesManager.sipLines
        if (sipLines.isNotEmpty() && hasConnection()) {
            // The contact lookup may give null, and in that case the line id is chosen from the
            // lines alone.
            call(phoneNumber, getSipLineUiIdentityForContact(sipLines, contactsManager.getContactByPhoneNumber(phoneNumber).orElse(null)), activity)
        } else {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> sip lines empty or not connected")
            showNoSipLinesDialog(activity.supportFragmentManager)
        }
    }

    /**
     * This overload is public and call() also reaches it, so permission and validation run again
     * here even after an earlier overload has checked them.
     */
    fun makeCall(phoneNumber: String, sipLine: SipLine, sipLineId: Long, activity: FragmentActivity) {
        LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> number: $phoneNumber")
        if (checkPermission(activity) == null) return
        if (!validateCalledContact(phoneNumber)) return
        contactsManager.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking(phoneNumber, null)
        // When CallManager reports its limit, the request ends after a log entry and no dialog is
        // shown.
        if (callManager.isLimitReached()) {
            LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> calls limit reached")
            return
        }

        // With no active call a new call starts. Otherwise the number joins the active conference
        // through the same line.
        if (!callManager.haveActiveCall()) {
            callManager.makeCall(phoneNumber, AccountIdentityAdapter(sipLine), sipLineId)
        } else {
            callManager.addNewCallToActiveConference(phoneNumber, sipLineId, AccountIdentityAdapter(sipLine))
        }
    }

    /**
     * The line id is given by the caller, so the line-availability and connection checks of the
     * other overloads are skipped. It goes straight to the -1, 0 or real-id branching in call().
     */
    fun makeCall(phoneNumber: String, sipLineId: Long, activity: FragmentActivity) {
        LogWrapper.core(LogLevel.INFO, "[CallMediator:makeCall] -> attempt to make call to phoneNumber: $phoneNumber with defined sipline")
        if (checkPermission(activity) == null) return
        if (!validateCalledContact(phoneNumber)) return
        // This check runs after validation, so an empty number is still looked up as a contact
        // before the dialog appears.
        if (phoneNumber.isEmpty()) {
            val dialog = NoPhoneNumberDialog()
            dialog.show(activity.supportFragmentManager, NoPhoneNumberDialog.TAG)
            return
        }
        call(phoneNumber, sipLineId, activity)
    }
}
