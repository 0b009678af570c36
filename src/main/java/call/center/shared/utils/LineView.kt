/*
 * A ToggleButton drawn as a circle filled with the colour of the line set by setupSipLine. When it
 * is checked, the coloured circle shrinks by circleBorder pixels and shows a white ring behind it.
 * setupSipLine must be called before the first draw.
 */
package call.center.shared.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ToggleButton

import center.call.domain.model.LineColorData

class LineView : ToggleButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, theme: Int) : super(context, attributeSet, theme)

    private val backGroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        isAntiAlias = true
    }
    private val paint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        isAntiAlias = true
    }
    private lateinit var line: LineColorData

    private var circleBorder = 5

    init {
        init()
    }

    private fun init() {
        // The default background and the on/off texts are removed so that only the circles drawn
        // in onDraw are visible.
        background = null
        textOff = ""
        textOn = ""
    }

    fun getSipLine() = line

    override fun onDraw(canvas: Canvas) {
        // The white circle always uses half the width as its radius. For a 60-pixel width, that
        // gives 30 for the white circle, and 25 for the coloured circle when checked.
        canvas?.drawCircle(width.toFloat() / 2, height.toFloat() / 2, width.toFloat() / 2, backGroundPaint)

        val border = if (isChecked) circleBorder else 0
        // line is lateinit, so drawing before setupSipLine throws.
        paint.color = line.color
        canvas?.drawCircle(
                width.toFloat() / 2, height.toFloat() / 2, width.toFloat() / 2 - border,
                paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, which keeps the view square and its
        // circles round.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, w, oldw, oldh)
    }

    fun setupSipLine(line: LineColorData) {
        this.line = line
    }

}
