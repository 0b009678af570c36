package com.syranix.logger

/**
 * One entry of the server's debug configuration: the level for one LogTag key.
 */
data class LoggerConfiguration(val tag_name: String, val log_level: Int)
