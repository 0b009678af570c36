// Stand-in for pjsua2's TsxStateEvent, written from its callers in com.syranix.sip (not from pjsip): a transaction state event.
package org.pjsip.pjsua2;

public class TsxStateEvent {
    private SipTransaction tsx;
    private TsxStateEventSrc src = new TsxStateEventSrc();

    public SipTransaction getTsx() {
        return tsx;
    }

    void setTsx(SipTransaction value) {
        tsx = value;
    }

    public TsxStateEventSrc getSrc() {
        return src;
    }

    void setSrc(TsxStateEventSrc value) {
        src = value;
    }
}
