// Stand-in for pjsua2's AudDevManager, written from its callers in com.syranix.sip (not from pjsip):
// the sound device as two audio ports, microphone and speaker. No audio flows.
package org.pjsip.pjsua2;

public class AudDevManager {
    private final AudioMedia capture = new AudioMedia();
    private final AudioMedia playback = new AudioMedia();

    AudDevManager() {
    }

    public AudioMedia getCaptureDevMedia() {
        return capture;
    }

    public AudioMedia getPlaybackDevMedia() {
        return playback;
    }
}
