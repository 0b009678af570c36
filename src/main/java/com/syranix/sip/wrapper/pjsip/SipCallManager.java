/*
 * Keeps the process-wide list of SIP calls and exposes it through the call-control interface,
 * turning internal MyCall objects into SipCall snapshots for one static listener. Public
 * operations look a call up by id, then either drive pjsua2 Call methods (answer, hangup,
 * reinvite, setHold, xfer) or hand grouping to ConferenceManager. Calls enter the list through
 * makeCall or onIncomingCall, which also subscribe this manager to their state changes. They
 * normally leave it in the end callbacks after their native object is deleted. Most public entry
 * points call SipCoreManager.checkThread first, and new outgoing calls are refused once four calls
 * are listed.
 */
package com.syranix.sip.wrapper.pjsip;

import android.util.Log;

import com.syranix.sip.behavior.CallStateChangeListener;
import com.syranix.sip.behavior.IAccountIdentity;
import com.syranix.sip.behavior.ICallManager;
import com.syranix.sip.behavior.IRecordingEvents;
import com.syranix.sip.model.SipCall;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.SipHeader;

/**
 * Serves both as the public call API and as the listener for per-call and conference events,
 * relaying each event to the static CallStateChangeListener.
 */
public class SipCallManager implements ICallManager, MyCall.OnCallStateChangeListener,
		ConferenceManager.OnConferenceStateChangeListener {
	private static final String		HEADER_CONTACT		= "Contact";

	/**
	 * Checked before dialing outgoing or conference calls; onIncomingCall adds arrivals without
	 * comparing against it.
	 */
	private static final int MAX_COUNT_OF_CALLS = 4;

	private static SipCallManager instance;

	/**
	 * Static and volatile, so every thread sees the same list reference; lookups scan it linearly
	 * in insertion order.
	 */
	private static volatile ArrayList<MyCall> activeCalls = new ArrayList<>();
	/**
	 * Account name to SIP host, filled by setHost; makeCall reads the calling account's entry,
	 * while transferCall takes whichever entry the map iterates first.
	 */
	private HashMap<String, String> hosts = new HashMap<>();
	private ConferenceManager conferenceManger = new ConferenceManager();
	/**
	 * Static, so one listener serves the whole process; while it is null, every relayed event is
	 * dropped after the snapshot check.
	 */
	private static volatile CallStateChangeListener callStateChangeListener;

	/**
	 * Registers for conference events so join and leave notifications reach the relay methods
	 * below.
	 */
	private SipCallManager() {
		conferenceManger.setConferenceStateChangeListener(this);
	}

	private SipCall convertMyCallToSipCall(MyCall myCall) {
		return convertMyCallToSipCall(myCall, "");
	}

	/**
	 * Fields held on MyCall are copied directly, but number, name and start time need the live
	 * CallInfo; if getInfo throws, the snapshot is returned without them. Start time is counted
	 * backward from now, e.g. now = 100000 ms and total duration 30000 ms gives 70000.
	 */
	private SipCall convertMyCallToSipCall(MyCall myCall, String xOriginalCallID) {
		if (myCall == null) {
			return null;
		}
		SipCall sipCall = new SipCall();
		sipCall.setId(myCall.getId());
		sipCall.setXOriginalCallId(xOriginalCallID);
		sipCall.setLastStatusCode(myCall.lastStatusCode);
		sipCall.setConferenceID(myCall.conferenceID);
		sipCall.setIncoming(myCall.isIncoming);
		sipCall.setAccountIdentity(myCall.accountIdentity);

		CallInfo info = null;
		try {
			info = myCall.getInfo();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		if (info != null) {
			long callStartTime = System.currentTimeMillis() - info.getTotalDuration().getMsec();
			sipCall.setStartTime(callStartTime);
			sipCall.setNumber(CallInfoHelper.GetPhoneNumberFromInfo(info));
			sipCall.setName(CallInfoHelper.GetContactNameFromInfo(info));
		}

		return sipCall;
	}

	/**
	 * Null in gives null out; each element is converted in order, so a null element becomes a null
	 * snapshot.
	 */
	private List<SipCall> convertMyCallsToSipCalls(List<MyCall> myCalls) {
		if (myCalls == null) {
			return null;
		}
		List<SipCall> sipCalls = new ArrayList<>();
		for (MyCall call : myCalls) {
			sipCalls.add(convertMyCallToSipCall(call));
		}
		return sipCalls;
	}

	/**
	 * Returns the first call in list order that is started, not held and not muted, so a muted
	 * call never counts as active here; null when none matches.
	 */
	private MyCall findActiveCall() {
		for (MyCall call : activeCalls) {
			if (call.started && !call.isOnHold && !call.isOnMute) {
				return call;
			}
		}
		return null;
	}

	/**
	 * Same test as findActiveCall but collects every match; returns an empty list, never null.
	 */
	private ArrayList<MyCall> findAllActiveCalls() {
		ArrayList<MyCall> calls = new ArrayList<>();
		for (MyCall call : activeCalls) {
			if (call.started && !call.isOnHold && !call.isOnMute) {
				calls.add(call);
			}
		}
		return calls;
	}

	private MyCall findCallFromActiveCalls(int callID) {
		for (MyCall call : activeCalls) {
			if (call.getId() == callID) {
				return call;
			}
		}
		return null;
	}

	/**
	 * First listed call that is incoming and not yet in conversation, i.e. still ringing; null
	 * otherwise.
	 */
	private MyCall findIncomingCall() {
		for (MyCall call : activeCalls) {
			if (!call.inConversation && call.isIncoming) {
				return call;
			}
		}
		return null;
	}

	private String formatNumberForCall(String number, String host) {
		return formatNumberForCall(number, host, false);
	}

	/**
	 * Lazily creates the single instance with a double-checked lock; checkThread runs on every
	 * retrieval, not only on creation.
	 */
	public static SipCallManager getInstance() {
		if (instance == null) {
			synchronized (SipCallManager.class) {
				if (instance == null) {
					instance = new SipCallManager();
				}
			}
		}
		SipCoreManager.getInstance().checkThread();
		return instance;
	}

	/**
	 * Returns null when the account is unknown, when four calls are already listed, or when pjsua2
	 * rejects the call. The call is listed and subscribed before dialing, so a state callback
	 * raised while dialing sees a listed call; on failure both steps are undone and the native
	 * object is deleted.
	 */
	private MyCall makeCall(String number, IAccountIdentity sipAccount) {
		SipAccountManager.MyAccount acc = SipAccountManager.getInstance().getAccountBySipAccount(sipAccount);
		if (acc == null) {
			return null;
		}
		if (activeCalls.size() >= MAX_COUNT_OF_CALLS) {
			SipCoreManager.getInstance().getLogger().voip(Log.DEBUG, "Calls limit reached");
			return null;
		}
		MyCall call = new MyCall(acc, -1);
		call.subscribeCallStateChangeListener(this);
		activeCalls.add(call);
		CallOpParam prm = new CallOpParam(true);
		try {
			SipCoreManager.getInstance().getLogger().voip(Log.DEBUG, "New outgoing call: " + number);
			call.makeCall(formatNumberForCall(number, hosts.get(sipAccount.getName()), acc.useTcp), prm);
			return call;
		} catch (Exception e) {
			call.unsubscribeCallStateChangeListener(this);
			activeCalls.remove(call);
			call.delete();
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Outgoing call: failed");
			return null;
		}
	}

	/**
	 * Sends a re-INVITE with option flag value 2; exceptions are printed and swallowed, so
	 * reinviteActiveCalls goes on with the next call.
	 */
	private void reinviteCall(MyCall call) {
		try {
			CallOpParam prm = new CallOpParam(true);
			prm.getOpt().setFlag(2L);
			call.reinvite(prm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unknown ids are ignored silently; answering is done by the package-private overload with
	 * status 200.
	 */
	@Override
	public void acceptCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		acceptCall(call);
	}

	/**
	 * Throws when no call is active. If the active call has no conference yet (negative
	 * conferenceID), a conference is started from it and the newly dialed number; otherwise the
	 * new call joins the existing conference.
	 */
	@Override
	public void addNewCallToConference(String number, IAccountIdentity sipAccount) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findActiveCall();
		if (call == null) {
			throw new IllegalStateException("Can't add call to conference because no active calls found");
		}

		// Checked here as well, so the limit case logs at INFO and neither dials nor touches any
		// conference.
		if (activeCalls.size() >= MAX_COUNT_OF_CALLS) {
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Calls limit reached");
			return;
		}

		int conferenceID = call.conferenceID;
		if (conferenceID < 0) {
			startConference(call.getId(), number, sipAccount);
		} else {
			MyCall newCall = makeCall(number, sipAccount);
			conferenceManger.joinConference(conferenceID, newCall);
		}
	}

	/**
	 * Unknown id throws IllegalArgumentException, a missing active call throws
	 * IllegalStateException; the given call is paired with the active call, starting a conference
	 * if that call has none.
	 */
	@Override
	public void addToConference(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall callToAdd = findCallFromActiveCalls(callID);
		if (callToAdd == null) {
			throw new IllegalArgumentException("Call for id not found");
		}
		MyCall activeCall = findActiveCall();
		if (activeCall == null) {
			throw new IllegalStateException("Can't add call to conference because no active calls found");
		}

		int conferenceID = activeCall.conferenceID;
		if (conferenceID < 0) {
			startConference(activeCall.getId(), callToAdd.getId());
		} else {
			conferenceManger.joinConference(conferenceID, callToAdd);
		}
	}

	@Override
	public void callNumber(String number, IAccountIdentity sipAccount) {
		SipCoreManager.getInstance().checkThread();
		makeCall(number, sipAccount);
	}

	/**
	 * Returns at once; a background thread waits 500 ms, then hangs up with 486 Busy Here. The
	 * getInstance call runs checkThread on that new thread before the pjsua2 hangup.
	 */
	@Override
	public void declineBecauseTemporarilyUnavailable(int callID) {
		SipCoreManager.getInstance().checkThread();
		final MyCall myCall = findCallFromActiveCalls(callID);
		if(myCall == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				SipCallManager.getInstance();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				CallOpParam prm = new CallOpParam();
				prm.setStatusCode(486);
				try {
					myCall.hangup(prm);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Rejects with 603 Decline; the call leaves the list later through the end callback.
	 */
	@Override
	public void declineCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		CallOpParam prm = new CallOpParam();
		prm.setStatusCode(603);
		try {
			call.hangup(prm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void forwardCall(int callID, String numberForBusy, String hostForBusy) {
		Call call = findCallFromActiveCalls(callID);
		if(call == null) {
			return;
		}

		CallOpParam prm = new CallOpParam();
		prm.setStatusCode(302);
		String contactUri = String.format(Locale.ENGLISH, "<sip:%s@%s>", numberForBusy, hostForBusy);
		SipHeader sipHeader = new SipHeader();
		sipHeader.setHName(HEADER_CONTACT);
		sipHeader.setHValue(contactUri);

		prm.getTxOption().getHeaders().add(sipHeader);
		try {
			call.answer(prm);

			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Sending 302 Moved temporarily");
		} catch (Exception e) {
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Sending 302 Moved temporarily - Failed");
		}

	}

	/**
	 * Null when no call is started, unheld and unmuted.
	 */
	@Override
	public SipCall getActiveCall() {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findActiveCall();
		return convertMyCallToSipCall(call);
	}

	/**
	 * Matches against the number extracted from each call's CallInfo; null when none matches.
	 */
	@Override
	public SipCall getActiveCallForPhoneNumber(String phoneNumber) {
		SipCoreManager.getInstance().checkThread();
		return convertMyCallToSipCall(findCallFromActiveCalls(phoneNumber));
	}

	/**
	 * Passes the looked-up call, which is null for an unknown id, to ConferenceManager and
	 * converts its list; a null list gives null.
	 */
	@Override
	public List<SipCall> getConferenceForCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		List<MyCall> myCalls = conferenceManger.getConferenceForCall(call);
		return convertMyCallsToSipCalls(myCalls);
	}

	@Override
	public SipCall getIncomingNotAnsweredCall() {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findIncomingCall();
		return convertMyCallToSipCall(call);
	}

	/**
	 * Delegates to the pjsua2 endpoint when it exists; the call list is not touched here.
	 */
	@Override
	public void hangupAllCalls() {
		SipCoreManager.getInstance().checkThread();
		if (SipCoreManager.getInstance().ep != null) {
			SipCoreManager.getInstance().ep.hangupAllCalls();
		}
	}

	@Override
	public void hangupCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		hangupCall(call);
	}

	/**
	 * Returns false for an unknown conference id. Iterates a copy because hanging up and removing
	 * calls may change the conference's own list during the loop; the conference entry is dropped
	 * afterwards.
	 */
	@Override
	public boolean hangupConference(int conferenceID) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = conferenceManger.getConferenceById(conferenceID);
		if (calls != null) {
			ArrayList<MyCall> copyConf = new ArrayList<>(calls);
			for (MyCall call : copyConf) {
				hangupCall(call);
				activeCalls.remove(call);
			}
			conferenceManger.removeConference(conferenceID);
			return true;
		}
		return false;
	}

	/**
	 * Resets muteHoldCallback and detaches the call from any conference before holding, so holding
	 * one participant by id takes it out of the conference.
	 */
	@Override
	public void holdCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		call.muteHoldCallback = false;
		if (call.conferenceID >= 0) {
			conferenceManger.leaveConference(call);
		}
		holdCall(call);
	}

	/**
	 * Unlike holding by id, uses the private overload directly, so members stay in the conference
	 * and their muteHoldCallback is left unchanged; false for an unknown id.
	 */
	@Override
	public boolean holdConference(int conferenceID) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = conferenceManger.getConferenceById(conferenceID);
		if (calls != null) {
			for (MyCall call : calls) {
				holdCall(call);
			}
			return true;
		}
		return false;
	}

	/**
	 * False for an unknown id as well as for an unheld call.
	 */
	@Override
	public boolean isCallOnHold(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		return call != null && call.isOnHold;
	}

	/**
	 * A call muted by id first leaves any conference, then has muteMuteCallback reset before
	 * muting.
	 */
	@Override
	public void muteCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		if (call.conferenceID >= 0) {
			conferenceManger.leaveConference(call);
		}
		call.muteMuteCallback = false;
		muteCall(call);
	}

	/**
	 * Mutes every member through the private overload, so members stay in the conference.
	 */
	@Override
	public void muteConference(int conferenceID) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = conferenceManger.getConferenceById(conferenceID);
		if (calls == null) {
			return;
		}
		for (MyCall call : calls) {
			muteCall(call);
		}
	}

	/**
	 * The listener gets its snapshot before delete, because conversion reads CallInfo from the
	 * still-live native call; only then is the call unsubscribed, deleted and unlisted.
	 */
	@Override
	public void onCallAnsweredElsewhere(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallAnsweredElsewhere(convertMyCallToSipCall(call));
		}
		call.unsubscribeCallStateChangeListener(this);
		call.delete();
		activeCalls.remove(call);
	}

	/**
	 * Marks the call as finalising, leaves any conference first, and notifies the listener while
	 * the native object is still alive. Unsubscribe, delete and removal come last; the transfer
	 * methods also call this directly.
	 */
	@Override
	public void onCallEnd(MyCall call) {
		call.inFinalisationProcess = true;
		if (call.conferenceID >= 0) {
			conferenceManger.leaveConference(call);
		}
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallEnd(convertMyCallToSipCall(call));
		}
		call.unsubscribeCallStateChangeListener(this);
		call.delete();
		activeCalls.remove(call);
	}

	/**
	 * Same sequence as onCallEnd plus stopAllMedia before delete. All steps share one try block,
	 * so an exception logs at ERROR and skips the remaining steps, which can leave the call
	 * listed.
	 */
	@Override
	public void onCallForceEnd(MyCall call) {
		try {
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Force hangup for call...");
			call.inFinalisationProcess = true;
			if (call.conferenceID >= 0) {
				conferenceManger.leaveConference(call);
			}
			if (callStateChangeListener != null) {
				callStateChangeListener.onCallEnd(convertMyCallToSipCall(call));
			}
			call.stopAllMedia();
			call.unsubscribeCallStateChangeListener(this);
			call.delete();
			activeCalls.remove(call);
		} catch (Exception exc) {
			SipCoreManager.getInstance().getLogger().voip(Log.ERROR, exc.getMessage());
		}
	}

	/**
	 * This and the following relays each build a fresh snapshot and forward it only when a
	 * listener is set.
	 */
	@Override
	public void onCallHold(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallHold(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallJoinConference(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallJoinConference(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallLeaveConference(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallLeaveConference(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallMute(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallMute(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallResume(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallResume(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallStart(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallStart(convertMyCallToSipCall(call));
		}
	}

	@Override
	public void onCallUnmute(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onCallUnmute(convertMyCallToSipCall(call));
		}
	}

	/**
	 * Package-private entry for arriving calls: subscribes and lists the call without the
	 * four-call check, and the snapshot carries xOriginalCallId. A failure while logging is
	 * caught, so the listener is still notified.
	 */
	void onIncomingCall(MyCall call, String xOriginalCallId) {
		call.subscribeCallStateChangeListener(this);
		activeCalls.add(call);

		SipCall sipCall = convertMyCallToSipCall(call, xOriginalCallId);
		try {
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, String.format("onIncomingCall: sip call-id = %s, xOriginalCallId = %s, sip account = %s, number = %s",
					call.getInfo().getCallIdString(),
					xOriginalCallId,
					sipCall.getSipAccountName(),
					sipCall.getNumber()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (callStateChangeListener != null) {
			callStateChangeListener.onIncomingCall(sipCall);
		}
	}

	@Override
	public void onStartCalling(MyCall call) {
		if (callStateChangeListener != null) {
			callStateChangeListener.onStartCalling(convertMyCallToSipCall(call));
		}
	}

	/**
	 * Unknown ids are ignored; pausing is left to MyCall.
	 */
	@Override
	public void pauseRecordCall(int callID) {
		MyCall call = findCallFromActiveCalls(callID);
		if (call != null) {
			call.pauseRecord();
		}
	}

	/**
	 * Filters only on isOnHold, so muted or not-yet-started calls are re-invited too.
	 */
	@Override
	public void reinviteActiveCalls() {
		SipCoreManager.getInstance().checkThread();
		for (MyCall call : activeCalls) {
			if (!call.isOnHold) {
				reinviteCall(call);
			}
		}
	}

	/**
	 * Unknown ids are ignored; ConferenceManager decides what leaving means for a call outside a
	 * conference.
	 */
	@Override
	public void removeFromConference(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		conferenceManger.leaveConference(call);
	}

	/**
	 * Sends the digit to every active call; a single try wraps the loop, so one failing call stops
	 * the digit for the calls after it.
	 */
	@Override
	public void sendDTMF(Character aChar) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = findAllActiveCalls();
		if (calls == null || calls.size() == 0) {
			return;
		}
		try {
			for (MyCall call : calls) {
				call.dialDtmf(String.valueOf(aChar));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a provisional 180 Ringing; the call stays unanswered and listed.
	 */
	@Override
	public void sendRinging(int callID) {
		Call call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}

		CallOpParam prm = new CallOpParam();
		prm.setStatusCode(180);
		try {
			call.answer(prm);
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Sending 180 Ringing");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setCallRecordDirectoryPath(String callRecordDirectoryPath) {
		SipCoreManager.getInstance().checkThread();
	}

	/**
	 * Static field, so this replaces the listener for the whole process; null turns every relay
	 * off.
	 */
	@Override
	public void setCallStateListener(CallStateChangeListener listener) {
		callStateChangeListener = listener;
	}

	/**
	 * Overwrites any host already stored for the same account name.
	 */
	synchronized void setHost(String key, String host) {
		hosts.put(key, host);
	}

	/**
	 * Does nothing unless both ids are listed.
	 */
	@Override
	public void startConference(int firstCallID, int secondCallID) {
		SipCoreManager.getInstance().checkThread();
		MyCall firstCall = findCallFromActiveCalls(firstCallID);
		MyCall secondCall = findCallFromActiveCalls(secondCallID);
		if (firstCall != null && secondCall != null) {
			conferenceManger.startNewConference(firstCall, secondCall);
		}
	}

	/**
	 * Creates the parent directories of the target file, e.g. /rec/a.wav creates /rec, then starts
	 * recording if the call is listed.
	 */
	@Override
	public void startRecordingCall(int callID, final String path, IRecordingEvents listener) {
		MyCall call = findCallFromActiveCalls(callID);
		File callRecDir = new File(path);
		callRecDir.getParentFile().mkdirs();
		if (call == null) {
			return;
		}
		call.startRecord(path, listener);
	}

	@Override
	public void stopRecordingCall(int callID) {
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		call.stopRecord();
	}

	/**
	 * Uses the first host in HashMap iteration order, which is unspecified when several accounts
	 * are set; with no hosts nothing happens. After a successful xfer, onCallEnd finalises the
	 * call locally at once.
	 */
	@Override
	public void transferCall(int callID, String number) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		try {
			Iterator<Map.Entry<String, String>> iterator = hosts.entrySet().iterator();
			if (iterator.hasNext()) {
				call.xfer(formatNumberForCall(number, iterator.next().getValue()), new CallOpParam());
				onCallEnd(call);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Leaves any conference, resets muteHoldCallback, then re-invites through the package-private
	 * overload.
	 */
	@Override
	public void unholdCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		if (call.conferenceID >= 0) {
			conferenceManger.leaveConference(call);
		}
		call.muteHoldCallback = false;
		unholdCall(call);
	}

	/**
	 * Resumes every member through the package-private overload, so members stay in the
	 * conference.
	 */
	@Override
	public void unholdConference(int conferenceID) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = conferenceManger.getConferenceById(conferenceID);
		if (calls != null) {
			for (MyCall call : calls) {
				unholdCall(call);
			}
		}
	}

	/**
	 * Mirrors muteCall: leaves any conference, resets muteMuteCallback, then unmutes.
	 */
	@Override
	public void unmuteCall(int callID) {
		SipCoreManager.getInstance().checkThread();
		MyCall call = findCallFromActiveCalls(callID);
		if (call == null) {
			return;
		}
		if (call.conferenceID >= 0) {
			conferenceManger.leaveConference(call);
		}
		call.muteMuteCallback = false;
		unmuteCall(call);
	}

	@Override
	public void unmuteConference(int conferenceID) {
		SipCoreManager.getInstance().checkThread();
		ArrayList<MyCall> calls = conferenceManger.getConferenceById(conferenceID);
		if (calls == null) {
			return;
		}
		for (MyCall call : calls) {
			unmuteCall(call);
		}
	}

	/**
	 * An IPv6 host is bracketed, e.g. number 42 and host fe80::1 give sip:42@[fe80::1]; useTcp
	 * appends ;transport=tcp.
	 */
	private String formatNumberForCall(String number, String host, boolean useTcp) {
		String res = "sip:" + number + "@";
		String address = InetAddressValidator.isIpv6Address(host) ? String.format("[%s]", host) : host;
		res += address;
		if(useTcp) {
			res += ";transport=tcp";
		}
		return res;
	}

	/**
	 * phoneNumber must be non-null, since equals is called on it; calls whose CallInfo cannot be
	 * read are skipped.
	 */
	private MyCall findCallFromActiveCalls(String phoneNumber) {
		for (MyCall call : activeCalls) {
			CallInfo info = null;
			try {
				info = call.getInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (info != null && phoneNumber.equals(CallInfoHelper.GetPhoneNumberFromInfo(info))) {
				return call;
			}
		}
		return null;
	}

	/**
	 * Null is ignored and errors are only printed; the list is updated later by the end callbacks.
	 */
	private void hangupCall(MyCall call) {
		if (call == null) {
			return;
		}
		CallOpParam prm = new CallOpParam();
		try {
			call.hangup(prm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private so other classes in the package can answer with 200 OK directly.
	 */
	void acceptCall(MyCall call) {
		if (call == null) {
			return;
		}
		CallOpParam prm = new CallOpParam();
		prm.setStatusCode(200);
		try {
			call.answer(prm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks the limit before dialing, then makes the existing call and the new one the first two
	 * members of a conference.
	 */
	@Override
	public void startConference(int firstCallID, String number, IAccountIdentity sipAccount) {
		SipCoreManager.getInstance().checkThread();
		MyCall firstCall = findCallFromActiveCalls(firstCallID);
		if (firstCall == null) {
			return;
		}

		if (activeCalls.size() >= MAX_COUNT_OF_CALLS) {
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "Calls limit reached");
			return;
		}

		MyCall secondCall = makeCall(number, sipAccount);
		conferenceManger.startNewConference(firstCall, secondCall);
	}

	/**
	 * isOnHold is set only after setHold succeeds, so a failed hold leaves the call counting as
	 * active.
	 */
	private void holdCall(MyCall call) {
		if (call == null) {
			return;
		}
		try {
			call.setHold(new CallOpParam(true));
			call.isOnHold = true;
			SipCoreManager.getInstance().getLogger().voip(Log.INFO, "[SipCallManager:holdCall] -> HOLD");
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Logs, then delegates to MyCall.setMute.
	 */
	private void muteCall(MyCall call) {
		if (call == null) {
			return;
		}
		SipCoreManager.getInstance().getLogger().voip(Log.INFO, "[SipCallManager:muteCall] -> MUTE");
		call.setMute(true);
	}

	/**
	 * Runs checkThread itself because it is reachable from the package without the id-based
	 * wrapper.
	 */
	void unholdCall(MyCall call) {
		if (call == null) {
			return;
		}
		SipCoreManager.getInstance().checkThread();
		try {
			CallOpParam prm = new CallOpParam(true);
			// re-INVITE with the unhold flag
			prm.getOpt().setFlag(1L);
			call.reinvite(prm);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs, then delegates to MyCall.setMute with false.
	 */
	void unmuteCall(MyCall call) {
		if (call == null) {
			return;
		}
		SipCoreManager.getInstance().getLogger().voip(Log.INFO, "[SipCallManager:muteCall] -> UNMUTE");
		call.setMute(false);
	}

    /**
     * Attended transfer via xferReplaces: on success both calls are finalised locally through
     * onCallEnd, while a failure only prints and leaves both listed.
     */
    @Override
	public void transferCall(int callID, int destinationCallId) {
		SipCoreManager.getInstance().getLogger().voip(Log.INFO, "transfer call to another call callToTransferId=" + callID
				+ " destinationCallId=" + destinationCallId);
        SipCoreManager.getInstance().checkThread();
        MyCall callToTransfer = findCallFromActiveCalls(callID);
        MyCall destinationCall = findCallFromActiveCalls(destinationCallId);
        if (callToTransfer == null || destinationCall == null) {
            return;
        }
        try {
			callToTransfer.xferReplaces(destinationCall, new CallOpParam());
			onCallEnd(callToTransfer);
			onCallEnd(destinationCall);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
