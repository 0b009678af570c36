/*
 * Starts simple view animations through ObjectAnimator: an endless alpha pulse, and two scale
 * changes that take a view to 110% size or back to 100%. Each call builds a new animator, starts
 * it at once and keeps no reference to it, so nothing here can cancel or reuse it.
 */
package call.center.shared.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Class contains several simple view animations built on ObjectAnimator.
 */
class Animations {
    companion object {
        private const val ANIMATION_LENGTH = 200

        @JvmStatic
        fun fadeInOutForever(v: View) {
            ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0.4f).run {
                duration = 1000
                // REVERSE with INFINITE swings alpha from 1 to 0.4 and back, 1000 ms per leg, with
                // no end.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        @JvmStatic
        fun sizeToNormalAnimation(v: View) {
            // Only end values are given, so scaling starts from the view's current scale, for
            // example 1.1 after sizeUpAnimation.
            ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat("scaleX", 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f)).run {
                duration = ANIMATION_LENGTH.toLong()
                interpolator = AccelerateDecelerateInterpolator();
                start()
            }
        }

        @JvmStatic
        fun sizeUpAnimation(v: View) {
            ObjectAnimator.ofPropertyValuesHolder(
                    v,
                    PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.1f)).run {
                duration = ANIMATION_LENGTH.toLong();
                interpolator = AccelerateDecelerateInterpolator();
                start()
            }
        }
    }

}
