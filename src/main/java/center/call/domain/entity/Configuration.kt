/*
 * Gson model of a device configuration, with debug_configuration mapped to logConfig. Gson fills
 * data classes without running Kotlin null checks, so the non-null device, owner, account and rule
 * fields can still be null when keys are missing.
 */
package center.call.domain.entity

import com.syranix.logger.LoggerConfiguration
import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("last_app_version")
    val lastAppVersion: String?,
    @SerializedName("device")
    val device: Device,
    @SerializedName("device_owner")
    val deviceOwner: DeviceOwner,
    @SerializedName("device_sip_accounts")
    val deviceSipAccounts: List<DeviceSipAccount>,
    @SerializedName("dialing_rewrite_rules")
    val dialingRewriteRules: List<DialingRewriteRule>,
    @SerializedName("debug_configuration")
    val logConfig: List<LoggerConfiguration>?
)
