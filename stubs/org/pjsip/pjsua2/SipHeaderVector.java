// Stand-in for pjsua2's SipHeaderVector, written from its callers in com.syranix.sip (not from pjsip): extra SIP headers.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class SipHeaderVector {
    private final List<SipHeader> items = new ArrayList<>();

    public SipHeaderVector() {
    }

    public void add(SipHeader item) {
        items.add(item);
    }

    /** The entries, for the stand-in's own use. */
    List<SipHeader> items() {
        return items;
    }
}
