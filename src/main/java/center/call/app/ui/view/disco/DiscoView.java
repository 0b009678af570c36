/*
 * Draws one filled pie wedge inside the view's bounds. The wedge is shaded by a radial gradient
 * that runs from the start colour at the centre to the end colour at a fixed radius of 400 pixels,
 * clamped beyond that. Angles and colours arrive through plain setters, and the gradient is built
 * in onLayout and only reused by onDraw.
 */
package center.call.app.ui.view.disco;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DiscoView extends View {

    /**
     * These are degrees as Canvas.drawArc reads them: 0 points right and positive values run
     * clockwise.
     */
    private float startAngle = 10;
    private float sweepAngle = 50;
    private RadialGradient gradient;
    private int gradientStartColor;
    private int gradientEndColor;
    /**
     * This is the size seen at the last layout, kept so the gradient is rebuilt only when the
     * width or height changes.
     */
    private int mPrevWidth;
    private int mPrevHeight;

    private final Paint paint = new Paint();
    private final static int radius = 400;
    final RectF rect = new RectF();

    private void init() {
        paint.setAntiAlias(true);
    }

    public DiscoView(Context context) {
        super(context);
        init();
    }

    public DiscoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(gradient);
        rect.set(0, 0, getWidth(), getHeight());
        // Passing true for useCenter joins the arc ends to the centre, giving a wedge rather than
        // a thin arc.
        canvas.drawArc(rect, startAngle, sweepAngle, true, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int width = right - left;
        final int height = bottom - top;

        // The colours are read only here. Changing them after the view has been laid out has no
        // visible effect until its size changes.
        if (gradient == null || width != mPrevWidth || height != mPrevHeight) {
            gradient = new RadialGradient(width / 2f, height / 2f, radius, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        }
        mPrevWidth = width;
        mPrevHeight = height;
    }

    public void setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
    }

    public void setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
