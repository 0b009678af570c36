// Stand-in for pjsua2's MediaConfig, written from its callers in com.syranix.sip (not from pjsip): media settings, kept as given (no audio runs).
package org.pjsip.pjsua2;

public class MediaConfig {
    private int clockRate = 16000;
    private int quality = 8;
    private long ecOptions;
    private long ecTailLen = 200;
    private boolean hasIoqueue = true;

    int getClockRate() {
        return clockRate;
    }

    public void setClockRate(int value) {
        clockRate = value;
    }

    int getQuality() {
        return quality;
    }

    public void setQuality(int value) {
        quality = value;
    }

    long getEcOptions() {
        return ecOptions;
    }

    public void setEcOptions(long value) {
        ecOptions = value;
    }

    long getEcTailLen() {
        return ecTailLen;
    }

    public void setEcTailLen(long value) {
        ecTailLen = value;
    }

    boolean getHasIoqueue() {
        return hasIoqueue;
    }

    public void setHasIoqueue(boolean value) {
        hasIoqueue = value;
    }
}
