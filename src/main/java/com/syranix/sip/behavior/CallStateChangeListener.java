/*
 * Receives call lifecycle notifications, each carrying the affected SipCall: setup and dialing,
 * start and end, hold and mute toggles, answering elsewhere, and joining or leaving a conference.
 */
package com.syranix.sip.behavior;

import com.syranix.sip.model.SipCall;

public interface CallStateChangeListener {
    void onIncomingCall(SipCall sipCall);
    void onCallStart(SipCall sipCall);
    void onCallEnd(SipCall sipCall);
    void onCallHold(SipCall sipCall);
    void onCallResume(SipCall sipCall);
    void onCallMute(SipCall sipCall);
    void onCallUnmute(SipCall sipCall);
    void onCallAnsweredElsewhere(SipCall sipCall);
    void onCallJoinConference(SipCall sipCall);
    void onCallLeaveConference(SipCall sipCall);
    void onStartCalling(SipCall sipCall);
    void onWaitingForAnswer(SipCall sipCall);
}
