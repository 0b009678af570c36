/*
 * Gson-mapped SIP account settings for a device, with every property a var so a parsed account can
 * be edited in place. Port, password, keepData and the from-username, display-name and
 * proxy-address fields are nullable, while the rest are declared non-null.
 */
package center.call.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Kotlin derives equals, hashCode, copy and componentN from every constructor property, so those
 * still include password; only toString is replaced. In that text, sipAccountId and keepData are
 * quoted even though one is an Int and the other a Boolean?.
 */
data class DeviceSipAccount(
    @SerializedName("id") var id: Long,
    @SerializedName("host") var host: String,
    @SerializedName("port") var port: String?,
    @SerializedName("username") var username: String,
    @SerializedName("password") var password: String?,
    @SerializedName("protocol") var protocol: String,
    @SerializedName("instance_id") var instanceId: String,
    @SerializedName("sip_account_id") var sipAccountId: Int,
    @SerializedName("enabled") var enabled: Boolean,
    @SerializedName("priority") var priority: Int,
    @SerializedName("proxy_enabled") var proxyEnabled: Boolean,
    @SerializedName("name") var name: String,
    @SerializedName("keep_data") var keepData: Boolean?,
    @SerializedName("from_username") var fromUsername: String?,
    @SerializedName("from_display_name") var fromDisplayName: String?,
    @SerializedName("sip_proxy_address") var sipProxyAddress: String?,
) {
    // The password is left out of the text form.
    override fun toString(): String =
        "DeviceSipAccount(id=$id, host='$host', port=$port, username='$username', protocol='$protocol', " +
            "instanceId='$instanceId', sip_account_id='$sipAccountId', " +
            "enabled=$enabled, priority=$priority, proxyEnabled=$proxyEnabled, name='$name', " +
            "keepData='$keepData', fromUsername=$fromUsername, fromDisplayName=$fromDisplayName, " +
            "sipProxyAddress=$sipProxyAddress)"
}
