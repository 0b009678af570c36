package call.center.shared.view.clock

import android.content.Context
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import call.center.shared.R

/**
 * The call clock of a contact in a call: the running call time ("01:30", "1:02:03") in the
 * line's colour, or in the colour of the hold or mute state; for a ringing call a row of dots
 * that blinks (incoming) or fills up (waiting for the other side to answer).
 */
class ClockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class ClockState {
        IN_HOLD,
        IN_MUTE
    }

    private enum class Mode {
        NONE,
        TIME,
        WAITING
    }

    private var mode = Mode.NONE

    /**
     * SystemClock.elapsedRealtime() at which the call time was 0.
     */
    private var baseTime = 0L

    private var waitingDots = 0

    private val ticker = object : Runnable {
        override fun run() {
            when (mode) {
                Mode.TIME -> {
                    showElapsedTime()
                    // Next tick at the next whole second of call time.
                    val elapsed = SystemClock.elapsedRealtime() - baseTime
                    postDelayed(this, TICK_MS - elapsed % TICK_MS)
                }
                Mode.WAITING -> {
                    // 1, 2, 3 dots, then again from 1.
                    waitingDots = waitingDots % MAX_DOTS + 1
                    text = DOT.repeat(waitingDots)
                    postDelayed(this, WAITING_STEP_MS)
                }
                Mode.NONE -> Unit
            }
        }
    }

    init {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    /**
     * @param time call time already passed, in milliseconds
     * @param color colour value of the text
     */
    fun showClockForTime(time: Long, @ColorInt color: Int) {
        stop()
        setTextColor(color)
        baseTime = SystemClock.elapsedRealtime() - time.coerceAtLeast(0L)
        mode = Mode.TIME
        ticker.run()
    }

    fun showClockForTime(time: Long, state: ClockState) {
        val colorRes = when (state) {
            ClockState.IN_HOLD -> R.color.clock_in_hold
            ClockState.IN_MUTE -> R.color.clock_in_mute
        }
        showClockForTime(time, ContextCompat.getColor(context, colorRes))
    }

    fun showIncoming(@ColorRes colorRes: Int) {
        stop()
        setTextColor(ContextCompat.getColor(context, colorRes))
        text = DOT.repeat(MAX_DOTS)
        startAnimation(AlphaAnimation(1.0f, 0.2f).apply {
            duration = BLINK_MS
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun showWaitingForAnswer(@ColorRes colorRes: Int) {
        stop()
        setTextColor(ContextCompat.getColor(context, colorRes))
        waitingDots = 0
        mode = Mode.WAITING
        ticker.run()
    }

    /**
     * Stops the clock and clears it.
     */
    fun resetView() {
        stop()
        text = ""
    }

    private fun stop() {
        mode = Mode.NONE
        removeCallbacks(ticker)
        clearAnimation()
    }

    private fun showElapsedTime() {
        val seconds = (SystemClock.elapsedRealtime() - baseTime) / 1000
        text = DateUtils.formatElapsedTime(seconds)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ticks are dropped while detached; a running clock goes on from its base time.
        if (mode != Mode.NONE) {
            removeCallbacks(ticker)
            ticker.run()
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(ticker)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TICK_MS = 1000L
        private const val WAITING_STEP_MS = 500L
        private const val BLINK_MS = 600L
        private const val MAX_DOTS = 3
        private const val DOT = "\u2022"
    }
}
