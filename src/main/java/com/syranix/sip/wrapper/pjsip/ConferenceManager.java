/*
 * Keeps conferences as lists of MyCall keyed by generated ids, and bridges calls as they join or
 * leave. joinConference tags a call with the id and subscribes to its state changes; a call in
 * conversation and not on hold is listed and joined to each other member, while any other call is
 * queued and unheld, unmuted or accepted. When onCallStart or onCallResume fires, a thread waits
 * 300 ms, then connects the call under the manager's lock. A conference left with one member is
 * discarded; conferenceID -1 means no conference.
 */
package com.syranix.sip.wrapper.pjsip;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ConferenceManager implements MyCall.OnCallStateChangeListener {

    public interface OnConferenceStateChangeListener {
        void onCallJoinConference(MyCall call);
        void onCallLeaveConference(MyCall call);
    }

    private OnConferenceStateChangeListener conferenceStateChangeListener;
    /**
     * Calls that joined but could not yet be bridged; a call leaves this list when its delayed
     * connection is scheduled or it leaves the conference.
     */
    private volatile ArrayList<MyCall> pendingCalls = new ArrayList<>();
    private AtomicInteger idsGenerator = new AtomicInteger();
    /**
     * Member lists by id; ids start at 1 because incrementAndGet runs on an initial 0.
     */
    private volatile SparseArray<ArrayList<MyCall>> conferences = new SparseArray<>();

    /**
     * The conference must exist, since a missing id gives a null list; the call itself is skipped
     * by id.
     */
    private void connectCallToConference(int conferenceID, MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(conferenceID);
        for (MyCall subCall : calls) {
            if (subCall.getId() != call.getId()) {
                subCall.joinCall(call);
            }
        }
    }

    private boolean conferenceShouldBeRemoved(ArrayList<MyCall> calls) {
        return calls.size() <= 1;
    }

    private void removeCallFromPendingCalls(MyCall call) {
        pendingCalls.remove(call);
    }

    private void removeCallFromConference(MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(call.conferenceID);
        if (calls == null) {
            return;
        }

        // A call already in finalisation skips the disconnect step; otherwise every member, the
        // leaving call included, gets disconnectCall.
        if (!call.inFinalisationProcess) {
            for (MyCall c : calls) {
                c.disconnectCall(call);
            }
        }

        localDeleteFromConference(call);
    }

    private void localDeleteFromConference(MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(call.conferenceID);
        if (calls == null) {
            return;
        }

        // Detached and reset before the listener is told, so the listener sees conferenceID -1
        // while the call is still listed.
        call.unsubscribeCallStateChangeListener(this);
        call.conferenceID = -1;

        if (conferenceStateChangeListener != null) {
            conferenceStateChangeListener.onCallLeaveConference(call);
        }

        calls.remove(call);

        if (conferenceShouldBeRemoved(calls)) {
            removeEmptyConference(calls);
        }
    }

    public ArrayList<MyCall> getConferenceById(int conferenceID) {
        return conferences.get(conferenceID);
    }

    public ArrayList<MyCall> getConferenceForCall(MyCall call) {
        if (call != null && call.conferenceID != -1) {
            return conferences.get(call.conferenceID);
        }
        return null;
    }

    private int createConference() {
        int conferenceId = idsGenerator.incrementAndGet();
        conferences.append(conferenceId, new ArrayList<>());
        return conferenceId;
    }

    private void removeEmptyConference(ArrayList<MyCall> calls) {
        // The lone remaining member is reset and reported as leaving.
        if (calls.size() > 0) {
            MyCall call = calls.get(0);
            call.conferenceID = -1;
            if (conferenceStateChangeListener != null) {
                conferenceStateChangeListener.onCallLeaveConference(call);
            }
        }
        // SparseArray.indexOfValue compares by reference, so this exact list object is found.
        int index = conferences.indexOfValue(calls);
        if (index >= 0) {
            conferences.removeAt(index);
        }
    }

    /**
     * Only pending calls with this id are reset and dequeued; listed members are dropped with the
     * entry and keep their conferenceID.
     */
    public synchronized void removeConference(int conferenceID) {
        for (Iterator<MyCall> iterator = pendingCalls.iterator(); iterator.hasNext();) {
            MyCall call = iterator.next();
            if (call != null && call.conferenceID == conferenceID) {
                call.conferenceID = -1;
                iterator.remove();
            }
        }

        conferences.delete(conferenceID);
    }

    private void addCallToConference(int conferenceID, MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(conferenceID);

        if (calls != null) {
            connectCallToConference(conferenceID, call);
        }
    }

    private boolean isCallValidForConference(MyCall call) {
        return call.inConversation && !call.isOnHold;
    }

    private void addPendingCall(MyCall call) {
        pendingCalls.add(call);
    }

    /**
     * The contains check avoids a second entry when onStartCalling already listed the call; if the
     * conference is gone, adding and bridging are skipped but the call is still dequeued.
     */
    private void connectPendingCallToConference(MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(call.conferenceID);
        if (calls != null) {
            if (!calls.contains(call)) {
                localAddCallToConference(call.conferenceID, call);
            }
        }

        addCallToConference(call.conferenceID, call);
        removeCallFromPendingCalls(call);
    }

    /**
     * Precondition: the conference must exist, or the null list makes this throw
     * NullPointerException.
     */
    private void localAddCallToConference(int conferenceId, MyCall call) {
        ArrayList<MyCall> calls = getConferenceById(conferenceId);
        calls.add(call);
    }

    private void connectPendingCallToConferenceWithDelay(final MyCall call) {
        // Dequeued at once so a repeated onCallStart finds it absent and schedules nothing more.
        pendingCalls.remove(call);

        // Connect on a background thread after a short pause
        new Thread(new Runnable() {
            @Override
            public void run() {
                SipCallManager.getInstance();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Same monitor as the synchronized methods, so the connection cannot interleave
                // with a join, leave or removal.
                synchronized (ConferenceManager.this) {
                    connectPendingCallToConference(call);
                }
            }
        }).start();
    }

    private void notifyCallJoinedConference(MyCall call) {
        if (conferenceStateChangeListener != null) {
            conferenceStateChangeListener.onCallJoinConference(call);
        }
    }

    public synchronized void joinConference(int conferenceId, MyCall call) {
        // Any id of 0 or more passes, so it must name a created conference, or listing a ready
        // call throws.
        if (call != null && conferenceId >= 0) {
            call.conferenceID = conferenceId;
            call.subscribeCallStateChangeListener(this);

            if (call.isOnMute) {
                call.muteMuteCallback = false;
                call.setMute(false);
            }

            if (isCallValidForConference(call)) {
                localAddCallToConference(conferenceId, call);
                addCallToConference(conferenceId, call);
            } else {
                // Hold takes priority over mute, then an unanswered incoming call is accepted;
                // bridging waits for onCallStart or onCallResume.
                addPendingCall(call);
                if (call.isOnHold) {
                    call.muteHoldCallback = false;
                    SipCallManager.getInstance().unholdCall(call);
                } else if (call.isOnMute) {
                    call.muteMuteCallback = false;
                    SipCallManager.getInstance().unmuteCall(call);
                } else if (!call.inConversation && call.isIncoming) {
                    SipCallManager.getInstance().acceptCall(call);
                }
            }

            // Reported even for a queued call that is not yet bridged.
            notifyCallJoinedConference(call);
        }
    }

    public synchronized void leaveConference(MyCall call) {
        List<MyCall> calls = getConferenceById(call.conferenceID);
        // With no conference entry the call is left unchanged, including any pending entry.
        if (calls == null) {
            return;
        }

        if (calls.contains(call)) {
            removeCallFromConference(call);
        } else if (pendingCalls.contains(call)) {
            removeCallFromPendingCalls(call);
            call.unsubscribeCallStateChangeListener(this);
            call.conferenceID = -1;
        }
    }

    public synchronized void startNewConference(MyCall firstCall, MyCall secondCall) {
        int conferenceId = createConference();
        joinConference(conferenceId, firstCall);
        joinConference(conferenceId, secondCall);
    }

    public void setConferenceStateChangeListener(OnConferenceStateChangeListener conferenceStateChangeListener) {
        this.conferenceStateChangeListener = conferenceStateChangeListener;
    }

    @Override
    public synchronized void onCallStart(MyCall call) {
        // Only queued calls are scheduled, so an already bridged member is not connected again
        // here.
        if (pendingCalls.contains(call)) {
            connectPendingCallToConferenceWithDelay(call);
        }
    }

    @Override
    public void onCallAnsweredElsewhere(MyCall call) {

    }

    @Override
    public void onCallForceEnd(MyCall call) {
    }

    @Override
    public void onCallEnd(MyCall call) {

    }

    @Override
    public void onCallHold(MyCall call) {
    }

    @Override
    public synchronized void onCallResume(MyCall call) {
        // Runs for any resumed call in conversation, queued or not; a listed member is not
        // re-added but is joined with each other member again.
        if (call.inConversation) {
            connectPendingCallToConferenceWithDelay(call);
        }
    }

    @Override
    public void onCallMute(MyCall call) {

    }

    @Override
    public void onCallUnmute(MyCall call) {

    }

    @Override
    public synchronized void onStartCalling(MyCall call) {
        // Lists the call as soon as calling begins, so the later delayed connection finds it
        // present and only bridges it.
        localAddCallToConference(call.conferenceID, call);
    }
}
