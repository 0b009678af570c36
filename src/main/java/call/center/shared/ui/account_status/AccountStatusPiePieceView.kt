/*
 * Draws one filled wedge of a pie chart and can pulse its opacity while connecting. Nothing is
 * drawn until `setupPiePiece` sets the angles and colour and invalidates the view.
 * `showConnectingAnimation` and `stopConnectingAnimation` share `pieceAnimation`: stop cancels the
 * current animator and restores full opacity.
 */
package call.center.shared.ui.account_status

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class AccountStatusPiePieceView : View {
    private val paint = Paint()
    private val rect: RectF = RectF()
    /**
     * Both angles stay null until `setupPiePiece` runs, and `onDraw` skips drawing while either is
     * null.
     */
    private var startAngle: Float? = null
    private var sweepAngle: Float? = null
    private var pieceAnimation: ObjectAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (startAngle != null && sweepAngle != null) {
            // The arc spans the full view bounds, so a non-square view gives an elliptical wedge.
            rect.set(0f, 0f, width.toFloat(), height.toFloat())
            // Passing `useCenter = true` closes the arc through the centre, making a pie wedge.
            canvas.drawArc(rect, startAngle!!, sweepAngle!!, true, paint)
        }
    }

    fun setupPiePiece(totalPiecesCount: Int, pieceNum: Int, color: Int) {
        // With 4 pieces, each sweep is 90°. Piece 1 starts at 90 − 180 = −90°, which is twelve
        // o'clock, because canvas angles start at three o'clock and run clockwise.
        sweepAngle = 360f / totalPiecesCount
        startAngle = pieceNum * (360f / totalPiecesCount) - getStartAngleOffset(totalPiecesCount)
        paint.isAntiAlias = true
        paint.color = color
        invalidate()
    }

    fun showConnectingAnimation() {
        // Opacity goes from 1.0 to 0.2 over 600 ms, reversing forever until
        // `stopConnectingAnimation`.
        pieceAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.2f)
        pieceAnimation?.duration = 600
        pieceAnimation?.repeatMode = ObjectAnimator.REVERSE
        pieceAnimation?.repeatCount = ObjectAnimator.INFINITE
        pieceAnimation?.interpolator = AccelerateDecelerateInterpolator()
        pieceAnimation?.start()
    }

    fun stopConnectingAnimation() {
        // Alpha is reset to 1 only when an animation exists.
        pieceAnimation?.let { it.cancel(); alpha = 1f }
        pieceAnimation = null
    }

    /**
     * Counts other than 2 to 5 get no offset.
     */
    private fun getStartAngleOffset(totalPiecesCount: Int) = when (totalPiecesCount) {
        5 -> 160f
        4 -> 180f
        3 -> 210f
        2 -> 270f
        else -> 0f
    }
}
