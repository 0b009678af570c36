// Stand-in for pjsua2's Media, written from its callers in com.syranix.sip (not from pjsip): the base
// class of AudioMedia. No audio flows.
package org.pjsip.pjsua2;

public class Media {
    Media() {
    }
}
