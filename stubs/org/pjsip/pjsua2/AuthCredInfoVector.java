// Stand-in for pjsua2's AuthCredInfoVector, written from its callers in com.syranix.sip (not from pjsip): an account's credentials.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

public class AuthCredInfoVector {
    private final List<AuthCredInfo> items = new ArrayList<>();

    public AuthCredInfoVector() {
    }

    public void clear() {
        items.clear();
    }

    public void add(AuthCredInfo item) {
        items.add(item);
    }

    /** The entries, for the stand-in's own use. */
    List<AuthCredInfo> items() {
        return items;
    }
}
