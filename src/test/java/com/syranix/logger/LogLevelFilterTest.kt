/*
 * Checks which log lines the adapters accept. CallCenterLogAdapter goes by the level configured
 * per tag in LogConfig, and LogcatLogAdapter by its own logLevel alone. It also checks how a
 * server list of levels merges over LogConfig.default.
 */
package com.syranix.logger

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogLevelFilterTest {

    @After
    fun resetConfig() = LogConfig.setConfig(null)

    @Test
    fun fileAdapterFollowsTheLevelOfEachTag() {
        val adapter = CallCenterLogAdapter(RuntimeEnvironment.getApplication().filesDir.absolutePath)

        assertTrue(adapter.isLoggable(LogLevel.INFO.num, LogTag.API.key))
        assertTrue(adapter.isLoggable(LogLevel.ERROR.num, LogTag.API.key))
        // API is at INFO by default: INFO and ERROR pass, DEBUG does not.
        assertFalse(adapter.isLoggable(LogLevel.DEBUG.num, LogTag.API.key))
        // UI is off by default, unknown and null tags are never written
        assertFalse(adapter.isLoggable(LogLevel.DEBUG.num, LogTag.UI.key))
        assertFalse(adapter.isLoggable(LogLevel.DEBUG.num, "SOMETHING"))
        assertFalse(adapter.isLoggable(LogLevel.DEBUG.num, null))
    }

    @Test
    fun serverConfigurationMergesOverTheDefaults() {
        LogConfig.setConfig(listOf(LoggerConfiguration(LogTag.UI.key, Log.ERROR), LoggerConfiguration("NEW", Log.DEBUG)))
        assertEquals(Log.ERROR, LogConfig.config[LogTag.UI.key])
        assertEquals(Log.DEBUG, LogConfig.config["NEW"])
        // Untouched tags keep their defaults: API stays at INFO.
        assertEquals(LogLevel.INFO.num, LogConfig.config[LogTag.API.key])

        LogConfig.setConfig(emptyList())
        // An empty list gives back exactly the defaults.
        assertEquals(LogConfig.default, LogConfig.config)
    }

    @Test
    fun logcatAdapterFiltersByItsLevelOnly() {
        val adapter = LogcatLogAdapter()
        // Any tag passes at DEBUG until logLevel is raised to ERROR.
        assertTrue(adapter.isLoggable(Log.DEBUG, "SOMETHING"))
        adapter.logLevel = Log.ERROR
        assertFalse(adapter.isLoggable(Log.DEBUG, LogTag.API.key))
    }
}
