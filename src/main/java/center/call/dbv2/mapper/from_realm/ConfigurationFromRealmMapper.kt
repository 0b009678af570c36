/*
 * Builds a domain Configuration from a stored Realm configuration, returning null when it has no
 * account. The account supplies the Device and DeviceOwner, while the Realm lists of logger
 * settings, SIP lines and dialing rewrite rules are each copied into new lists in their stored
 * order. The result's timestamp and last app version come from the Realm configuration itself.
 */
package center.call.dbv2.mapper.from_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.DialingRewriteRule
import center.call.domain.entity.VersionStatus
import center.call.realmmodels.RealmConfiguration
import com.syranix.logger.LoggerConfiguration

class ConfigurationFromRealmMapper : ModelMapper<RealmConfiguration, Configuration> {
    override fun apply(realmConfiguration: RealmConfiguration): Configuration? {
        // Without an account there is no device or owner to build, so the whole mapping yields
        // null rather than a partial Configuration.
        realmConfiguration.account ?: return null

        with(realmConfiguration.account!!) {
            // VersionStatus.valueOf throws on a stored name that matches no enum constant, while a
            // null stored status falls back to UpToDate; a null device name or uuid becomes an
            // empty string.
            val device = Device(
                name = deviceName ?: "",
                keepData = isKeepData,
                versionStatus = VersionStatus.valueOf(realmConfiguration.versionStatus ?: VersionStatus.UpToDate.name),
                uuid = uuid ?: "",
                cc_contact_method_enabled = isContactMethodEnabled
            )
            val owner = DeviceOwner(
                id = id,
                name = personName ?: "",
                image = image,
                timestamp = timestamp
            )
            val sipAccounts = mutableListOf<DeviceSipAccount>()
            val rules = mutableListOf<DialingRewriteRule>()
            val loggConfig = mutableListOf<LoggerConfiguration>()

            // Entries missing a tag name or a log level are dropped, so the logger list can be
            // shorter than the stored one; each kept level is converted with toInt.
            realmConfiguration.loggConfig.filter{it.log_level != null && it.tag_name != null}.forEach {
                loggConfig.add(
                    LoggerConfiguration(
                        it.tag_name,
                        it.log_level.toInt()
                    )
                )
            }

            // Each SIP line becomes a DeviceSipAccount with its sipAccountId converted by toInt,
            // while the stored protocol is passed through unchanged.
            realmConfiguration.sipLines.forEach {
                sipAccounts.add(
                    DeviceSipAccount(
                        id = it.id,
                        host = it.host,
                        port = it.port,
                        username = it.username,
                        password = it.password,
                        protocol = it.protocol,
                        instanceId = it.instanceId,
                        sipAccountId = it.sipAccountId.toInt(),
                        enabled = it.enabled,
                        priority = it.priority,
                        proxyEnabled = it.isProxyEnabled,
                        name = it.name,
                        keepData = it.isKeepData,
                        fromUsername = it.fromUserName,
                        fromDisplayName = it.fromDisplayName,
                        sipProxyAddress = it.sipProxyAddress
                    )
                )
            }

            realmConfiguration.dialingRewriteRules.forEach {
                rules.add(
                    DialingRewriteRule(
                        deviceSipAccountId = it.deviceSipAccountId,
                        startWith = it.startWith,
                        replaceWith = it.replaceWith,
                        minLength = it.minLength
                    )
                )
            }

            return Configuration(
                timestamp = realmConfiguration.timestamp,
                lastAppVersion = realmConfiguration.lastAppVersion,
                device = device,
                deviceOwner = owner,
                deviceSipAccounts = sipAccounts,
                dialingRewriteRules = rules,
                logConfig = loggConfig
            )
        }
    }
}
