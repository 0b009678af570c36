/*
 * Lets the user pan and zoom an image under a light grey, semi-transparent layer with a circular
 * hole, and exports what the view shows without that layer. onSizeChanged allocates three bitmaps
 * the size of the view. Each draw clears and refills them: a tint layer, then a circle punched out
 * of it with DST_OUT, drawn over the image. The view must be laid out before it draws, because
 * these bitmaps are lateinit. getViewportBitmap renders only the image and then scales it to a
 * square.
 */
package call.center.shared.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.ImageView
import com.github.chrisbanes.photoview.PhotoView

class AvatarEditorView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PhotoView(context, attrs, defStyleAttr)  {

    init {
        // CENTER_CROP scales the image to fill the whole view, so no empty border shows inside the
        // circle.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private lateinit var overlayBitmap: Bitmap
    private lateinit var tintBitmap: Bitmap
    private lateinit var circleBitmap: Bitmap

    private val dstPaint = Paint().apply {
        // DST_OUT keeps destination pixels only where the source is transparent, so the opaque
        // circle erases the tint inside it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private fun createTint(): Bitmap {
        tintBitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(tintBitmap)
        // An alpha of 170 out of 255 gives about 67% opacity, so the image stays visible outside
        // the circle.
        canvas.drawARGB(170, 228, 228, 228)
        return tintBitmap
    }

    // Semi-transparent overlay with the circle cut out of it
    private fun createOverlay(): Bitmap {
        overlayBitmap.eraseColor(Color.TRANSPARENT)

        val canvas = Canvas(overlayBitmap)

        canvas.drawBitmap(createTint(), 0f, 0f, null)
        canvas.drawBitmap(createCircle(), 0f, 0f, dstPaint)
        return overlayBitmap
    }

    private fun createCircle(): Bitmap {
        circleBitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(circleBitmap)

        val x = width / 2f
        val y = height / 2f
        // The radius is half the width minus 20 px, so a 400 px-wide view gets a circle of radius
        // 180 centred on the view.
        canvas.drawCircle(x, y, x - 20f, Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.BLACK
        })
        return circleBitmap
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The overlay is drawn after super.draw so it covers the image.
        canvas.drawBitmap(createOverlay(), 0f, 0f, null)
    }

    fun getViewportBitmap(resSize : Int = width): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Calling super.draw rather than draw keeps the overlay out of the export.
        super.draw(canvas)

        // Both sides become resSize, so a 400x600 view with the default size gives a 400x400
        // bitmap.
        return Bitmap.createScaledBitmap(bitmap, resSize, resSize, true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The bitmaps are replaced on every size change, so each one matches the canvas that draw
        // receives.
        overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        tintBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }
}
