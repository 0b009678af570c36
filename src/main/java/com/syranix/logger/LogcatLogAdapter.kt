/*
 * Prints entries to logcat in the library's pretty format under the CALL_CENTER tag.
 */
package com.syranix.logger

import android.util.Log
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.PrettyFormatStrategy

class LogcatLogAdapter(
    private val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
        .tag("CALL_CENTER")
        .build()
) : PriorityLogAdapter {

    override var logLevel: Int = Log.DEBUG

    /**
     * Ignores the tag and LogConfig. With the default Log.DEBUG, a VERBOSE entry is dropped and
     * DEBUG or higher passes.
     */
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return priority >= logLevel
    }

    override fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }
}
