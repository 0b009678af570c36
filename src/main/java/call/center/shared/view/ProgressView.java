/*
 * Draws a horizontal row of white dots that are either fully opaque or animated. While the mode is
 * not NO_ANIMATION, a Runnable posted on a Handler invalidates the view every 25 ms and reposts
 * itself. Each onDraw then advances the animation counters, so the animation speed is set by this
 * frame loop. setMode resets the counters and starts or stops the loop, and detaching from the
 * window removes any pending callback. BLINK_ALL fades all dots in and out together, while
 * BLINK_PROGRESS fades a highlight from one dot to the next.
 */
package call.center.shared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import call.center.shared.R;

public class ProgressView extends View {
    /**
     * Counts the fade steps in one cycle; with the alpha step of 12, the top step 20 gives alpha
     * 240.
     */
    public static final int ANIMATION_CYCLE_STEPS_COUNT = 20;
    public static final int PROGRESS_ANIMATION_CYCLE_STEPS_COUNT = 20;
    public static final int DEFAULT_DOT_RADIUS = 15;
    public static final int DEFAULT_DOTS_COUNT = 4;
    public static final int DEFAULT_ANIMATION_DELAY = 25;

    public enum ProgressMode {
        NO_ANIMATION, BLINK_ALL, BLINK_PROGRESS
    }

    private ProgressMode mProgressMode = ProgressMode.NO_ANIMATION;
    private int dotRadius, dotsCount;
    private int animationAlphaStep;
    private int blinkAllAnimationStep, blinkProgressAnimationStep, blinkProgressAnimationCurrentItemPosition;
    private boolean blinkAllAnimationMoveToTransparent;
    /**
     * Delay in milliseconds between frames; 25 ms gives about 40 redraws per second, so a full
     * BLINK_ALL fade up and back down of about 42 frames takes roughly a second.
     */
    private static final int animationDelay = 25;

    private Paint mPaint;
    private Handler mHandler;
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself only while animating, so switching to NO_ANIMATION also
            // ends the loop after one more run.
            if (mProgressMode != ProgressMode.NO_ANIMATION) {
                invalidate();
                mHandler.postDelayed(mRunnable, animationDelay);
            }
        }
    };

    public ProgressView(Context context) {
        super(context);

        // A view built in code gets the default radius and count; the attribute constructors read
        // both from XML instead.
        dotRadius = DEFAULT_DOT_RADIUS;
        dotsCount = DEFAULT_DOTS_COUNT;

        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWithAttrs(attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWithAttrs(attrs);
    }

    private void drawAllDotsWithOpacity(Canvas canvas, int opacity) {
        mPaint.setAlpha(opacity);

        for (int i = 0; i < dotsCount; i++) {
            // Each dot gets a slot 4 radii wide and sits in its middle; with radius 15 the centers
            // are at 30, 90, 150 and 210.
            int centerXPosition = dotRadius * 2 + i * dotRadius * 4;
            int centerYPosition = getHeight() / 2;

            canvas.drawCircle(centerXPosition, centerYPosition, dotRadius, mPaint);
        }
    }

    private void drawBlinkAllAnimation(Canvas canvas) {
        drawAllDotsWithOpacity(canvas, blinkAllAnimationStep * animationAlphaStep);

        // The step rises from 0 to 20 and falls back; at each end the flag flips without changing
        // the step, so the extreme alpha is drawn on two frames in a row.
        if (blinkAllAnimationMoveToTransparent) {
            if (blinkAllAnimationStep <= 0) {
                blinkAllAnimationMoveToTransparent = false;
            } else {
                blinkAllAnimationStep--;
            }
        } else {
            if (blinkAllAnimationStep >= ANIMATION_CYCLE_STEPS_COUNT) {
                blinkAllAnimationMoveToTransparent = true;
            } else {
                blinkAllAnimationStep++;
            }
        }
    }

    private void drawBlinkProgressAnimation(Canvas canvas) {
        drawOneDotFromProgress(canvas, blinkProgressAnimationCurrentItemPosition, blinkProgressAnimationStep * animationAlphaStep);

        // After 20 steps the highlight moves on one position, and the position wraps to 0 once it
        // has reached dotsCount.
        if (blinkProgressAnimationStep >= PROGRESS_ANIMATION_CYCLE_STEPS_COUNT) {
            blinkProgressAnimationStep = 0;

            if (blinkProgressAnimationCurrentItemPosition >= dotsCount) {
                blinkProgressAnimationCurrentItemPosition = 0;
            } else {
                blinkProgressAnimationCurrentItemPosition++;
            }
        } else {
            blinkProgressAnimationStep++;
        }
    }

    private void drawOneDotFromProgress(Canvas canvas, int position, int alpha) {
        int centerYPosition = getHeight() / 2;

        mPaint.setAlpha(alpha);
        canvas.drawCircle(dotRadius * 2 + position * dotRadius * 4, centerYPosition, dotRadius, mPaint);

        // The previous dot fades out as the current one fades in, with complementary alpha: at
        // alpha 120 the previous dot gets 135; the first position has no predecessor.
        if (position > 0) {
            mPaint.setAlpha(255 - alpha);
            canvas.drawCircle(dotRadius * 2 + (position - 1) * dotRadius * 4, centerYPosition, dotRadius, mPaint);
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);

        mHandler = new Handler();

        // Integer division gives 12, the alpha added per animation step.
        animationAlphaStep = 256 / ANIMATION_CYCLE_STEPS_COUNT;
    }

    private void initWithAttrs(AttributeSet attrs) {
        // Radius and count fall back to the defaults when an attribute is absent; the array is
        // recycled before init runs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView);

        dotRadius = a.getDimensionPixelSize(R.styleable.ProgressView_dot_radius, DEFAULT_DOT_RADIUS);
        dotsCount = a.getInt(R.styleable.ProgressView_dots_count, DEFAULT_DOTS_COUNT);

        a.recycle();

        init();
    }

    private void restartAnimationsStates() {
        blinkAllAnimationStep = 0;

        blinkProgressAnimationStep = 0;
        blinkProgressAnimationCurrentItemPosition = 0;
    }

    private void showAllDotsWithoutAnimation() {
        // Stops the loop and redraws once, so onDraw shows every dot at full opacity.
        mHandler.removeCallbacks(mRunnable);
        invalidate();
    }

    private void startAnimation() {
        // Removing the callback first keeps repeated setMode calls from running several loops at
        // once, which would speed up the animation.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop so the Handler no longer posts redraws after the view leaves the
        // window.
        mHandler.removeCallbacks(mRunnable);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (mProgressMode) {
            case NO_ANIMATION:
                drawAllDotsWithOpacity(canvas, 255);
                break;
            case BLINK_ALL:
                drawBlinkAllAnimation(canvas);
                break;
            case BLINK_PROGRESS:
                drawBlinkProgressAnimation(canvas);
                break;
            default:
                break;
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 4 radii of width per dot and one diameter of height; radius 15 with 4 dots
        // gives 240 by 30.
        int desiredWidth = 4 * dotRadius * dotsCount;
        int desiredHeight = 2 * dotRadius;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    public void setMode(ProgressMode progressMode) {
        mProgressMode = progressMode;

        // Counters restart so a new mode begins from its first frame.
        restartAnimationsStates();

        switch (mProgressMode) {
            case NO_ANIMATION:
                showAllDotsWithoutAnimation();
                break;
            case BLINK_ALL:
            case BLINK_PROGRESS:
                startAnimation();
                break;
            default:
                break;
        }
    }
}
