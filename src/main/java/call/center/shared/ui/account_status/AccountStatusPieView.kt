package call.center.shared.ui.account_status

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import call.center.shared.R

/**
 * A round pie with one piece per SIP line in the line's colour. Disabled lines show in the offline
 * colour and connecting ones can pulse (animatePiece). A default colour, when given, fills the
 * middle of the pie, and drawBorder puts a white ring around it.
 */
class AccountStatusPieView : FrameLayout {

    class SipPiePiece {
        enum class Status {
            Connected,
            Connecting,
            Disabled
        }

        var status: Status = Status.Connected
        var isDefault: Boolean = false
        var color: Int = 0
    }

    private val pieceViews = ArrayList<AccountStatusPiePieceView>()
    private lateinit var centerView: CenterView
    private lateinit var borderView: AccountStatusBorderView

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
        centerView = CenterView(context)
        centerView.visibility = View.GONE
        addView(centerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        borderView = AccountStatusBorderView(context)
        borderView.visibility = View.GONE
        addView(borderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * One piece per entry, in list order, so piece i is the one animatePiece(i) reaches.
     */
    fun setupPie(pieces: List<SipPiePiece>, defaultColor: Int?) {
        val offlineColor = ContextCompat.getColor(context, R.color.offline)
        setupPieces(pieces.map { if (it.status == SipPiePiece.Status.Disabled) offlineColor else it.color })
        setupCenter(defaultColor)
    }

    /**
     * piecesCount pieces in the given colours; pieces without a colour show the offline colour.
     */
    fun setupPie(piecesCount: Int, defaultColor: Int?, vararg colors: Int) {
        val offlineColor = ContextCompat.getColor(context, R.color.offline)
        setupPieces((0 until piecesCount).map { colors.getOrElse(it) { offlineColor } })
        setupCenter(defaultColor)
    }

    /**
     * An index without a piece is ignored.
     */
    fun animatePiece(index: Int) {
        pieceViews.getOrNull(index)?.showConnectingAnimation()
    }

    fun drawBorder(draw: Boolean) {
        borderView.visibility = if (draw) View.VISIBLE else View.GONE
    }

    private fun setupPieces(colors: List<Int>) {
        pieceViews.forEach {
            it.stopConnectingAnimation()
            removeView(it)
        }
        pieceViews.clear()

        colors.forEachIndexed { index, color ->
            val pieceView = AccountStatusPiePieceView(context)
            pieceView.setupPiePiece(colors.size, index, color)
            // Pieces go below the middle and the border, which stay the last two children.
            addView(pieceView, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            pieceViews.add(pieceView)
        }
    }

    private fun setupCenter(defaultColor: Int?) {
        if (defaultColor == null) {
            centerView.visibility = View.GONE
        } else {
            centerView.setColor(defaultColor)
            centerView.visibility = View.VISIBLE
        }
    }

    /**
     * A disc of half the pie's diameter in the middle of the pie.
     */
    private class CenterView(context: Context) : View(context) {
        private val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        fun setColor(color: Int) {
            paint.color = color
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 4f, paint)
        }
    }
}
