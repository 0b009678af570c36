/*
 * A horizontal strip that shows a set of lines either as one checkable toggle per line or, when
 * they do not fit its width, as a single pie view kept at child index 0. The shared state is
 * lineData, a TreeMap from line to checked flag. updateLines and updateSelectedIds rewrite it, and
 * the toggles write to it through onCheckedChangeListener. updateView then posts to the main
 * looper, where the strip is hidden for one line or fewer, or else the pie is refreshed and the
 * width fit re-run. Selections reach the outer callback as lists of account ids, and the pie
 * reports back only after setupSelectCallback.
 */
package call.center.shared.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import call.center.shared.R
import call.center.shared.utils.LineView
import center.call.domain.model.LineColorData
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import java.util.TreeMap
import kotlin.math.roundToInt

class LineFilterView : LinearLayout, LinesPieView.SelectedLinesCallBack {

    private var windowPosition = 0
    private lateinit var pieView: LinesPieView

    /**
     * The TreeMap's key order fixes the order in which fillLines adds the toggles.
     */
    private var lineData = TreeMap<LineColorData, Boolean>()
    private val toggleWidth = context.resources.getDimension(R.dimen.filter_button_size).roundToInt()
    private val toggleMargin = context.resources.getDimension(R.dimen.filter_button_margin).roundToInt()
    private var selectCallBack: LinesPieView.SelectedLinesCallBack? = null
    /**
     * These are the account ids remembered across rebuilds of lineData, used to seed each line's
     * checked flag.
     */
    private var selectedIds = arrayListOf<Int>()

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupPieView()
    }

    /**
     * Buttons that are not a LineView, or that have no line, are ignored; otherwise the new check
     * is stored, selectedIds is refreshed, and every checked account id is reported.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        (buttonView as? LineView)?.let { checkBox ->
            checkBox.getSipLine()?.let { line ->
                lineData[line] = isChecked

                selectedIds = ArrayList(getSelectedLinesIds())

                selectCallBack?.onSelect(ArrayList(lineData.filterValues { it == true }.keys.map { it.accountId }))
            }
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
        // If the filterPopUpPosition attribute is absent it falls back to 0; the value is only
        // forwarded to the pie.
        windowPosition = context
            .theme
            .obtainStyledAttributes(attr, R.styleable.LineFilterView, 0, 0)
            .getInteger(R.styleable.LineFilterView_filterPopUpPosition, 0)

        pieView.setWindowPosition(windowPosition)
    }

    private fun setupPieView() {
        pieView = LinesPieView(context)
        // The pie is a square narrower than a toggle by one margin, e.g. a size of 48 with a
        // margin of 8 gives 40.
        pieView.layoutParams = LayoutParams(toggleWidth - toggleMargin, toggleWidth - toggleMargin)
        addView(pieView, 0)
    }

    private fun show() {
        visibility = View.VISIBLE
    }

    private fun hide() {
        visibility = View.GONE
    }

    private fun switchToPieState() {
        removeAllLines()
        pieView.visibility = View.VISIBLE
    }

    private fun switchToSipLinesState() {
        pieView.visibility = View.GONE
        removeAllLines()
        fillLines()
    }

    // Child 0 is the pie view; everything after it is a line toggle.
    private fun removeAllLines() {
        for (i in childCount - 1 downTo 1) {
            getChildAt(i)?.let { removeView(it) }
        }
    }

    private fun fillLines() {

        lineData.forEach {

            LineView(context).run {

                val params = LayoutParams(toggleWidth - toggleMargin, toggleWidth - toggleMargin).apply {
                    setMargins(toggleMargin, 0, toggleMargin, 0)
                }

                setupSipLine(it.key)

                isChecked = it.value

                setOnCheckedChangeListener(onCheckedChangeListener)

                layoutParams = params

                addView(this)
            }
        }
    }


    private fun calculateMaxViews() {

        // Width is 0 before the first layout, so nothing is decided until onSizeChanged supplies a
        // real width.
        if (width > 0) {
            //amount of elements - PIE

            val possibleAmount = width / (toggleWidth + toggleMargin)

            // Each toggle is counted with one margin, e.g. a width of 300 with a size of 48 and a
            // margin of 8 fits 300 / 56 = 5, so six lines switch to the pie.
            when {

                lineData.size > possibleAmount -> {
                    switchToPieState()
                }
                else -> {

                    switchToSipLinesState()
                }
            }

        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Only a change in width can change how many toggles fit, so height-only changes are
        // skipped.
        if (w != oldw) {
            calculateMaxViews()
        }
    }

    fun updateLines(lines: List<LineColorData>) {
        LogWrapper.other(LogLevel.INFO, "[LineFilterView:updateLines] -> lines size = ${lines.size}")

        // Captures the current checks before clearing, so lines that stay keep their state and new
        // lines start unchecked. Before any line is known, the ids given to updateSelectedIds stay.
        if (lineData.isNotEmpty()) selectedIds = ArrayList(getSelectedLinesIds())

        lineData.clear()

        lines.forEach {
            lineData[it] = selectedIds.contains(it.accountId)
        }

        updateView()

        // The callback fires on every update, even when the checked set did not change.
        selectCallBack?.onSelect(ArrayList(getSelectedLinesIds()))
    }

    fun updateSelectedIds(ids: List<Int>?) {

        // A null list leaves both the stored ids and the checks as they are, but the view is still
        // refreshed.
        ids?.let {
            selectedIds = arrayListOf()
            selectedIds.addAll(ids)
            for (entry in lineData.entries) {
                entry.setValue(selectedIds.contains(entry.key.accountId))
            }
        }

        updateView()
    }


    fun getSelectedLinesIds() : List<Int> {
        return ArrayList(lineData.filterValues { it == true }.keys.map { it.accountId })
    }


    private fun updateView() {
        // Posting keeps all view changes on the main thread, and lineData is read when the post
        // runs, not when it was queued.
        Handler(Looper.getMainLooper()).post {

            LogWrapper.other(LogLevel.INFO, "[LineFilterView:updateLines] -> lineData size = ${lineData.size}")

            // With zero or one line there is nothing to filter, so the whole strip is gone.
            if (lineData.size <= 1) {
                hide()

            } else {

                show()

                pieView.updateLines(lineData)

                calculateMaxViews()
            }
        }

    }

    fun setupSelectCallback(callback: LinesPieView.SelectedLinesCallBack?) {
        selectCallBack = callback
        // The pie reports to this view, and onSelect relays that to the outer callback.
        pieView.setupSelectCallback(this)
    }

    override fun onSelect(selectedAccountId: List<Int>) {
        selectCallBack?.onSelect(selectedAccountId)
    }
}
