package com.syranix.logger

import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogStrategy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes one line per message: time, priority letter, tag and message.
 */
class SimpleFormatStrategy(private val logStrategy: LogStrategy, private val tag: String) : FormatStrategy {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun log(priority: Int, onceOnlyTag: String?, message: String) {
        val line = "${dateFormat.format(Date())} ${priorityLetter(priority)}/${onceOnlyTag ?: tag}: $message\n"
        logStrategy.log(priority, tag, line)
    }

    private fun priorityLetter(priority: Int): String = when (priority) {
        2 -> "V"
        3 -> "D"
        4 -> "I"
        5 -> "W"
        6 -> "E"
        7 -> "A"
        else -> priority.toString()
    }
}
