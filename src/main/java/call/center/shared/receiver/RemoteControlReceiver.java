/*
 * Lets a headset or media button answer or end calls. On a media-button broadcast carrying a
 * key-down of the hook or play key, it hangs up active calls if there are any. Otherwise it
 * accepts the first incoming call not yet answered, and does nothing if there is none.
 */
package call.center.shared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import call.center.shared.di.Injector;

import center.call.corev2.sip.CallManager;

import com.syranix.sip.model.SipCall;

import javax.inject.Inject;

public class RemoteControlReceiver extends BroadcastReceiver {

    @Inject
    CallManager callManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast before the intent is checked, so callManager is set
        // even when the intent is then ignored.
        Injector.component.inject(this);
        if (intent != null) {
            final String intentAction = intent.getAction();
            if (!Intent.ACTION_MEDIA_BUTTON.equals(intentAction))
                return;
            final KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null)
                return;
            final int keycode = event.getKeyCode();
            final int action = event.getAction();
            // Only ACTION_DOWN counts. A single press also sends ACTION_UP, so filtering on down
            // keeps one press to one hangup or answer.
            if (action == KeyEvent.ACTION_DOWN && (keycode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keycode == KeyEvent.KEYCODE_MEDIA_PLAY)) {
                if (callManager.haveActiveCall()) {
                    callManager.hangupActiveCalls();
                } else {
                    SipCall sipCall = callManager.findFirstIncomingAndNotAnsweredCall();
                    if (sipCall != null)
                        callManager.acceptIncomingCall(sipCall.getId());
                }
            }
        }

    }

}
