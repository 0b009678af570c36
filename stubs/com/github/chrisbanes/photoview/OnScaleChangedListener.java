// Stand-in for PhotoView (com.github.chrisbanes.photoview), written from this project's callers only; it is not the library's code.
package com.github.chrisbanes.photoview;

/**
 * Told after each change of the zoom: the factor of this step and the focus point.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
