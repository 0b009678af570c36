/*
 * Holds one SIP line's account settings plus its runtime state, and defines when two lines count
 * as equal. The constructor properties feed the hand-written equals, hashCode and toString. The
 * body fields needChangeIPVer, status and connectionIPVer sit outside equality, so two lines that
 * differ only in registration status still compare equal. equalsAcc is a looser match against a
 * DeviceSipAccount that checks only the credential fields.
 */
package center.call.domain.model

import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.SipAccountStatus

/**
 * The default id of -1 marks a line that has no id yet. The generated copy passes only constructor
 * properties, so a copy gets default status and IP-version fields.
 */
data class SipLine(
    var id: Long = -1,
    var host: String = "",
    var port: String? = null,
    var username: String = "",
    var password: String = "",
    var protocol: NetworkProtocol = NetworkProtocol.UDP,
    var instanceId: String = "",
    var sipAccountId:Int = 0,
    var enabled: Boolean = false,
    var priority: Int = 0,
    var isContactMethod: Boolean = false,
    var proxyEnabled: Boolean = false,
    var default: Boolean = false,
    var name: String = "",
    var displayName: String = "",
    var disabledByUser: Boolean = false,
    var fromUserName: String = "",
    var fromDisplayName: String = "",
    var sipProxyAddress: String = "",
    var keepData: Boolean = false,
) {
    companion object {
        /**
         * These two constants form a code and reason pair, and the LINE_ constants encode online
         * state as 0 and 1.
         */
        const val CODE_NOT_CONNECTED = 410
        const val REASON_NOT_CONNECTED = "not connected"

        const val LINE_OFFLINE = 0
        const val LINE_ONLINE = 1
    }

    /**
     * This field is excluded from equals, hashCode and toString, so setting it never changes a
     * line's identity.
     */
    var needChangeIPVer = false

    /**
     * Status is ignored by equals and hashCode but printed by toString, so two lines that compare
     * equal can log different statuses.
     */
    var status: SipAccountStatus = SipAccountStatus.Unregistered

    // for keep connectionIP version
    var connectionIPVer = ""

    // 用户名、密码、主机和端口全部一致才算同一个账号（区分大小写）
    fun equalsAcc(deviceSipAccount: DeviceSipAccount): Boolean {
        // A null port matches only another null port, because the comparison uses Kotlin's
        // null-aware equality.
        if (this.username != deviceSipAccount.username) return false
        if (this.password != deviceSipAccount.password) return false
        if (this.host != deviceSipAccount.host) return false
        if (this.port != deviceSipAccount.port) return false
        return true
    }

    /**
     * Every constructor property is compared, so lines with identical credentials but a different
     * priority or display name are unequal; equalsAcc covers matching on credentials alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SipLine) return false

        if (id != other.id) return false
        if (host != other.host) return false
        if (port != other.port) return false
        if (username != other.username) return false
        if (password != other.password) return false
        if (protocol != other.protocol) return false
        if (instanceId != other.instanceId) return false
        if (sipAccountId != other.sipAccountId) return false

        if (enabled != other.enabled) return false
        if (priority != other.priority) return false
        if (isContactMethod != other.isContactMethod) return false
        if (proxyEnabled != other.proxyEnabled) return false
        if (default != other.default) return false
        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (disabledByUser != other.disabledByUser) return false
        if (fromUserName != other.fromUserName) return false
        if (fromDisplayName != other.fromDisplayName) return false
        if (sipProxyAddress != other.sipProxyAddress) return false
        if (keepData != other.keepData) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the same fields as equals, which keeps equal lines' hashes equal. The default
        // id of -1 hashes to 0, because Long.hashCode XORs the high and low 32 bits. Since every
        // field is mutable, editing a line that is stored in a hash set changes its bucket.
        var result = id.hashCode()
        result = 31 * result + host.hashCode()
        // A null port adds 0, and the booleans below add 1 or 0.
        result = 31 * result + (port?.hashCode() ?: 0)
        result = 31 * result + username.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + protocol.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + sipAccountId.hashCode()

        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + priority.hashCode()
        result = 31 * result + (if (isContactMethod) 1 else 0)
        result = 31 * result + (if (proxyEnabled) 1 else 0)
        result = 31 * result + (if (default) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (if (disabledByUser) 1 else 0)
        result = 31 * result + fromUserName.hashCode()
        result = 31 * result + fromDisplayName.hashCode()
        result = 31 * result + sipProxyAddress.hashCode()
        result = 31 * result + (if (keepData) 1 else 0)

        return result
    }

    /**
     * The password, sipAccountId and IP-version fields are left out of the output, while status is
     * added.
     */
    override fun toString(): String {
        return "SipLine(" +
            "id=$id, " +
            "host='$host', " +
            "port=$port, " +
            "username='$username', " +
            "protocol=$protocol, " +
            "instanceId='$instanceId', " +

            "enabled=$enabled, " +
            "priority=$priority, " +
            "isContactMethod=$isContactMethod, " +
            "proxyEnabled=$proxyEnabled, " +
            "default=$default, " +
            "status=$status, " +

            "name='$name', " +
            "keepData='$keepData', " +
            "displayName='$displayName', " +
            "disabledByUser=$disabledByUser, " +
            "fromUserName='$fromUserName', " +
            "fromDisplayName='$fromDisplayName', " +
            "sipProxyAddress='$sipProxyAddress')"
    }
}
