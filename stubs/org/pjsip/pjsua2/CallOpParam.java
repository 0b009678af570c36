// Stand-in for pjsua2's CallOpParam, written from its callers in com.syranix.sip (not from pjsip): the parameter of call operations: status code, settings, extra headers.
package org.pjsip.pjsua2;

public class CallOpParam {
    private int statusCode;
    private CallSetting opt = new CallSetting();
    private SipTxOption txOption = new SipTxOption();

    int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int value) {
        statusCode = value;
    }

    public CallSetting getOpt() {
        return opt;
    }

    void setOpt(CallSetting value) {
        opt = value;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    void setTxOption(SipTxOption value) {
        txOption = value;
    }

    public CallOpParam() {
    }

    /** The flag asks for default call settings, which these are in any case. */
    public CallOpParam(boolean useDefaultCallSetting) {
    }
}
