// Stand-in for pjsua2's IpChangeParam, written from its callers in com.syranix.sip (not from pjsip): the IP change parameter.
package org.pjsip.pjsua2;

public class IpChangeParam {
    private boolean restartListener = true;

    boolean getRestartListener() {
        return restartListener;
    }

    public void setRestartListener(boolean value) {
        restartListener = value;
    }
}
