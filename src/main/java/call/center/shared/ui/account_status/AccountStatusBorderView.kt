/*
 * Draws a white, anti-aliased circular outline centred in the view. All three constructors call
 * `init()` to configure the single `Paint` before any drawing.
 */
package call.center.shared.ui.account_status

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import call.center.shared.R

class AccountStatusBorderView : View {
    private val borderPaint: Paint = Paint()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.WHITE
        borderPaint.style = Paint.Style.STROKE
        // The dimension resource is read in whole pixels and becomes the stroke width.
        borderPaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.selected_line_border_width).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so the radius shrinks by half the stroke width to keep
        // the ring inside the view. The radius comes from `width` only.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - borderPaint.strokeWidth / 2, borderPaint)
    }
}
