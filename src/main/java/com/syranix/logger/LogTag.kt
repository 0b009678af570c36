/*
 * Names the log categories; each key is the tag string looked up in LogConfig.
 */
package com.syranix.logger

enum class LogTag(val key: String) {
    PJSIP("PJSIP"),
    API("API"),
    CORE("CORE"),
    VOIP_WRAPPER("VOIP_WRAPPER"),
    LIFE_CYCLE("LIFE_CYCLE"),
    APP_INFO("APP_INFO"),
    OTHER("OTHER"),
    UI("UI")
}
