// Stand-in for pjsua2's Call, written from its callers in com.syranix.sip (not from pjsip): one call
// of an Account. Its dialog with the far end is a RemoteParty, which moves the call through the
// states NULL..DISCONNECTED = 0..6 and the media states, and reports each change to onCallState /
// onCallMediaState (and an incoming CANCEL to onCallTsxState), synchronously. After delete() the
// object gets no more callbacks. Failures are unchecked exceptions.
package org.pjsip.pjsua2;

public class Call {
    private final Account account;
    private RemoteParty dialog;
    private volatile boolean deleted;

    /** callId -1 makes a new call for makeCall; another id binds to that call (an incoming one). */
    public Call(Account acc, int callId) {
        account = acc;
        if (callId >= 0) {
            dialog = Endpoint.lib().call(callId);
            if (dialog == null) {
                throw new IllegalArgumentException("no call with id " + callId);
            }
            dialog.bind(this);
        }
    }

    public CallInfo getInfo() {
        return dialog == null ? new CallInfo() : dialog.info();
    }

    /** The call's audio port for media index 0 once media is up, else null. */
    public Media getMedia(int medIdx) {
        return dialog == null ? null : dialog.media(medIdx);
    }

    public int getId() {
        return dialog == null ? -1 : dialog.callId();
    }

    public void makeCall(String dstUri, CallOpParam prm) {
        if (dialog != null || deleted) {
            throw new IllegalStateException("call already made");
        }
        dialog = RemoteParty.dial(this, account, dstUri);
        dialog.calling();
    }

    public void answer(CallOpParam prm) {
        live().answerLocal(prm.getStatusCode(), prm.getTxOption().getHeaders());
    }

    public void hangup(CallOpParam prm) {
        live().hangupLocal(prm.getStatusCode());
    }

    public void setHold(CallOpParam prm) {
        live().holdLocal();
    }

    /** Flag 1 of the call settings takes the call off hold. */
    public void reinvite(CallOpParam prm) {
        live().reinviteLocal((prm.getOpt().getFlag() & 1L) != 0);
    }

    public void xfer(String dest, CallOpParam prm) {
        live().transfer(dest, null);
    }

    public void xferReplaces(Call destCall, CallOpParam prm) {
        live().transfer(null, destCall.live());
    }

    public void dialDtmf(String digits) {
        live().dtmf(digits);
    }

    /** Frees the call; a call still up is ended towards the far end, without callbacks. */
    public void delete() {
        deleted = true;
        if (dialog != null) {
            dialog.release();
        }
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    public void onCallTsxState(OnCallTsxStateParam prm) {
    }

    boolean isDeleted() {
        return deleted;
    }

    private RemoteParty live() {
        if (dialog == null || deleted || dialog.isEnded()) {
            throw new IllegalStateException("call is not active");
        }
        return dialog;
    }
}
