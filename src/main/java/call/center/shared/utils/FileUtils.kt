/*
 * Manages the app's files in two external app folders, one for avatar images and one for call
 * recordings. Avatars arrive by downloading a URL or by compressing a Bitmap as a JPEG at quality
 * 100. Their names come either from a creation timestamp or from the URL, and isFileOnDisk
 * rebuilds the URL-based name to find them again. Both folders are read once at construction and
 * can be null. The methods handle that in different ways: some return null, and some end up with a
 * file path that has no parent folder.
 */
package call.center.shared.utils

import android.content.Context
import android.graphics.Bitmap
import android.webkit.URLUtil

import center.call.data.repository.file_utils.IFileUtils

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class FileUtils @Inject constructor(context: Context) : IFileUtils {

    private val avatarDir = context.getExternalFilesDir("Avatars")
    private val recordsDir = context.getExternalFilesDir("Records")

    /**
     * Returns a newly created, empty file named JPEG_, a timestamp, a random part and .jpg in the
     * avatar folder. The random part from createTempFile keeps two calls in the same second from
     * clashing. It returns null if the file cannot be created.
     */
    override fun createImageFile(): File? {
        return try {
            val timeStamp = SimpleDateFormat("ddMMyyyy_HHmmss").format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            File.createTempFile(imageFileName, ".jpg", avatarDir)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Only builds a path to a .wav file named after the current time, with a double underscore in
     * the timestamp. No file is created here. The result is null when the recordings folder is
     * unavailable.
     */
    override fun createRecordFilePath(): String? {
        var path: String ? = null
        try {
            val timeStamp = SimpleDateFormat("ddMMyyyy__HHmmss").format(Date())
            val fileName = "record_" + timeStamp
            path = recordsDir?.let { it.absolutePath + File.separator + "$fileName.wav" }
        } catch (e: IOException) {
            LogWrapper.other(LogLevel.ERROR, e.localizedMessage)
        }
        return path
    }

    /**
     * Deletes every entry in the avatar folder except the files passed in. An entry is spared only
     * if it equals one of them, so paths must match exactly.
     */
    override fun deleteAllFiles(vararg except: File) {
        avatarDir?.let {
            if (it.exists()) {
                val files = it.listFiles()
                files.filter { file -> file !in except }.forEach { file -> file.delete() }
            }
        }
    }

    /**
     * A null or blank path gives false without touching the disk. Otherwise the result of
     * File.delete is returned.
     */
    override fun deleteFile(uri: String?): Boolean =
        if (uri.isNullOrBlank()) false else File(uri).delete()

    override fun downloadAndSaveAvatar(url: String, fileName: String, replaceIfExist: Boolean): File? {
        val file = File(avatarDir, fileName)
        return try {
            // An existing avatar is returned as it is, with no network access, unless
            // replaceIfExist is true.
            if (!file.exists() || replaceIfExist) {
                val inputStream = URL(url).openStream()
                try {
                    inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                } catch (e: Exception) {
                    // A partly written file is removed before the error is rethrown, so the outer
                    // handler sees no file and returns null.
                    file.delete()
                    throw e
                }
            }
            file
        } catch (e: Exception) {
            // On failure, a file left untouched is returned; a partly written one is deleted, and
            // null is returned when nothing exists.
            return if (!file.exists()) {
                null
            } else {
                file
            }
        }
    }

    /**
     * The name is guessed from the URL alone, the same way isFileOnDisk does it, so the two agree
     * on the file. The stream emits at most one file. Failures are only printed, and no error
     * reaches the subscriber. The download runs on the io scheduler and the result is delivered on
     * the main thread.
     */
    override fun downloadAndSaveAvatarObservable(url: String) =
         Observable.create<File> { emitter ->
            val fileName = URLUtil.guessFileName(url, null, null)
            val file = File(avatarDir, fileName)
            val inputStream = try {
                URL(url).openStream()
            } catch (e: IOException) {
                e.printStackTrace()
                return@create
            }
            try {
                inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                emitter.onNext(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    override fun isFileOnDisk(url: String): Boolean {
        val fileName = URLUtil.guessFileName(url, null, null)
        val file = File(avatarDir, fileName)
        // A zero-length file counts as absent, so an empty file left by a failed write is not
        // reported as present.
        return file.exists() && file.length() > 0
    }

    override fun saveBitmapToFile(bmp: Bitmap, file: String): File? {
        val currentFile = File(file)
        // A file outside the avatar folder is not overwritten. It is first copied to a new
        // timestamped file there, and the Bitmap is then written over that copy. The result is
        // null if no new file could be made.
        val myFile = if (avatarDir != currentFile.parentFile) {
            val newFile = createImageFile()
            if (newFile == null) null else currentFile.copyTo(newFile, true)
        } else {
            currentFile
        }
        myFile?.let {
            FileOutputStream(it).use { out ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        }
        return myFile
    }

    /**
     * An IOException from opening the stream reaches the caller, while a failure to create the
     * file gives null.
     */
    @Throws(IOException::class)
    override fun saveBitmapToFile(bmp: Bitmap): File? {
        val imageFile = createImageFile() ?: return null
        val out = FileOutputStream(imageFile)
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()
        return imageFile
    }
}
