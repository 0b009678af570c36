/*
 * Starts camera-capture or gallery-pick activities and turns their results into a saved,
 * orientation-corrected image file. The capture methods create a target file through fileUtils,
 * keep it in capturedFile and hand its FileProvider URI to the camera. processPickedImage later
 * reads that same file for request codes 102 and 104, so a capture must be started on the same
 * instance before its result is processed. Gallery results (103) are read from the intent's URI
 * through the content resolver. Both paths go through processImage, which reads the EXIF
 * orientation, rotates with BitmapUtil and saves with fileUtils.
 */
package call.center.shared.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import center.call.data.repository.file_utils.IFileUtils
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import javax.inject.Inject

class PhotoUtil @Inject constructor(private val fileUtils: IFileUtils) {
    /**
     * Both startCaptureImage overloads set this, and a later capture replaces the earlier file
     * reference. On an instance that never started a capture, reading it throws, and
     * processPickedImage catches that and returns null.
     */
    private lateinit var capturedFile: File

    // The stream is opened twice: once to read the EXIF orientation, once to decode the bitmap
    private fun processImage(stream: () -> InputStream): File {
        // The lambda must return a fresh stream on each call, because this first one is closed
        // once the orientation has been read.
        val inputStream = stream.invoke()
        val orientation =
            ExifInterface(inputStream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        inputStream.close()
        val bitmapStream = stream.invoke()
        // use closes the second stream even if decoding or saving throws. The !! turns a null
        // result from saveBitmapToFile into an exception, which processPickedImage catches.
        return bitmapStream.use {
            val bitmap = BitmapUtil.changeOrientation(
                orientation, BitmapFactory.decodeStream(bitmapStream))

            fileUtils.saveBitmapToFile(bitmap)!!
        }
    }

    /**
     * Returns null for any request code other than 102, 103 and 104, and for any exception along
     * the way, such as a null intent or URI for 103 or an unset capturedFile. Exceptions are only
     * printed.
     */
    fun processPickedImage(requestCode: Int, data: Intent?, context: Context):File?{
        try {
            when (requestCode) {
                // 102: captured from an activity, 104: captured from a fragment
                102, 104 -> return processImage { FileInputStream(capturedFile) }
                // 103: picked from the gallery
                103 -> {
                    // Either !! throws on a missing intent or data URI, and the catch below turns
                    // that into a null result.
                    val uri = data!!.data!!
                    val contentResolver = context.contentResolver
                    return processImage {
                        contentResolver.openInputStream(uri)!!
                    }
                }

            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun startCaptureImage(activity: Activity) {
        // Returns without launching anything when no file could be created, leaving capturedFile
        // as it was.
        val file = fileUtils.createImageFile() ?: return
        capturedFile = file
        val imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority must match a FileProvider the app declares, or getUriForFile throws, and
        // that is not caught here.
        val urlForFile = FileProvider.getUriForFile(
            activity,
            "center.call.app.fileprovider",
            file
        )
        // The camera writes the photo to this URI, which is why processPickedImage reads
        // capturedFile rather than the result intent.
        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, urlForFile)
        try {
            activity.startActivityForResult(imageIntent, 102)
        } catch (e: ActivityNotFoundException) {
            Log.e("startCaptureImage", "ActivityNotFound")
        }
    }

    fun startPickPhotoDialog(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        try {
            activity.startActivityForResult(intent, 103)
        } catch (e: ActivityNotFoundException) {
            Log.e("startPickPhotoDialog", "ActivityNotFound")
        }
    }

    /**
     * Returns early when the fragment is not attached to an activity. The result arrives in the
     * fragment with code 103.
     */
    fun startPickPhotoDialog(fragment: Fragment) {
        if (fragment.activity == null) return
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        try {
            fragment.startActivityForResult(intent, 103)
        } catch (e: ActivityNotFoundException) {
            Log.e("startPickPhotoDialog", "ActivityNotFound")
        }
    }

    fun startCaptureImage(fragment: Fragment){
        // Same attachment guard as above. Code 104 lets the result be told apart from
        // activity-started captures, though both read the shared capturedFile.
        if (fragment.activity == null) return
        val file = fileUtils.createImageFile()
        if (file != null) {
            capturedFile = file
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoURI = FileProvider.getUriForFile(
                fragment.context!!,
                "center.call.app.fileprovider",
                file
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            try {
                fragment.startActivityForResult(takePictureIntent, 104)
            } catch (e: ActivityNotFoundException) {
                Log.e("startCaptureImage", "ActivityNotFound")
            }
        }
    }

    companion object {
        /**
         * resize(destSize, 0) fixes the width and keeps the aspect ratio, and onlyScaleDown leaves
         * narrower images alone. For example, with destSize 1000 a 4000-px-wide image becomes 1000
         * px wide, while a 600-px image stays 600. Only exceptions thrown during this call are
         * logged.
         */
        fun loadImageWithDownScaling(path: String, container: ImageView, destSize: Int) {
            try {
                val file = File(path)
                Picasso.get()
                    .load(file)
                    .resize(destSize, 0)
                    .onlyScaleDown()
                    .into(container)
            } catch (e: Exception) {
                Log.e("PicassoError", e.stackTraceToString())
            }
        }
    }
}
