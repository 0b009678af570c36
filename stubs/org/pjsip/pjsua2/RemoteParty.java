// Part of the stand-in for pjsua2, written from the callers in com.syranix.sip (not from pjsip); no
// such class exists in pjsua2. It plays the far end of one call, and the registrar, for a run or a
// test: a call comes in to an account with callIn (the account gets onIncomingCall); an outgoing
// call made with Call.makeCall is found with dialed(number) and rung, answered, rejected, held,
// resumed or hung up from here. It also holds the call's dialog state that Call reports: the call
// states NULL..DISCONNECTED = 0..6 and the media states, each change delivered synchronously to the
// Call's onCallState / onCallMediaState on the thread of the action that caused it.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public final class RemoteParty {
    private static final List<RemoteParty> parties = new ArrayList<>();
    private static volatile int registrarAnswer = 200;
    private static int serial;

    private final boolean incoming;
    private final String number;
    private final String remoteUri;
    private final String callIdString;
    private final AudioMedia audio = new AudioMedia();
    private int callId = -1;
    private volatile Call call;
    private volatile int state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private volatile int lastStatusCode;
    private volatile String lastReason = "";
    private volatile boolean mediaUp;
    private volatile boolean localHold;
    private volatile boolean remoteHold;
    private volatile long confirmedAt;
    private volatile long endedAt;
    private volatile int endCode;
    private volatile String transferTarget;
    private final StringBuilder dtmf = new StringBuilder();

    private RemoteParty(boolean incoming, String number, String remoteUri) {
        this.incoming = incoming;
        this.number = number;
        this.remoteUri = remoteUri;
        synchronized (parties) {
            parties.removeIf(RemoteParty::isEnded);
            parties.add(this);
            callIdString = "stand-in-" + (++serial) + "@127.0.0.1";
        }
    }

    // ---- control, for a run or a test ----

    /** The code the registrar answers every registration with from now on (200 at the start). */
    public static void setRegistrarAnswer(int code) {
        registrarAnswer = code;
    }

    /** A call from fromNumber to the registered account whose user is accountUser. */
    public static RemoteParty callIn(String accountUser, String fromNumber) {
        return callIn(accountUser, fromNumber, null);
    }

    /**
     * A call from fromNumber (shown as displayName when given) to the registered account whose user
     * is accountUser, with extra INVITE header lines such as "X-Original-Call-Id: 42". When the
     * library has no free call slot the caller gets 486 Busy Here and the account hears nothing.
     */
    public static RemoteParty callIn(String accountUser, String fromNumber, String displayName, String... headers) {
        Endpoint lib = Endpoint.lib();
        Account account = null;
        for (Account candidate : lib.accounts()) {
            if (candidate.isRegistered() && candidate.answersTo(accountUser)) {
                account = candidate;
            }
        }
        if (account == null) {
            throw new IllegalStateException("no registered account " + accountUser);
        }
        String host = account.host();
        String from = "<sip:" + fromNumber + "@" + host + ">";
        RemoteParty party = new RemoteParty(true, fromNumber,
                displayName == null ? from : "\"" + displayName + "\" " + from);
        try {
            party.callId = lib.addCall(party);
        } catch (IllegalStateException full) {
            party.state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            party.endCode = 486;
            return party;
        }
        party.state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
        StringBuilder msg = new StringBuilder()
                .append("INVITE sip:").append(accountUser).append('@').append(host).append(" SIP/2.0\r\n")
                .append("From: ").append(party.remoteUri).append(";tag=").append(party.callIdString.hashCode()).append("\r\n")
                .append("To: <sip:").append(accountUser).append('@').append(host).append(">\r\n")
                .append("Call-ID: ").append(party.callIdString).append("\r\n")
                .append("CSeq: 1 INVITE\r\n");
        for (String header : headers) {
            msg.append(header).append("\r\n");
        }
        msg.append("Content-Length: 0\r\n\r\n");
        OnIncomingCallParam param = new OnIncomingCallParam();
        param.setCallId(party.callId);
        SipRxData rdata = new SipRxData();
        rdata.setWholeMsg(msg.toString());
        param.setRdata(rdata);
        lib.log(4, "incoming call " + party.callId + " from " + party.remoteUri);
        account.onIncomingCall(param);
        return party;
    }

    /** The latest outgoing call to the number that has not ended, or null. */
    public static RemoteParty dialed(String number) {
        synchronized (parties) {
            for (int i = parties.size() - 1; i >= 0; i--) {
                RemoteParty party = parties.get(i);
                if (!party.incoming && !party.isEnded() && party.number.equals(number)) {
                    return party;
                }
            }
        }
        return null;
    }

    /** 180 Ringing on an outgoing call. */
    public void ring() {
        requireOutgoingUnanswered();
        state(pjsip_inv_state.PJSIP_INV_STATE_EARLY, 180, "Ringing");
    }

    /** 200 OK on an outgoing call: media comes up, then the call is confirmed. */
    public void answer() {
        requireOutgoingUnanswered();
        lastStatusCode = 200;
        lastReason = "OK";
        mediaUp = true;
        deliverMedia();
        confirmedAt = System.currentTimeMillis();
        state(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, 200, "OK");
    }

    /** A final error answer (for example 486 Busy Here) on an outgoing call. */
    public void reject(int code) {
        requireOutgoingUnanswered();
        if (code < 300) {
            throw new IllegalArgumentException("a rejection is 300 or more");
        }
        end(code, "Rejected", true);
    }

    /**
     * Ends the call from the far end: BYE on a call that is up, CANCEL on an incoming call not yet
     * answered, 603 Decline on an outgoing call not yet answered.
     */
    public void hangup() {
        if (isEnded()) {
            throw new IllegalStateException("call already ended");
        }
        if (!isAnswered()) {
            if (incoming) {
                cancel(false);
            } else {
                end(603, "Decline", true);
            }
        } else {
            end(200, "Normal call clearing", true);
        }
    }

    /** CANCEL of an incoming call not yet answered, because another device answered it. */
    public void cancelAnsweredElsewhere() {
        if (!incoming || isAnswered() || isEnded()) {
            throw new IllegalStateException("only an incoming call not yet answered is cancelled");
        }
        cancel(true);
    }

    /** The far end puts the call on hold (media REMOTE_HOLD). */
    public void hold() {
        requireConfirmed();
        remoteHold = true;
        deliverMedia();
    }

    /** The far end takes the call off hold. */
    public void resume() {
        requireConfirmed();
        remoteHold = false;
        deliverMedia();
    }

    public String getNumber() {
        return number;
    }

    public boolean isConnected() {
        return state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
    }

    public boolean isEnded() {
        return state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    /** The status code the call ended with (for example 603 when the local side declined). */
    public int getEndCode() {
        return endCode;
    }

    /** Whether the local side holds the call. */
    public boolean isHeld() {
        return localHold && !isEnded();
    }

    /** Whether the sound device's microphone goes to the call and the call to its speaker. */
    public boolean isAudioConnected() {
        AudDevManager dev = Endpoint.lib().audDevManager();
        return dev.getCaptureDevMedia().transmitsTo(audio) && audio.transmitsTo(dev.getPlaybackDevMedia());
    }

    /** The DTMF digits received so far. */
    public String getDtmf() {
        synchronized (dtmf) {
            return dtmf.toString();
        }
    }

    /** Where the local side transferred the call (a URI), or null. */
    public String getTransferTarget() {
        return transferTarget;
    }

    // ---- the dialog, for Call ----

    static int registrarAnswer() {
        return registrarAnswer;
    }

    static RemoteParty dial(Call call, Account account, String uri) {
        if (!uri.matches("^sips?:[^@\\s]+@[^@\\s]+$")) {
            throw new IllegalArgumentException("invalid URI " + uri);
        }
        Endpoint lib = Endpoint.lib();
        RemoteParty party = new RemoteParty(false, uri.substring(uri.indexOf(':') + 1, uri.indexOf('@')), uri);
        try {
            party.callId = lib.addCall(party);
        } catch (IllegalStateException full) {
            party.state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
            throw full;
        }
        party.call = call;
        lib.log(4, "outgoing call " + party.callId + " to " + uri);
        return party;
    }

    /** The INVITE goes out: the Call, which now holds this dialog, hears CALLING. */
    void calling() {
        state(pjsip_inv_state.PJSIP_INV_STATE_CALLING, 0, "");
    }

    void bind(Call call) {
        this.call = call;
    }

    int callId() {
        return callId;
    }

    CallInfo info() {
        CallInfo info = new CallInfo();
        info.setState(state);
        info.setCallIdString(callIdString);
        info.setLastStatusCode(lastStatusCode);
        info.setLastReason(lastReason);
        info.setRemoteUri(remoteUri);
        TimeVal duration = new TimeVal();
        if (confirmedAt > 0) {
            duration.setMsec((endedAt > 0 ? endedAt : System.currentTimeMillis()) - confirmedAt);
        }
        info.setTotalDuration(duration);
        if (mediaUp) {
            CallMediaInfo media = new CallMediaInfo();
            media.setIndex(0);
            media.setType(pjmedia_type.PJMEDIA_TYPE_AUDIO);
            media.setStatus(localHold ? pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD
                    : remoteHold ? pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD
                    : pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE);
            info.getMedia().items().add(media);
        }
        return info;
    }

    Media media(int index) {
        return mediaUp && index == 0 ? audio : null;
    }

    /** The local answer to an incoming call: 1xx, 2xx, or a final error (3xx with a Contact). */
    void answerLocal(int code, SipHeaderVector headers) {
        if (!incoming || isAnswered()) {
            throw new IllegalStateException("only an incoming call not yet answered is answered");
        }
        if (code < 100 || code > 699) {
            throw new IllegalArgumentException("invalid status code " + code);
        }
        if (code < 200) {
            state(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, code == 180 ? "Ringing" : "Session Progress");
        } else if (code < 300) {
            state(pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, 200, "OK");
            mediaUp = true;
            deliverMedia();
            confirmedAt = System.currentTimeMillis();
            state(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, 200, "OK");
        } else {
            for (SipHeader header : headers.items()) {
                if (header.getHName().equalsIgnoreCase("Contact")) {
                    transferTarget = header.getHValue();
                }
            }
            end(code, code < 400 ? "Moved" : "Declined", true);
        }
    }

    /** The local hang-up: 603 (or the given code) for an unanswered incoming call, CANCEL, or BYE. */
    void hangupLocal(int code) {
        if (incoming && !isAnswered()) {
            end(code == 0 ? 603 : code, "Decline", true);
        } else if (!isAnswered()) {
            end(487, "Request Terminated", true);
        } else {
            end(200, "Normal call clearing", true);
        }
    }

    void holdLocal() {
        requireConfirmed();
        localHold = true;
        deliverMedia();
    }

    void reinviteLocal(boolean unhold) {
        requireConfirmed();
        if (unhold) {
            localHold = false;
        }
        deliverMedia();
    }

    void transfer(String uri, RemoteParty replaces) {
        requireConfirmed();
        if (replaces != null) {
            replaces.requireConfirmed();
            uri = replaces.remoteUri;
        }
        transferTarget = uri;
    }

    void dtmf(String digits) {
        requireConfirmed();
        synchronized (dtmf) {
            dtmf.append(digits);
        }
    }

    /** The Call is deleted: a call still up ends towards the far end without callbacks. */
    void release() {
        if (!isEnded()) {
            end(transferTarget != null ? 200 : 487, "Released", false);
        }
    }

    // ---- state changes ----

    private boolean isAnswered() {
        return state == pjsip_inv_state.PJSIP_INV_STATE_CONNECTING
                || state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED
                || (isEnded() && confirmedAt > 0);
    }

    private void requireOutgoingUnanswered() {
        if (incoming || (state != pjsip_inv_state.PJSIP_INV_STATE_CALLING
                && state != pjsip_inv_state.PJSIP_INV_STATE_EARLY)) {
            throw new IllegalStateException("not an outgoing call waiting for an answer");
        }
    }

    private void requireConfirmed() {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            throw new IllegalStateException("call is not confirmed");
        }
    }

    private void cancel(boolean answeredElsewhere) {
        SipTransaction tsx = new SipTransaction();
        tsx.setRole(pjsip_role_e.PJSIP_ROLE_UAS);
        tsx.setState(pjsip_tsx_state_e.PJSIP_TSX_STATE_TRYING);
        tsx.setMethod("CANCEL");
        SipRxData rdata = new SipRxData();
        rdata.setWholeMsg("CANCEL " + remoteUri + " SIP/2.0\r\nCall-ID: " + callIdString + "\r\n"
                + (answeredElsewhere ? "Reason: SIP;cause=200;text=\"Call completed elsewhere\"\r\n" : "")
                + "Content-Length: 0\r\n\r\n");
        OnCallTsxStateParam param = new OnCallTsxStateParam();
        param.getE().getBody().getTsxState().setTsx(tsx);
        param.getE().getBody().getTsxState().getSrc().setRdata(rdata);
        Call target = call;
        if (target != null && !target.isDeleted()) {
            target.onCallTsxState(param);
        }
        end(487, "Request Terminated", true);
    }

    private void end(int code, String reason, boolean notify) {
        endCode = code;
        mediaUp = false;
        endedAt = System.currentTimeMillis();
        try {
            Endpoint.lib().removeCall(callId, this);
        } catch (IllegalStateException libraryGone) {
            // nothing to free
        }
        if (notify) {
            state(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code, reason);
        } else {
            state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
        }
    }

    private void state(int newState, int code, String reason) {
        state = newState;
        if (code != 0) {
            lastStatusCode = code;
            lastReason = reason;
        }
        Call target = call;
        if (target != null && !target.isDeleted()) {
            target.onCallState(new OnCallStateParam());
        }
    }

    private void deliverMedia() {
        Call target = call;
        if (target != null && !target.isDeleted()) {
            target.onCallMediaState(new OnCallMediaStateParam());
        }
    }
}
