/*
 * Converts a domain Configuration into a RealmConfiguration object graph. Each nested collection
 * goes through its own injected mapper, and the owner and device fields are merged into one
 * RealmAccount. The resulting arrays are then wrapped in RealmLists on the parent object.
 */
package center.call.dbv2.mapper.to_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.entity.Configuration
import center.call.realmmodels.RealmAccount
import center.call.realmmodels.RealmConfiguration
import center.call.realmmodels.RealmLoggerConfiguration

import io.realm.RealmList

class ConfigurationToRealmMapper(
    private val deviceSipAccountToRealmSipLineMapper: DeviceSipAccountToRealmSipLineMapper,
    private val dialingRewriteRuleToRealmMapper: DialingRewriteRuleToRealmMapper,
    private val loggerConfigurationToRealmMapper: LoggerConfigurationToRealmMapper
) : ModelMapper<Configuration, RealmConfiguration> {
    override fun apply(config: Configuration): RealmConfiguration {
        // Each entry maps one to one, so output order and length match the source lists. An empty
        // list gives an empty RealmList below.
        val sipLines = config.deviceSipAccounts.map { deviceSipAccountToRealmSipLineMapper.apply(it) }.toList().toTypedArray()
        val dialingRewriteRules = config.dialingRewriteRules.map { dialingRewriteRuleToRealmMapper.apply(it) }.toTypedArray()
        // logConfig may be null, and the elvis falls back to an empty list, so null and empty
        // input both end as an empty array.
        val logConfig = arrayOf<RealmLoggerConfiguration>().plus(config.logConfig?.map { loggerConfigurationToRealmMapper.apply(it) } ?: listOf())

        val realmAccount = RealmAccount().apply {
            id = config.deviceOwner.id
            timestamp = config.timestamp
            deviceName = config.device.name
            personName = config.deviceOwner.name
            image = config.deviceOwner.image
            isKeepData = config.device.keepData
            uuid = config.device.uuid
            isContactMethodEnabled = config.device.cc_contact_method_enabled
        }
        return RealmConfiguration().apply {
            // Every mapped configuration gets id 1, whatever the input.
            id = 1
            timestamp = config.timestamp
            lastAppVersion = config.lastAppVersion
            versionStatus = config.device.versionStatus.name
            account = realmAccount
            this.sipLines = RealmList(*sipLines)
            this.dialingRewriteRules = RealmList(*dialingRewriteRules)
            this.loggConfig = RealmList(*logConfig)
        }
    }
}
