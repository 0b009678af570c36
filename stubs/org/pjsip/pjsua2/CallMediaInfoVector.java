// Stand-in for pjsua2's CallMediaInfoVector, written from its callers in com.syranix.sip (not from pjsip): the media list of a call.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class CallMediaInfoVector {
    private final List<CallMediaInfo> items = new ArrayList<>();

    public CallMediaInfoVector() {
    }

    public int size() {
        return items.size();
    }

    public CallMediaInfo get(int index) {
        return items.get(index);
    }

    /** The entries, for the stand-in's own use. */
    List<CallMediaInfo> items() {
        return items;
    }
}
