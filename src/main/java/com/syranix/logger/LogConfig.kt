/*
 * Holds the per-tag minimum levels that CallCenterLogAdapter checks. config starts as a copy, so
 * edits to it never change default.
 */
package com.syranix.logger

object LogConfig {
    val default: HashMap<String, Int> = hashMapOf(
        LogTag.PJSIP.key to LogLevel.INFO.num,
        LogTag.API.key to LogLevel.INFO.num,
        LogTag.VOIP_WRAPPER.key to LogLevel.INFO.num,
        LogTag.LIFE_CYCLE.key to LogLevel.INFO.num,
        LogTag.APP_INFO.key to LogLevel.INFO.num,
        LogTag.OTHER.key to LogLevel.INFO.num,
        LogTag.UI.key to LogLevel.OFF.num,
        LogTag.CORE.key to LogLevel.INFO.num
    )

    var config:HashMap<String,Int> = HashMap(default)

    fun setConfig(config: List<LoggerConfiguration>?) {
        if (config.isNullOrEmpty()) {
            LogConfig.config = HashMap(default)
        } else {
            // A non-empty list merges into the current map. Listed tags are added or overwritten,
            // and unlisted tags keep their current levels.
            config.forEach {
                LogConfig.config[it.tag_name] = it.log_level
            }
        }

    }
}
