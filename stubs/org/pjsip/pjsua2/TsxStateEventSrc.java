// Stand-in for pjsua2's TsxStateEventSrc, written from its callers in com.syranix.sip (not from pjsip): the source of a transaction event.
package org.pjsip.pjsua2;

public class TsxStateEventSrc {
    private SipRxData rdata;

    public SipRxData getRdata() {
        return rdata;
    }

    void setRdata(SipRxData value) {
        rdata = value;
    }
}
