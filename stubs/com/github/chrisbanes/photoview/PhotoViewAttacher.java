// Stand-in for PhotoView (com.github.chrisbanes.photoview), written from this project's callers only; it is not the library's code.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * The zoom and move of a {@link PhotoView}: a base matrix fits the drawable in the view by the
 * scale type, a supplementary matrix holds the user's zoom (kept between the minimum and maximum
 * scale) and move; the view draws with their product. Touches come through {@link #onTouch}.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MINIMUM_SCALE = 1f;
    private static final float MAXIMUM_SCALE = 3f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private OnScaleChangedListener mOnScaleChangeListener;
    private float mLastX;
    private float mLastY;
    private int mActivePointerId = -1;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        scaleBy(factor, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mImageView.getDrawable() == null) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                mLastX = event.getX();
                mLastY = event.getY();
                if (v.getParent() != null) {
                    // The parent never gets the touch back during the gesture in this stub;
                    // PhotoView hands it back when the image reaches an edge, so an enclosing
                    // pager can still swipe.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(mActivePointerId);
                if (index < 0 || mScaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    if (index >= 0) {
                        mLastX = event.getX(index);
                        mLastY = event.getY(index);
                    }
                    break;
                }
                float x = event.getX(index);
                float y = event.getY(index);
                // The move has no bounds here, so the image can be dragged out of view; PhotoView
                // keeps the matrix inside the view's edges after each drag.
                mSuppMatrix.postTranslate(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                apply();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int up = event.getActionIndex();
                if (event.getPointerId(up) == mActivePointerId) {
                    int other = up == 0 ? 1 : 0;
                    mActivePointerId = event.getPointerId(other);
                    mLastX = event.getX(other);
                    mLastY = event.getY(other);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return true;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale * factor));
        float applied = target / scale;
        if (applied == 1f) {
            return;
        }
        mSuppMatrix.postScale(applied, applied, focusX, focusY);
        apply();
        if (mOnScaleChangeListener != null) {
            mOnScaleChangeListener.onScaleChange(applied, focusX, focusY);
        }
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mOnScaleChangeListener = listener;
    }

    /** The user's zoom: the scale of the supplementary matrix. */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        float scaleX = mValues[Matrix.MSCALE_X];
        float skewY = mValues[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    public void getSuppMatrix(Matrix matrix) {
        matrix.set(mSuppMatrix);
    }

    public boolean setSuppMatrix(Matrix matrix) {
        // Null gives false here; PhotoView throws IllegalArgumentException for a null matrix, and
        // this stub does not check whether a drawable is set.
        if (matrix == null) {
            return false;
        }
        mSuppMatrix.set(matrix);
        apply();
        return true;
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is ignored silently in this stub; PhotoView throws IllegalStateException for it.
        if (scaleType == null || scaleType == ImageView.ScaleType.MATRIX || scaleType == mScaleType) {
            return;
        }
        mScaleType = scaleType;
        update();
    }

    /** Fits the drawable again (new drawable, size or scale type) and resets the user's zoom. */
    public void update() {
        mSuppMatrix.reset();
        fitBase();
        apply();
    }

    private void fitBase() {
        mBaseMatrix.reset();
        Drawable drawable = mImageView.getDrawable();
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        RectF source = new RectF(0, 0, width, height);
        RectF target = new RectF(0, 0, viewWidth, viewHeight);
        switch (mScaleType) {
            case CENTER:
                mBaseMatrix.postTranslate((viewWidth - width) / 2f, (viewHeight - height) / 2f);
                break;
            case CENTER_CROP: {
                float scale = Math.max(viewWidth / width, viewHeight / height);
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float scale = Math.min(1f, Math.min(viewWidth / width, viewHeight / height));
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
                break;
            }
            case FIT_START:
                mBaseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                mBaseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                mBaseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.FILL);
                break;
            default:
                mBaseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }
}
