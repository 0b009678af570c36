/*
 * Rotates or mirrors a bitmap so that an image stored with an EXIF orientation tag is drawn
 * upright. One Matrix is built from the tag and the pixels are copied through it. Callers must
 * keep only the returned bitmap, because the one passed in may be recycled.
 */
package call.center.shared.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

object BitmapUtil {

    /**
     * Turns the pixels so that an image with the given EXIF orientation is shown upright. A normal
     * or unknown orientation returns the same bitmap.
     */
    @JvmStatic
    fun changeOrientation(orientation: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                // A 180° turn followed by a horizontal mirror maps (x, y) to (x, −y), which is a
                // vertical flip.
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // Only a distinct source is recycled, because createBitmap may hand back the same object,
        // and that object is still returned.
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return rotated
    }
}
