/*
 * Adds four equal circle views centred in the layout, hidden until startRippleAnimation shows
 * them. It then runs, in one AnimatorSet, endlessly repeating scale and fade animators for each
 * circle, staggered so that the circles start one after another. stopRippleAnimation ends the set,
 * drops it and hides the circles. The running flag makes a repeated start or stop do nothing, and
 * detaching from the window stops the animation. The inner view class draws every circle with the
 * one shared paint.
 */
package call.center.shared.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import kotlin.math.min

/**
 * Background of the incoming call screen: circles that grow from the centre and fade out, one
 * after another, while the call rings.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = RIPPLE_COLOR
    }

    private val rippleViews = ArrayList<RippleView>()
    private var animatorSet: AnimatorSet? = null

    private var isRippleAnimationRunning = false

    init {
        // Example: at density 2 the radius is 128 px, so each circle view is 256 px square and
        // reaches 1024 px at scale 4.
        val radius = resources.displayMetrics.density * RIPPLE_RADIUS_DP
        val size = (radius * 2).toInt()
        repeat(RIPPLE_COUNT) {
            val rippleView = RippleView(context)
            val params = LayoutParams(size, size)
            params.addRule(CENTER_IN_PARENT, TRUE)
            rippleView.visibility = View.INVISIBLE
            addView(rippleView, params)
            rippleViews.add(rippleView)
        }
    }

    fun startRippleAnimation() {
        if (isRippleAnimationRunning) return

        // Each circle starts a share of the duration after the one before it, so the circles are
        // spread evenly over the animation.
        val delayStep = DURATION_MS / RIPPLE_COUNT
        // With 3000 ms and four circles the step is 750 ms, so the circles start at 0, 750, 1500
        // and 2250 ms. The three animators of a circle share its delay, so each circle grows and
        // fades as one.
        val animators = ArrayList<Animator>()
        rippleViews.forEachIndexed { index, rippleView ->
            rippleView.visibility = View.VISIBLE
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.SCALE_X, 1.0f, SCALE), index * delayStep))
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.SCALE_Y, 1.0f, SCALE), index * delayStep))
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, View.ALPHA, 1.0f, 0f), index * delayStep))
        }

        // The interpolator set on the AnimatorSet is passed on to each child animator, so every
        // cycle eases in and out.
        animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
            start()
        }
        isRippleAnimationRunning = true
    }

    fun stopRippleAnimation() {
        if (!isRippleAnimationRunning) return

        // The set is ended and dropped, so the next start builds new animators from the start
        // scale and alpha.
        animatorSet?.end()
        animatorSet = null
        rippleViews.forEach { it.visibility = View.INVISIBLE }
        isRippleAnimationRunning = false
    }

    /**
     * Stops the endlessly repeating animators, which would otherwise keep running while the view
     * is off screen.
     */
    override fun onDetachedFromWindow() {
        stopRippleAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Restart mode makes each cycle begin again from scale 1 and full alpha instead of shrinking
     * back.
     */
    private fun repeating(animator: ObjectAnimator, delay: Long): ObjectAnimator = animator.apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        startDelay = delay
        duration = DURATION_MS
    }

    private inner class RippleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // The radius fits the shorter side, so the circle fills the square view before any
            // scaling.
            val radius = min(width, height) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }

    companion object {
        private const val RIPPLE_COUNT = 4
        private const val RIPPLE_RADIUS_DP = 64f
        private const val SCALE = 4.0f
        private const val DURATION_MS = 3000L
        private val RIPPLE_COLOR = Color.argb(0x40, 0xFF, 0xFF, 0xFF)
    }
}
