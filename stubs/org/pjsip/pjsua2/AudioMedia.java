// Stand-in for pjsua2's AudioMedia, written from its callers in com.syranix.sip (not from pjsip): an
// audio port. It keeps which ports it transmits to and its level; no audio flows.
package org.pjsip.pjsua2;

import java.util.LinkedHashSet;
import java.util.Set;

public class AudioMedia extends Media {
    private final Set<AudioMedia> sinks = new LinkedHashSet<>();
    private float txLevel = 1f;

    AudioMedia() {
    }

    /** The same object seen as audio, or null when it is no audio port (or null). */
    public static AudioMedia typecastFromMedia(Media media) {
        return media instanceof AudioMedia ? (AudioMedia) media : null;
    }

    public void startTransmit(AudioMedia sink) {
        if (sink == null) {
            throw new IllegalArgumentException("no sink");
        }
        synchronized (sinks) {
            sinks.add(sink);
        }
    }

    public void stopTransmit(AudioMedia sink) {
        synchronized (sinks) {
            sinks.remove(sink);
        }
    }

    public void adjustTxLevel(float level) {
        txLevel = level;
    }

    boolean transmitsTo(AudioMedia sink) {
        synchronized (sinks) {
            return sinks.contains(sink);
        }
    }
}
