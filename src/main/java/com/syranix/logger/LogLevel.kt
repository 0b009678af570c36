package com.syranix.logger

import android.util.Log

/**
 * num is the priority that LogWrapper hands to Logger and to logcat. OFF switches a tag off in
 * LogConfig and is never a priority.
 */
enum class LogLevel(val num: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    ERROR(Log.ERROR),
    OFF(0)
}
