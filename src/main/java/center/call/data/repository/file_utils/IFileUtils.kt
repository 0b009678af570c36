package center.call.data.repository.file_utils

import android.graphics.Bitmap
import io.reactivex.Observable
import java.io.File
import java.io.IOException

interface IFileUtils {
    /**
     * @return Absolute path to record file
     */
	fun createRecordFilePath(): String?

    /**
     * @return image file
     */
	fun createImageFile(): File?

    /**
     * @param bmp Bitmap
     * @return File saved
     */
    @Throws(IOException::class)
    fun saveBitmapToFile(bmp: Bitmap): File?

    @Deprecated("Redundant code")
    fun saveBitmapToFile(bmp: Bitmap, file: String): File?

    /**
     * Delete file
     * @param uri Absolute path to file
     * @return true if file was deleted otherwise false
     */
	fun deleteFile(uri: String?): Boolean

    /**
     * delete all files in directory ignoring some
     */
	fun deleteAllFiles(vararg except: File = arrayOf())

    /**
     * @param url string url
     * @return saved file
     */
	fun downloadAndSaveAvatarObservable(url: String): Observable<File>

    /**
     * @param url string url
     * @return saved file
     */
	fun downloadAndSaveAvatar(url: String, fileName: String, replaceIfExist: Boolean = false): File?

	fun isFileOnDisk(url: String): Boolean
}
