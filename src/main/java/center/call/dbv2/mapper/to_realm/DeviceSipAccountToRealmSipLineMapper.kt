/*
 * Copies a DeviceSipAccount field by field into a new RealmSipLine, replacing nullable values with
 * defaults.
 */
package center.call.dbv2.mapper.to_realm

import center.call.data.mapper.ModelMapper
import center.call.domain.entity.DeviceSipAccount
import center.call.realmmodels.RealmSipLine

class DeviceSipAccountToRealmSipLineMapper : ModelMapper<DeviceSipAccount, RealmSipLine> {
    override fun apply(deviceSipAccount: DeviceSipAccount): RealmSipLine = RealmSipLine().apply {
        id = deviceSipAccount.id
        host = deviceSipAccount.host
        port = deviceSipAccount.port
        username = deviceSipAccount.username
        // A null password, fromUsername, fromDisplayName or sipProxyAddress becomes an empty
        // string, so these Realm fields never receive null from this mapper.
        password = deviceSipAccount.password ?: ""
        protocol = deviceSipAccount.protocol
        instanceId = deviceSipAccount.instanceId
        sipAccountId = deviceSipAccount.sipAccountId
        enabled = deviceSipAccount.enabled
        priority = deviceSipAccount.priority
        isProxyEnabled = deviceSipAccount.proxyEnabled
        name = deviceSipAccount.name
        // keepData is compared with true, so null counts as false.
        isKeepData = deviceSipAccount.keepData == true
        fromUserName = deviceSipAccount.fromUsername ?: ""
        fromDisplayName = deviceSipAccount.fromDisplayName ?: ""
        sipProxyAddress = deviceSipAccount.sipProxyAddress ?: ""
    }
}
