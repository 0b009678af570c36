/*
 * A variant of the line filter strip that swaps between per-line toggles and a pie view according
 * to the width offered by its parent. The width is taken in onMeasure rather than onSizeChanged.
 * The pie starts hidden and takes the same footprint as a toggle, and the fit counts margins on
 * both sides. It also publishes through isPieOrSingle whether the strip shows the pie, or is
 * hidden for one line or fewer (true), or shows toggles (false). Apart from this, state flows as
 * before: lineData is rewritten by updateLines, updateSelectedIds and the toggles, and updateView
 * posts the visibility and fit decisions to the main looper.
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
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.TreeMap
import kotlin.math.roundToInt

class LineFilterView2 : LinearLayout, LinesPieView.SelectedLinesCallBack {
    /**
     * As a PublishSubject, this does not replay, so subscribers get only values emitted after they
     * subscribe.
     */
    private val mIsPieOrSingle = PublishSubject.create<Boolean>()
    /**
     * Repeated equal states are dropped, so subscribers see only switches between the two modes.
     */
    val isPieOrSingle: Observable<Boolean> = mIsPieOrSingle.distinctUntilChanged()

    private var windowPosition = 0
    private lateinit var pieView: LinesPieView

    private var lineData = TreeMap<LineColorData, Boolean>()
    private val toggleWidth = context.resources.getDimension(R.dimen.filter_button_size).roundToInt()
    private val toggleMargin = context.resources.getDimension(R.dimen.filter_button_margin).roundToInt()
    private var selectCallBack: LinesPieView.SelectedLinesCallBack? = null
    private var selectedIds = arrayListOf<Int>()
    private var mExpectedLines = 0
    /**
     * This is the last width read from the measure spec; it stays 0 until first measured, and
     * until then calculateMaxViews does nothing.
     */
    private var possibleWidth = 0

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setupPieView()
    }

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
        windowPosition = context
            .theme
            .obtainStyledAttributes(attr, R.styleable.LineFilterView, 0, 0)
            .getInteger(R.styleable.LineFilterView_filterPopUpPosition, 0)

        pieView.setWindowPosition(windowPosition)
    }

    private fun setupPieView() {
        pieView = LinesPieView(context)
        // The pie gets the same size and side margins as a toggle, so swapping between them keeps
        // the strip's footprint.
        pieView.layoutParams = LayoutParams(toggleWidth, toggleWidth).also { it.setMargins(toggleMargin, 0, toggleMargin, 0) }
        // The pie stays hidden until calculateMaxViews chooses the pie state.
        pieView.visibility = View.GONE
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

                val params = LayoutParams(toggleWidth, toggleWidth).apply {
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

        if (possibleWidth > 0) {
            //amount of elements - PIE

            val possibleAmount = possibleWidth / (toggleWidth + toggleMargin*2)

            when {
                lineData.size > possibleAmount -> {
                    switchToPieState()
                    mIsPieOrSingle.onNext(true)
                }
                else -> {
                    switchToSipLinesState()
                    mIsPieOrSingle.onNext(false)
                }
            }

        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Read from the spec before super, so it is the width offered by the parent, not the
        // measured content. A width change re-runs the fit through updateView.
        val newWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (newWidth != possibleWidth) {
            possibleWidth = newWidth
            updateView()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun updateLines(lines: List<LineColorData>) {
        LogWrapper.other(LogLevel.INFO, "[LineFilterView:updateLines] -> lines size = ${lines.size}")

        mExpectedLines = lines.size
        // The ids are captured even when lineData is empty, so ids given to updateSelectedIds
        // before the first lines arrive are replaced by an empty list and the new lines start
        // unchecked.
        selectedIds = ArrayList(getSelectedLinesIds())

        lineData.clear()
        lines.forEach {
            lineData[it] = selectedIds.contains(it.accountId)
        }

        updateView()

        selectCallBack?.onSelect(ArrayList(getSelectedLinesIds()))
    }

    fun updateSelectedIds(ids: List<Int>?) {
        // A null list clears every check, unlike the first view, which ignores null.
        if(ids == null){
            selectedIds.clear()
        } else {
            selectedIds = arrayListOf()
            selectedIds.addAll(ids)
        }
        for (entry in lineData.entries) {
            entry.setValue(selectedIds.contains(entry.key.accountId))
        }
        updateView()
    }


    /**
     * This getter is private here, so outside code learns the selection only through the callback.
     */
    private fun getSelectedLinesIds() : List<Int> {
        return ArrayList(lineData.filterValues { it == true }.keys.map { it.accountId })
    }


    private fun updateView() {
        Handler(Looper.getMainLooper()).post {

            LogWrapper.other(LogLevel.INFO, "[LineFilterView:updateLines] -> lineData size = ${lineData.size}")

            if (lineData.size <= 1) {
                hide()
                // A hidden strip counts as the pie-or-single state for subscribers.
                mIsPieOrSingle.onNext(true)

            } else {

                show()

                pieView.updateLines(lineData)

                calculateMaxViews()
            }
        }

    }

    fun setupSelectCallback(callback: LinesPieView.SelectedLinesCallBack?) {
        selectCallBack = callback
        // The pie reports its selections to this view, which forwards them through onSelect.
        pieView.setupSelectCallback(this)
    }

    override fun onSelect(selectedAccountId: List<Int>) {
        selectCallBack?.onSelect(selectedAccountId)
    }
}
