/*
 * Writes log entries to files on disk, filtered per tag through the shared LogConfig.config map.
 * Entries that pass go to a format strategy, and its disk strategy does the writing on a dedicated
 * HandlerThread, so callers never wait on file I/O.
 */
package com.syranix.logger

import android.os.HandlerThread
import android.util.Log
import com.orhanobut.logger.FormatStrategy
import java.io.File

class CallCenterLogAdapter(folder: String) : PriorityLogAdapter {

    private val formatStrategy = createFormatStrategy(folder)

    override var logLevel: Int = Log.INFO

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return if (LogConfig.config.containsKey(tag)) {
            val logLevel = LogConfig.config[tag]!!
            // OFF disables the tag. Otherwise priority must be at least the configured number.
            logLevel != LogLevel.OFF.num && priority >= logLevel
        } else {
            // A tag absent from LogConfig.config is never written to the file.
            false
        }
    }

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }

    private fun createFormatStrategy(diskPath: String): FormatStrategy {
        val normalizedPath = diskPath + File.separatorChar + "logger"

        // The thread is started first, because HandlerThread.getLooper returns null for a thread
        // that is not alive.
        val handlerThread = HandlerThread("AndroidFileLogger.$normalizedPath").apply {
            start()
        }
        val looper = handlerThread.looper
        val handler = CallCenterLogStrategy.WriteHandler(
            looper,
            normalizedPath
        )
        val diskStrategy = CallCenterLogStrategy(handler)
        return SimpleFormatStrategy(diskStrategy, TAG)
    }

    companion object{
        private const val TAG = "CallCenter"
    }

}
