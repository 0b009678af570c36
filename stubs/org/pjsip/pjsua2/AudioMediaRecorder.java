// Stand-in for pjsua2's AudioMediaRecorder, written from its callers in com.syranix.sip (not from
// pjsip): createRecorder writes a valid WAV file with no samples (no audio flows), which stays when
// the recorder is deleted.
package org.pjsip.pjsua2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioMediaRecorder extends AudioMedia {
    private static final int SAMPLE_RATE = 16000;
    private String path;

    public AudioMediaRecorder() {
    }

    public void createRecorder(String fileName) {
        if (path != null) {
            throw new IllegalStateException("recorder already created");
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36).put("WAVE".getBytes());
        // fmt chunk: PCM, mono, 16 bits per sample
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(0);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(header.array());
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot create " + fileName + ": " + e.getMessage(), e);
        }
        path = fileName;
    }

    public void delete() {
    }
}
