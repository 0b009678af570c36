/*
 * Copies the log level and tag name of a logger library configuration into a new
 * RealmLoggerConfiguration, creating one instance per call.
 */
package center.call.dbv2.mapper.to_realm

import center.call.data.mapper.ModelMapper
import center.call.realmmodels.RealmLoggerConfiguration

import com.syranix.logger.LoggerConfiguration

class LoggerConfigurationToRealmMapper : ModelMapper<LoggerConfiguration, RealmLoggerConfiguration> {
    override fun apply(t: LoggerConfiguration): RealmLoggerConfiguration =
        RealmLoggerConfiguration().apply {
            log_level = t.log_level
            tag_name = t.tag_name
        }
}
