/*
 * Reacts to hook broadcasts by answering calls, moving audio to the headphones, hanging up, or
 * showing or hiding the dialpad in MainActivity. onReceive first injects the call and audio
 * managers, then reads the hookoff extra and routes to the off or on handler. When MainActivity is
 * not running, a new instance is started. Work on it is then posted with a delay so the activity
 * can be created before MainActivity.get() is queried again.
 */
package center.call.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import call.center.shared.BaseCallCenterApp;

import center.call.app.injection.TabletInjector;
import center.call.app.ui.activity.MainActivity;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;

import com.syranix.sip.model.SipCall;

import javax.inject.Inject;

public class GrandStreamHookEventReceiver extends BroadcastReceiver {

    @Inject
    CallManager callManager;
    @Inject
    CallCenterAudioManager callCenterAudioManager;

    /**
     * Checks are made in priority order. An unanswered incoming call is accepted and its audio
     * routed to the headphones. Otherwise an active call is only rerouted. With no call at all,
     * the dialpad is brought up.
     */
    private void onHookOff() {
        SipCall incomingCall = callManager.findFirstIncomingAndNotAnsweredCall();
        if (incomingCall != null) {
            callManager.acceptIncomingCall(incomingCall.getId());
            callCenterAudioManager.switchAudioOutputToHeadphones();
        } else if (callManager.haveActiveCall()) {
            callCenterAudioManager.switchAudioOutputToHeadphones();
        } else {
            showDialpadInMainActivity();
        }
    }

    /**
     * An active call is hung up only when the audio is not on the loud speaker. An active call on
     * the loud speaker is left running untouched. With no active call, the dialpad is closed if it
     * is open, with no delay.
     */
    private void onHookOn() {
        if (callManager.haveActiveCall()
                && !callCenterAudioManager.getCurrentOutputType()
                        .equals(CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER)) {
            callManager.hangupActiveCalls();
        } else if (!callManager.haveActiveCall()) {
            turnScreenOnAndShowDialpad(0, false);
        }
    }

    private void showDialpadInMainActivity() {
        final MainActivity activity = MainActivity.get();
        if (activity != null) {
            activity.popActivityToTop();
            activity.tryToTurnScreenOn();
            activity.showDialpad(true);
        } else {
            startNewMainActivityInstance();
            // The 500 ms delay gives the activity just started time to exist. If get() still
            // returns null when the task runs, nothing happens.
            turnScreenOnAndShowDialpad(500, true);
        }
    }

    private void startNewMainActivityInstance() {
        final Context appContext = BaseCallCenterApp.instance;
        final Intent intent = new Intent(appContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * The Handler is bound to the looper of the thread calling this, normally the main thread
     * during onReceive. show true opens the dialpad, while show false only closes it when it is
     * already shown.
     */
    private void turnScreenOnAndShowDialpad(int afterMillis, boolean show) {
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            final MainActivity innerActivity = MainActivity.get();
            if (innerActivity != null) {
                innerActivity.tryToTurnScreenOn();
                if (show) {
                    innerActivity.showDialpad(true);
                } else if (innerActivity.isDialpadFragmentShown()) {
                    innerActivity.showDialpad(false);
                }
            }
        }, afterMillis);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The system creates the receiver instance, so the fields are null until this runs. That
        // is why injection must come before either handler.
        TabletInjector.component.inject(this);
        // An intent without the hookoff extra counts as false and is handled as hook on.
        final boolean isHookOff = intent.getBooleanExtra("hookoff", false);
        if (isHookOff) {
            onHookOff();
        } else {
            onHookOn();
        }
    }
}
