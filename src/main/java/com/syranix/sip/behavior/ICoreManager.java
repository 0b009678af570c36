/*
 * Lifecycle contract for the SIP stack: startSip takes thread and call limits, a UDP port,
 * transport strings and an ILogger and returns success; getTransportId selects by IPv6 and TCP
 * flags.
 */
package com.syranix.sip.behavior;

import java.util.List;

public interface ICoreManager {
    boolean isSipReady();
    boolean startSip(String externalPath,
                     long threadCnt,
                     long maxCalls,
                     int udpTransportPort,
                     List<String> transportStrings,
                     ILogger logger);
    void stopSip();
    void ipAddressChanged(List<String> addresses) throws Exception;
    int getTransportId(boolean ipv6, boolean useTcp);
}
