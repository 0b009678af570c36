// Stand-in for pjsua2's StringVector, written from its callers in com.syranix.sip (not from pjsip): a list of strings.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class StringVector {
    private final List<String> items = new ArrayList<>();

    public StringVector() {
    }

    public void add(String item) {
        items.add(item);
    }

    /** The entries, for the stand-in's own use. */
    List<String> items() {
        return items;
    }
}
