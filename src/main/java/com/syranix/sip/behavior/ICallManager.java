/*
 * Call control contract in which existing calls are addressed by the integer id a SipCall carries.
 * New calls are placed from a phone number plus the caller's IAccountIdentity, and state changes
 * go to the single CallStateChangeListener that was set.
 */
package com.syranix.sip.behavior;

import com.syranix.sip.model.SipCall;

import java.util.List;

public interface ICallManager {
    void setCallStateListener(CallStateChangeListener listener);

    SipCall getActiveCall();
    SipCall getActiveCallForPhoneNumber(String phoneNumber);
    SipCall getIncomingNotAnsweredCall();
    void callNumber(String phoneNumber, IAccountIdentity myAccountIdentity);
    void hangupCall(int callId);
    void acceptCall(int callId);
    void sendRinging(int callId);
    void declineBecauseTemporarilyUnavailable(int callId);
    void declineCall(int callId);
    void sendDTMF(Character digit);
    void holdCall(int callId);
    void unholdCall(int callId);
    boolean isCallOnHold(int callId);
    void forwardCall(int oldCallId, String number, String callName);
    void muteCall(int callId);
    void unmuteCall(int callId);
    void hangupAllCalls();
    void reinviteActiveCalls();
    /**
     * Recording progress is reported back through the IRecordingEvents passed here.
     */
    void startRecordingCall(int callId, String pathUri, IRecordingEvents events);
    void stopRecordingCall(int callId);
    void pauseRecordCall(int callId);
    void setCallRecordDirectoryPath(String path);
    List<SipCall> getConferenceForCall(int callId);
    /**
     * Two forms: merge two existing calls by id, or merge an existing call with a newly dialed
     * number on the given account.
     */
    void startConference(int oldCallId, int newCallId);
    void startConference(int oldCallId, String phoneNumber, IAccountIdentity myAccountIdentity);
    void addNewCallToConference(String phoneNumber, IAccountIdentity myAccountIdentity);
    void addToConference(int newCallId);
    boolean hangupConference(int activeCallInConferenceId);
    void removeFromConference(int activeCallIdInConference);
    boolean holdConference(int activeCallInConferenceId);
    void unholdConference(int activeCallInConferenceId);
    void muteConference(int callId);
    void unmuteConference(int callId);
    /**
     * The transfer target is either a number or another existing call id.
     */
    void transferCall(int callId, String number);
    void transferCall(int callId, int destinationCallId);
}
