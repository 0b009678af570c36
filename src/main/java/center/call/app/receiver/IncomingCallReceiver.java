/*
 * Brings MainActivity to the front and tries to wake the screen when its broadcast arrives. If no
 * instance is running, it starts one in a new task and retries the screen wake after a delay.
 */
package center.call.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import center.call.app.ui.activity.MainActivity;

public class IncomingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final MainActivity activity = MainActivity.get();
        if (activity != null) {
            activity.popActivityToTop();
            activity.tryToTurnScreenOn();
        } else {
            startNewMainActivityInstance(context);
            // The activity started just above may not exist yet, so the wake is retried after 500
            // ms. If it is still missing then, the wake is skipped.
            tryToTurnScreenOnAfterDelay(500);
        }
    }

    private void startNewMainActivityInstance(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void tryToTurnScreenOnAfterDelay(int afterMillis) {
        // The Handler uses the looper of the thread calling onReceive, so the posted task runs on
        // that thread.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            final MainActivity activity = MainActivity.get();
            if (activity != null) {
                activity.tryToTurnScreenOn();
            }
        }, afterMillis);
    }
}
