/*
 * Callbacks for recording start, and for finish with path and duration.
 */
package com.syranix.sip.behavior;

public interface IRecordingEvents {
    void recordingStarted();
    void recordingFinished(String path, int duration);
}
