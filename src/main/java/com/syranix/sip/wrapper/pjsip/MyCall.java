/*
 * A pjsua2 call that tracks its own SIP and media state in flags, wires its audio to the sound
 * device, a recorder file or another call, and reports changes to subscribed listeners. The PJSIP
 * callbacks onCallState, onCallMediaState and onCallTsxState update flags such as started,
 * inConversation and isOnHold, then raise the matching listener event. The mute* flags suppress
 * some of those events without changing the state they report. Recording goes through one shared
 * recorder: startRecord creates or reuses it and connects the active audio and the microphone,
 * pauseRecord disconnects them, and stopRecord pauses and then deletes the recorder. After hangup
 * runs, every later state callback is ignored.
 */
package com.syranix.sip.wrapper.pjsip;

import android.util.Log;

import com.syranix.sip.behavior.IAccountIdentity;
import com.syranix.sip.behavior.IRecordingEvents;

import java.util.ArrayList;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.AudioMediaRecorder;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Media;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.OnCallTsxStateParam;
import org.pjsip.pjsua2.SipEvent;
import org.pjsip.pjsua2.SipEventBody;
import org.pjsip.pjsua2.SipRxData;
import org.pjsip.pjsua2.SipTransaction;
import org.pjsip.pjsua2.TsxStateEvent;
import org.pjsip.pjsua2.TsxStateEventSrc;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_tsx_state_e;
import org.pjsip.pjsua2.pjsua_call_media_status;

/**
 * Class that represent any call.
 * Currently used for incoming and outgoing calls.
 */
public class MyCall extends Call {
    private static final String LOG_TAG = "MyCall";

    /**
     * Refreshed on every handled state change. The EARLY branch compares it with 180 to decide
     * whether to play the tone.
     */
    int lastStatusCode;
    /**
     * Set on CALLING or CONFIRMED. Together with inConversation, it keeps onCallMediaState from
     * reporting a resume before the call has been answered.
     */
    boolean started = false;
    /**
     * True from CONFIRMED until DISCONNECTED or a forced end.
     */
    boolean inConversation = false;
    int conferenceID = -1;
    /**
     * While true, onCallMediaState does not connect the microphone to the call and startRecord
     * leaves the microphone out of the recording.
     */
    boolean isOnMute = false;
    boolean isOnHold = false;
    /**
     * Only read in the EARLY branch, so the tone plays just for calls where it is false.
     */
    boolean isIncoming = false;
    /**
     * Kept so that unmuting can add the microphone back to an ongoing recording.
     */
    private boolean isRecording = false;
    /**
     * Set on DISCONNECTED. After that, hangup no longer raises onCallForceEnd.
     */
    boolean isCallDisconnected = false;
    boolean inFinalisationProcess = false;
    /**
     * When true, end and answered-elsewhere events are not delivered. muteHoldCallback does the
     * same for hold and resume, and muteMuteCallback for mute and unmute.
     */
    boolean muteEndCallCallback = false;
    boolean muteHoldCallback = false;
    boolean muteMuteCallback = false;
    /**
     * Once hangup has run, onCallState returns at once, so later stack events raise no start or
     * end events.
     */
    boolean isForceHangupProcessed;
    /**
     * Taken from the first startRecord call. stopRecord reports to it only while a recorder
     * exists.
     */
    private IRecordingEvents recordingEvents = null;
    private AudioMediaRecorder mediaRecorder = null;
    /**
     * Path passed to recordingFinished. It is set only when a new recorder is created.
     */
    private String callRecordPath = null;
    /**
     * Every notifier iterates over a copy of this list, so a listener may subscribe or unsubscribe
     * from inside its callback without breaking the loop.
     */
    ArrayList<OnCallStateChangeListener> callStateListeners = new ArrayList<>();

    private Tone tone = new Tone();
    IAccountIdentity accountIdentity;

    /**
     * Create a call object from the given account and call ID.
     *
     * @param acc    The account object.
     * @param callId The call ID given by SIP stack.
     */
    MyCall(SipAccountManager.MyAccount acc, int callId) {
        super(acc, callId);
        // MyAccount is stored as the call's account identity.
        this.accountIdentity = acc;
    }

    /**
     * The recorder is created once and kept until stopRecord deletes it. Later calls, whatever the
     * path, return the existing one and keep its path. With no recorder and a null path this
     * returns null, and the start/stop recording helpers then do nothing.
     */
    private AudioMediaRecorder createRecorder(String filepath) throws Exception
    {
        if (mediaRecorder == null && filepath != null) {
            mediaRecorder = new AudioMediaRecorder();
            mediaRecorder.createRecorder(filepath);
            callRecordPath = filepath;
        }
        return mediaRecorder;
    }

    /**
     * Reads a fresh CallInfo and returns the first media entry whose type matches, or null if none
     * does. Errors from getInfo propagate to the caller.
     */
    private CallMediaInfo getMediaInfoByType(int type) throws Exception {
        CallInfo ci = getInfo();
        CallMediaInfoVector cmiv = ci.getMedia();
        for (int ii = 0; ii < cmiv.size(); ii++) {
            CallMediaInfo cmi = cmiv.get(ii);
            if (cmi.getType() == type) {
                return cmi;
            }
        }
        return null;
    }

    /**
     * Gated by the same flag as the call-end event, so muting end callbacks also hides this one.
     */
    private void notifySubscribersAboutCallAnsweredElsewhere() {
        if (!muteEndCallCallback) {
            ArrayList<MyCall.OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (MyCall.OnCallStateChangeListener listener : items) {
                listener.onCallAnsweredElsewhere(this);
            }
        }
    }

    private void notifySubscribersAboutCallEnd() {
        if (!muteEndCallCallback) {
            ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (OnCallStateChangeListener listener : items) {
                listener.onCallEnd(this);
            }
        }
    }

    private void notifySubscribersAboutCallHold() {
        if (!muteHoldCallback) {
            ArrayList<MyCall.OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (MyCall.OnCallStateChangeListener listener : items) {
                listener.onCallHold(this);
            }
        }
    }

    private void notifySubscribersAboutCallMute() {
        if (!muteMuteCallback) {
            ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (OnCallStateChangeListener listener : items) {
                listener.onCallMute(this);
            }
        }
    }

    private void notifySubscribersAboutCallResume() {
        if (!muteHoldCallback) {
            ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (OnCallStateChangeListener listener : items) {
                listener.onCallResume(this);
            }
        }
    }

    /**
     * Not gated by any mute flag, unlike end, hold and mute events.
     */
    private void notifySubscribersAboutCallStart() {
        ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
        for (OnCallStateChangeListener listener : items) {
            listener.onCallStart(this);
        }
    }

    private void notifySubscribersAboutCallUnmute() {
        if (!muteMuteCallback) {
            ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
            for (OnCallStateChangeListener listener : items) {
                listener.onCallUnmute(this);
            }
        }
    }

    /**
     * Stops the tone and clears inConversation before notifying. It returns early once
     * DISCONNECTED has been handled, so a hangup after the call has already ended raises nothing.
     */
    private void notifySubscribersAboutForceCallEnd() {
        if (isCallDisconnected) return;

        inConversation = false;
        tone.stopTone();

        ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
        for (OnCallStateChangeListener listener : items) {
            listener.onCallForceEnd(this);
        }
    }

    /**
     * Raised from the CALLING state and never suppressed.
     */
    private void notifySubscribersAboutStartCalling() {
        ArrayList<OnCallStateChangeListener> items = new ArrayList<>(callStateListeners);
        for (OnCallStateChangeListener listener : items) {
            listener.onStartCalling(this);
        }
    }

    /**
     * Undoes joinCall: for every pair of media indices of the two calls, it stops audio in both
     * directions and removes the other call's media from this call's recorder. With one media
     * entry each, that is a single pair. If either getInfo fails, nothing is changed. A failure on
     * one pair is printed and the remaining pairs are still processed.
     */
    public void disconnectCall(MyCall coreCall) {
        CallInfo ci, cCi;
        try {
            ci = getInfo();
            cCi = coreCall.getInfo();
        } catch (Exception e) {
            return;
        }

        for (int aa = 0; aa < ci.getMedia().size(); ++aa) {
            AudioMedia aMed1 = AudioMedia.typecastFromMedia(getMedia(aa));

            for (int bb = 0; bb < cCi.getMedia().size(); ++bb) {
                AudioMedia aMed2 = AudioMedia.typecastFromMedia(coreCall.getMedia(bb));
                try {
                    aMed1.stopTransmit(aMed2);
                    aMed2.stopTransmit(aMed1);

                    stopRecordMedia(aMed2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hangs up the call and notifies listeners about the forced end, even if hangup fails.
     */
    @Override
    public void hangup(CallOpParam prm) {
        try {
            super.hangup(prm);
        } catch (Exception e) {

        } finally {
            isForceHangupProcessed = true;
            notifySubscribersAboutForceCallEnd();
        }
    }

    /**
     * Bridges two calls in the conference mixer. For each media pair, both ports get a transmit
     * level of 2 (above 1.0, which pjsua2 treats as unchanged, so louder), each transmits to the
     * other, and the other call's audio is fed into this call's recorder if one exists. If either
     * getInfo fails, nothing is connected.
     */
    public void joinCall(MyCall coreCall) {
        CallInfo ci, cCi;
        try {
            ci = getInfo();
            cCi = coreCall.getInfo();
        } catch (Exception e) {
            return;
        }

        for (int aa = 0; aa < ci.getMedia().size(); ++aa) {
            AudioMedia aMed1 = AudioMedia.typecastFromMedia(getMedia(aa));

            for (int bb = 0; bb < cCi.getMedia().size(); ++bb) {
                AudioMedia aMed2 = AudioMedia.typecastFromMedia(coreCall.getMedia(bb));
                try {
                    aMed2.adjustTxLevel(2);
                    aMed1.adjustTxLevel(2);

                    aMed1.startTransmit(aMed2);
                    aMed2.startTransmit(aMed1);

                    startRecordMedia(aMed2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs whenever the media of the call changes, once per media entry, so a call with one audio
     * stream gets one pass.
     */
    @Override
    public void onCallMediaState(OnCallMediaStateParam prm) {
        CallInfo info;
        try {
            info = getInfo();
        } catch (Exception e) {
            return;
        }
        CallMediaInfoVector cmiv = info.getMedia();

        for (int i = 0; i < cmiv.size(); i++) {
            CallMediaInfo cmi = cmiv.get(i);

            // Hold is reported on every LOCAL_HOLD update. ACTIVE reports a resume whenever the
            // call is answered, even if isOnHold was already false.
            if (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD) {
                isOnHold = true;
                notifySubscribersAboutCallHold();
            } else if (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                if (started && inConversation) {
                    isOnHold = false;
                    notifySubscribersAboutCallResume();
                    tone.stopTone();
                }
            }

            // Audio that is ACTIVE or REMOTE_HOLD is connected to the device: the microphone goes
            // into the call unless muted, and the call goes to the speaker. A locally held stream
            // is left unconnected.
            if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE || cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD)) {
                // connect ports
                AudioMedia aud_med = AudioMedia.typecastFromMedia(getMedia(i));
                try {
                    if (!isOnMute) {
                        SipCoreManager.getInstance().ep.audDevManager().getCaptureDevMedia().startTransmit(aud_med);
                    }
                    aud_med.startTransmit(SipCoreManager.getInstance().ep.audDevManager().getPlaybackDevMedia());
                } catch (Exception e) {
                    SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
                }
            }
        }
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        // The flag is set by hangup.
        if (isForceHangupProcessed) {
            // if PJSIP card returned us that callstate has been changed after force hang up, we let just ignore all further changes
            return;
        }
        CallInfo ci;
        try {
            ci = getInfo();
        } catch (Exception e) {
            return;
        }
        // Taken through CallInfoHelper and used by the EARLY branch. The logged reason code is
        // read straight from ci.
        lastStatusCode = CallInfoHelper.GetSaveLastStatusCode(ci);
        int callState = ci.getState();
        String stateText = CallInfoHelper.getStringStatus(ci);
        SipCoreManager.getInstance().getLogger().voip(Log.INFO, String.format("onCallState: state = %s, sip call-id = %s, reason code = %d, lastReason = %s"
                , stateText, ci.getCallIdString(), ci.getLastStatusCode(), ci.getLastReason()));
        // CALLING marks the call as started without setting inConversation, so media updates in
        // this phase report no resume.
        if (callState == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {// Calling to the remote ready...
            started = true;
            notifySubscribersAboutStartCalling();
        } else if (callState == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {//Ringing now..
            // The tone is played only for an outgoing call that received 180. For example, an
            // early state with 183 leaves it silent.
            if (!isIncoming && lastStatusCode == 180) {
                tone.playTone();
            }
        } else if (callState == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {//Call is established
            // The tone is stopped after listeners have been told the call started.
            started = true;
            inConversation = true;
            notifySubscribersAboutCallStart();
            tone.stopTone();
        } else if (callState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {//Call got disconnected
            // isCallDisconnected is set before notifying, so a hangup issued from a listener's
            // onCallEnd raises no forced-end event.
            isCallDisconnected = true;
            inConversation = false;
            tone.stopTone();
            notifySubscribersAboutCallEnd();
        }
    }

    /**
     * Detects a CANCEL received for this call that carries a Reason header with cause 200, and
     * reports it as answered elsewhere. Any other transaction event falls through the checks below
     * without effect.
     */
    @Override
    public void onCallTsxState(OnCallTsxStateParam prm) {
        super.onCallTsxState(prm);

        SipEvent e = prm.getE();
        SipEventBody body = e.getBody();
        TsxStateEvent tsxState = body.getTsxState();
        SipTransaction tsx = tsxState.getTsx();

        if (tsx == null)
            return;

        // Only server-side transactions in the TRYING state pass, which is the state of a request
        // just received.
        if (tsx.getRole() != pjsip_role_e.PJSIP_ROLE_UAS || tsx.getState() != pjsip_tsx_state_e.PJSIP_TSX_STATE_TRYING)
            return;

        String method = tsx.getMethod();

        if (!method.equals("CANCEL"))
            return;

        TsxStateEventSrc src = tsxState.getSrc();
        SipRxData rdata = src.getRdata();

        if (rdata == null)
            return;

        String msg = rdata.getWholeMsg();
        // The raw message is searched for this exact text, so the same header with different
        // spacing, case or quoting does not match.
        String messageHeader = "Reason: SIP;cause=200;text=\"Call completed elsewhere\"";

        if (msg.contains(messageHeader)) {
            notifySubscribersAboutCallAnsweredElsewhere();
        }
    }

    /**
     * Disconnects every active audio stream and the microphone from the recorder but keeps the
     * recorder. A later startRecord therefore reuses it and its file, since createRecorder returns
     * the existing one.
     */
    void pauseRecord() {
        SipCoreManager.getInstance().getLogger().pjsip(Log.INFO, "[MyCall:pauseRecord]");
        try {
            CallInfo ci = getInfo();
            CallMediaInfoVector cmiv = ci.getMedia();
            for (int i = 0; i < cmiv.size(); i++) {
                CallMediaInfo cmi = cmiv.get(i);
                if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    AudioMedia aud_med = AudioMedia.typecastFromMedia(getMedia(i));
                    if (aud_med != null) {
                        stopRecordMedia(aud_med);
                        SipCoreManager.getInstance().getLogger().pjsip(Log.INFO, "[MyCall:pauseRecord] ->  remove source");
                    }
                }
            }

            stopRecordMicrophone();

            isRecording = false;
        } catch (Exception e1) {
            SipCoreManager.getInstance().getLogger().pjsip(Log.ERROR, "MyCall:PauseRecord" + e1.getMessage());
        }
    }

    /**
     * Returns at once if the requested state is already set. The new state, and its event, are
     * applied only inside the loop, so a call with no active audio media keeps its old mute state
     * and notifies nothing. With two active audio streams, the event would be raised twice.
     */
    public void setMute(boolean _onMute) {
        if (isOnMute == _onMute) return;
        CallInfo ci;
        try {
            ci = getInfo();
        } catch (Exception e) {
            return;
        }

        for (int i = 0; i < ci.getMedia().size(); i++) {

            Media m = getMedia(i);
            CallMediaInfo cmi = ci.getMedia().get(i);

            if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && m != null && cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                AudioMedia audioMedia = AudioMedia.typecastFromMedia(m);
                AudDevManager mgr = SipCoreManager.getInstance().ep.audDevManager();
                try {
                    if (_onMute) {//on mute
                        // Muting also unhooks the microphone from the recorder, so the file holds
                        // only remote audio until unmuted.
                        mgr.getCaptureDevMedia().stopTransmit(audioMedia);
                        stopRecordMicrophone();
                        isOnMute = true;
                        notifySubscribersAboutCallMute();
                    } else {//off mute
                        mgr.getCaptureDevMedia().startTransmit(audioMedia);
                        if (isRecording) {
                            startRecordMicrophone();
                        }
                        isOnMute = false;
                        notifySubscribersAboutCallUnmute();
                        // Cleared only after an unmute has been processed, so a suppression set
                        // beforehand covers the mute and the unmute that follows, then lapses.
                        muteMuteCallback = false;
                    }
                } catch (Exception e) {
                    SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
                }
            }
        }
    }

    /**
     * Only the first non-null callback is kept, and later ones are ignored. The recorder is
     * created or reused, each active audio stream and (unless muted) the microphone are connected
     * to it, and then recordingStarted fires. If no recorder exists and the path is null,
     * recordingStarted still fires even though nothing is connected.
     */
    void startRecord(String recordFullPathWithName, IRecordingEvents callback) {
        if (recordingEvents == null) {
            recordingEvents = callback;
        }
        SipCoreManager.getInstance().getLogger().pjsip(Log.INFO, "[MyCall:StartRecord]");
        try {
            CallInfo ci = getInfo();
            CallMediaInfoVector cmiv = ci.getMedia();
            createRecorder(recordFullPathWithName);
            for (int i = 0; i < cmiv.size(); i++) {
                CallMediaInfo cmi = cmiv.get(i);
                if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE) {
                    AudioMedia aud_med = AudioMedia.typecastFromMedia(getMedia(i));
                    if (aud_med != null) {
                        SipCoreManager.getInstance().getLogger().pjsip(Log.INFO, "[MyCall:StartRecord] ->  add source");
                        startRecordMedia(aud_med);
                    }
                }
            }
            if (!isOnMute) {
                startRecordMicrophone();
            }

            isRecording = true;
            recordingEvents.recordingStarted();
        } catch (Exception e1) {
            e1.printStackTrace();
            SipCoreManager.getInstance().getLogger().pjsip(Log.ERROR, "MyCall:StartRecord" + e1.getMessage());
            // Any failure from getInfo or from creating the recorder leaves isRecording false, and
            // no started event is sent.
            isRecording = false;
        }
    }

    /**
     * Does nothing without a recorder. Connection errors are logged rather than thrown, so callers
     * never see them.
     */
    void startRecordMedia(AudioMedia am) {
        try {
            if (mediaRecorder != null) {
                am.startTransmit(mediaRecorder);
            }
        } catch (Exception e) {
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }
    }

    /**
     * Routes the capture device into the recorder. It is silent without a recorder and logs any
     * error.
     */
    void startRecordMicrophone() {
        try {
            AudDevManager mgr = SipCoreManager.getInstance().ep.audDevManager();
            if (mediaRecorder != null) {
                mgr.getCaptureDevMedia().startTransmit(mediaRecorder);
            }
        } catch (Exception e) {
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }
    }

    /**
     * Only the first audio media entry is handled: it stops the microphone feeding the call and
     * the call feeding the speaker. Recorder links are left as they are.
     */
    public void stopAllMedia() {
        try {
            CallMediaInfo cmi = getMediaInfoByType(pjmedia_type.PJMEDIA_TYPE_AUDIO);
            if (cmi == null) return;
            int mediaIndex = cmi.getIndex();
            AudioMedia audioMedia = AudioMedia.typecastFromMedia(getMedia(mediaIndex));
            if (audioMedia == null) return;
            AudDevManager devManager = SipCoreManager.getInstance().ep.audDevManager();
            AudioMedia mixerCapture = devManager.getCaptureDevMedia();
            AudioMedia mixerPlayback = devManager.getPlaybackDevMedia();

            mixerCapture.stopTransmit(audioMedia);
            audioMedia.stopTransmit(mixerPlayback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike pauseRecord, this deletes the recorder and clears it, so the next startRecord creates
     * a new one with the new path. recordingFinished gets the stored path and the call id, and it
     * is not called when no recorder existed.
     */
    void stopRecord() {
        SipCoreManager.getInstance().getLogger().pjsip(Log.INFO, "[MyCall:stopRecord]");
        try {
            pauseRecord();
            if (mediaRecorder != null) {
                mediaRecorder.delete();
                mediaRecorder = null;
                recordingEvents.recordingFinished(callRecordPath, getId());
            }
        } catch (Exception e1) {
            SipCoreManager.getInstance().getLogger().pjsip(Log.ERROR, "MyCall:StopRecord" + e1.getMessage());
        }
    }

    /**
     * Mirror of startRecordMedia. It is a no-op without a recorder and logs errors instead of
     * throwing.
     */
    void stopRecordMedia(AudioMedia am) {
        try {
            if (mediaRecorder != null) {
                am.stopTransmit(mediaRecorder);
            }
        } catch (Exception e) {
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }
    }

    /**
     * Removes the capture device from the recorder. Callers use it on pause and on mute.
     */
    void stopRecordMicrophone() {
        try {
            AudDevManager mgr = SipCoreManager.getInstance().ep.audDevManager();
            if (mediaRecorder != null) {
                mgr.getCaptureDevMedia().stopTransmit(mediaRecorder);
            }
        } catch (Exception e) {
            SipCoreManager.getInstance().getLogger().voip(Log.ERROR, e.getMessage());
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per event. remove
     * drops one entry at a time.
     */
    public void subscribeCallStateChangeListener(OnCallStateChangeListener listener) {
        callStateListeners.add(listener);
    }

    public void unsubscribeCallStateChangeListener(OnCallStateChangeListener listener) {
        callStateListeners.remove(listener);
    }

    public interface OnCallStateChangeListener {
        void onCallStart(MyCall call);

        void onCallEnd(MyCall call);

        void onCallForceEnd(MyCall call);

        void onCallHold(MyCall call);

        void onCallMute(MyCall call);

        void onCallResume(MyCall call);

        void onCallUnmute(MyCall call);

        void onStartCalling(MyCall call);

        void onCallAnsweredElsewhere(MyCall call);
    }
}
