package com.fenmetro.fpslibrary;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the frame rate in a small overlay ring, measured with {@link Choreographer} callbacks.
 * Obtain it through {@link TinyDancer#create()}.
 */
public class TinyDancerBuilder {
    private static final long ONE_SECOND_NANOS = 1_000_000_000L;
    private static final int GOOD_FPS = 50;
    private static final int MEDIUM_FPS = 30;

    /**
     * Set while the meter is shown, null otherwise.
     */
    private static FpsFrameCallback fpsFrameCallback;

    /**
     * Adds the meter view over every window and starts counting frames. Does nothing while the
     * meter is already shown.
     */
    public void show(Context context) {
        if (fpsFrameCallback != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        TextView meterView = (TextView) LayoutInflater.from(appContext).inflate(R.layout.meter_view, null);
        int size = appContext.getResources().getDimensionPixelSize(R.dimen.metric_band_width);
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager.addView(meterView, params);

        fpsFrameCallback = new FpsFrameCallback(windowManager, meterView);
        Choreographer.getInstance().postFrameCallback(fpsFrameCallback);
    }

    /**
     * Stops counting and removes the meter view, if it is shown.
     */
    public static void hide(Context context) {
        FpsFrameCallback callback = fpsFrameCallback;
        if (callback == null) {
            return;
        }
        fpsFrameCallback = null;
        Choreographer.getInstance().removeFrameCallback(callback);
        callback.windowManager.removeView(callback.meterView);
    }

    static int ringFor(int fps) {
        if (fps >= GOOD_FPS) {
            return R.drawable.fpsmeterring_good;
        }
        return fps >= MEDIUM_FPS ? R.drawable.fpsmeterring_medium : R.drawable.fpsmeterring_bad;
    }

    private static final class FpsFrameCallback implements Choreographer.FrameCallback {
        final WindowManager windowManager;
        final TextView meterView;
        private long startNanos;
        private int frames;

        FpsFrameCallback(WindowManager windowManager, TextView meterView) {
            this.windowManager = windowManager;
            this.meterView = meterView;
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (fpsFrameCallback != this) {
                return;
            }
            if (startNanos == 0) {
                startNanos = frameTimeNanos;
            } else {
                frames++;
                long elapsed = frameTimeNanos - startNanos;
                if (elapsed >= ONE_SECOND_NANOS) {
                    int fps = (int) Math.round(frames * (double) ONE_SECOND_NANOS / elapsed);
                    meterView.setText(String.format(Locale.US, "%d", fps));
                    meterView.setBackgroundResource(ringFor(fps));
                    startNanos = frameTimeNanos;
                    frames = 0;
                }
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
