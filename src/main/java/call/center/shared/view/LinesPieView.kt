package call.center.shared.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import call.center.shared.R
import call.center.shared.utils.LineView
import center.call.domain.model.LineColorData
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The line filter folded into one round button: a pie with a piece per line in the line's
 * colour. While some lines are selected, the others are drawn faded. A tap opens a pop-up with
 * one toggle per line, above or below the pie (setWindowPosition); each toggle reports the
 * selected lines' account ids to the callback.
 */
class LinesPieView(context: Context) : View(context) {

    interface SelectedLinesCallBack {
        fun onSelect(selectedAccountId: List<Int>)
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isAntiAlias = true
    }
    private val piecePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val rect = RectF()

    /**
     * The owner's map of each line to its selected state; toggles in the pop-up write into it, so
     * the owner sees the same selection.
     */
    private var lineData: MutableMap<LineColorData, Boolean> = mutableMapOf()
    private var selectCallBack: SelectedLinesCallBack? = null
    private var windowPosition = POSITION_TOP
    private var popupWindow: PopupWindow? = null

    private val toggleSize = resources.getDimension(R.dimen.filter_button_size).roundToInt()
    private val toggleMargin = resources.getDimension(R.dimen.filter_button_margin).roundToInt()

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        (buttonView as? LineView)?.let { lineView ->
            lineData[lineView.getSipLine()] = isChecked
            invalidate()
            selectCallBack?.onSelect(ArrayList(lineData.filterValues { it }.keys.map { it.accountId }))
        }
    }

    init {
        setOnClickListener { showLinesWindow() }
    }

    /**
     * 0 opens the pop-up above the pie, 1 below it (attribute filterPopUpPosition).
     */
    fun setWindowPosition(position: Int) {
        windowPosition = position
    }

    fun setupSelectCallback(callback: SelectedLinesCallBack?) {
        selectCallBack = callback
    }

    fun updateLines(lines: MutableMap<LineColorData, Boolean>) {
        lineData = lines
        // An open pop-up shows the old lines; it is closed rather than left stale.
        popupWindow?.dismiss()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, size / 2, backgroundPaint)

        if (lineData.isEmpty()) return

        val anySelected = lineData.values.any { it }
        val sweep = 360f / lineData.size
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2)
        // Pieces start at 12 o'clock and follow the map's order clockwise.
        lineData.entries.forEachIndexed { index, (line, selected) ->
            piecePaint.color = line.color
            piecePaint.alpha = if (!anySelected || selected) 0xFF else FADED_ALPHA
            canvas.drawArc(rect, index * sweep - 90f, sweep, true, piecePaint)
        }
    }

    override fun onDetachedFromWindow() {
        popupWindow?.dismiss()
        super.onDetachedFromWindow()
    }

    private fun showLinesWindow() {
        if (lineData.isEmpty()) return

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_rounded_rect_light)
            setPadding(toggleMargin, toggleMargin, toggleMargin, toggleMargin)
        }
        lineData.forEach { (line, selected) ->
            LineView(context).run {
                setupSipLine(line)
                isChecked = selected
                setOnCheckedChangeListener(onCheckedChangeListener)
                layoutParams = LinearLayout.LayoutParams(toggleSize - toggleMargin, toggleSize - toggleMargin).apply {
                    setMargins(toggleMargin, 0, toggleMargin, 0)
                }
                content.addView(this)
            }
        }

        val window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.isOutsideTouchable = true
        window.setOnDismissListener { popupWindow = null }
        popupWindow = window

        if (windowPosition == POSITION_TOP) {
            content.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            window.showAsDropDown(this, 0, -(height + content.measuredHeight))
        } else {
            window.showAsDropDown(this)
        }
    }

    companion object {
        private const val POSITION_TOP = 0
        private const val FADED_ALPHA = 0x55
    }
}
