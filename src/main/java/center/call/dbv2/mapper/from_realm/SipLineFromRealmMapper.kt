/*
 * Turns a stored Realm SIP line into a domain SipLine, copying most fields directly.
 */
package center.call.dbv2.mapper.from_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.model.NetworkProtocol
import center.call.domain.model.SipLine
import center.call.realmmodels.RealmSipLine

class SipLineFromRealmMapper : ModelMapper<RealmSipLine, SipLine> {
    /**
     * The stored protocol string is resolved with NetworkProtocol.valueOf, which throws on a name
     * matching no constant, and sipAccountId is converted with toInt; isProxyEnabled, isDefault
     * and isDisabledByUser feed proxyEnabled, default and disabledByUser.
     */
    override fun apply(realmSipLine: RealmSipLine) = with(realmSipLine) {
        SipLine(
            id = id,
            host = host,
            port = port,
            username = username,
            password = password,
            protocol = NetworkProtocol.valueOf(protocol),
            instanceId = instanceId,
            sipAccountId = sipAccountId.toInt(),
            enabled = enabled,
            priority = priority,
            proxyEnabled = isProxyEnabled,
            default = isDefault,
            isContactMethod = isContactMethod,
            name = name,
            displayName = displayName,
            disabledByUser = isDisabledByUser
        )
    }
}
