/*
 * Writes formatted log text to a timestamped file through a Handler. log only posts a Message that
 * carries the priority and the text. WriteHandler runs on the looper it is given and appends each
 * text to one file, so writes stay off the caller's thread and keep the order they were posted in.
 */
package com.syranix.logger

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CallCenterLogStrategy(private val handler: Handler) : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        handler.sendMessage(handler.obtainMessage(priority, message))
    }

    companion object {
        @SuppressLint("ConstantLocale")
        private val dateFormat = SimpleDateFormat("yyyy_MM_dd__HH_mm_ss", Locale.getDefault())
    }

    class WriteHandler(looper: Looper, folder: String) : Handler(looper) {

        /**
         * The file name is fixed once for each WriteHandler, so every message that handler
         * receives lands in the same file.
         */
        private val logFile: File = createLogFile(folder)

        private fun createLogFile(folderName: String): File {
            val folder = File(folderName)
            if (!folder.exists()) {
                folder.mkdirs()
            }

            val file = File(folder, String.format("%s.log", dateFormat.format(Date(System.currentTimeMillis()))))

            // Drop the oldest log file once more than two are present
            folder.listFiles().sortedByDescending { it.lastModified() }.also{
                if (it.size>2) {
                    it.last().delete()
                }
            }
            return file
        }

        override fun handleMessage(msg: Message) {
            msg.obj.let { it as String }.apply {
                var fileWriter: FileWriter? = null
                try {
                    // The file is opened in append mode and closed for each message, and
                    // IOExceptions are swallowed, so logging never throws on the handler thread.
                    fileWriter = FileWriter(logFile, true)
                    writeLog(fileWriter, this)
                    fileWriter.flush()
                    fileWriter.close()
                } catch (e: IOException) {
                    try {
                        fileWriter?.flush()
                        fileWriter?.close()
                    } catch (e: IOException) {
                        /* fail silently */
                    }
                }
            }
        }

        private fun writeLog(fileWriter: FileWriter, content: String) {
            fileWriter.append(content)
        }
    }
}
