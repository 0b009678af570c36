// Stand-in for pjsua2's CodecInfoVector2, written from its callers in com.syranix.sip (not from pjsip): the codec list of Endpoint.codecEnum2().
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class CodecInfoVector2 {
    private final List<CodecInfo> items = new ArrayList<>();

    public CodecInfoVector2() {
    }

    public int size() {
        return items.size();
    }

    public CodecInfo get(int index) {
        return items.get(index);
    }

    /** The entries, for the stand-in's own use. */
    List<CodecInfo> items() {
        return items;
    }
}
