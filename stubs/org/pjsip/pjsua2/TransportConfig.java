// Stand-in for pjsua2's TransportConfig, written from its callers in com.syranix.sip (not from pjsip): a transport's settings (none are set by the callers).
package org.pjsip.pjsua2;

public class TransportConfig {
}
