/*
 * Slides a FrameLayout in and out with a 400 ms animation, horizontally by its width in landscape
 * and vertically by its height otherwise. isOpened starts false and holds the target state, while
 * isAnimationInProgress turns away new moves until the listener's onAnimationEnd clears it. open()
 * moves the panel one width right or one height up from where it lies, and close() moves it back
 * by the same amount.
 */
package center.call.app.ui.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingPanel extends FrameLayout {
    private static final int ANIMATION_DURATION = 400;

    private boolean isOpened;
    private boolean isAnimationInProgress;

    /**
     * Shared by both directions. It sets the busy flag at start and clears it at end, and that
     * flag is what lets the next open or close through.
     */
    private final Animator.AnimatorListener mAnimationListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            isAnimationInProgress = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimationInProgress = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };

    public SlidingPanel(Context context) {
        super(context);
    }

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void close() {
        if (isAnimationInProgress || !isOpened) {
            return;
        }
        // Landscape slides left by the current width, and other orientations slide down by the
        // current height, which reverses open().
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            animate()
                    .xBy(-getWidth())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(mAnimationListener);
        } else {
            animate()
                    .yBy(getHeight())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(mAnimationListener);
        }
        // The flag is set at once rather than waiting for onAnimationStart, so a second call in
        // the same frame is already turned away.
        isAnimationInProgress = true;
        isOpened = false;
    }

    public void open() {
        if (isAnimationInProgress || isOpened) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            animate()
                    .xBy(getWidth())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(mAnimationListener);
        } else {
            animate()
                    .yBy(-getHeight())
                    .setDuration(ANIMATION_DURATION)
                    .setListener(mAnimationListener);
        }
        isAnimationInProgress = true;
        // isOpened flips as the animation begins, so it names the position being moved to, not the
        // one currently shown.
        isOpened = true;
    }

    /**
     * Toggles based on the recorded state. While an animation runs, the chosen open or close call
     * returns without effect.
     */
    public void switchState() {
        if (isOpened) {
            close();
        } else {
            open();
        }
    }
}
