/*
 * Mutable pair of an ipVersion string and a hasSRV flag, set by the constructor and changeable
 * through setters; neither field is validated.
 */
package com.syranix.sip.wrapper.pjsip;

public class CheckIPVersionResult {

    private String ipVersion;
    private boolean hasSRV;

    public CheckIPVersionResult(String ipVersion, boolean hasSRV) {
        this.ipVersion = ipVersion;
        this.hasSRV = hasSRV;
    }

    public String getIpVersion() {
        return ipVersion;
    }

    public boolean isHasSRV() {
        return hasSRV;
    }

    public void setHasSRV(boolean hasSRV) {
        this.hasSRV = hasSRV;
    }

    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }
}
