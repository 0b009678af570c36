package center.call.domain.entity

/**
 * Information about the running app and device.
 */
data class EnvironmentInfo(
    val deviceType: String,
    val appVersion: String,
    val appBranch: String,
    val appVersionCode: Int,
    val apiVersion: Int,
    val pushToken: String?,
    val os: String
)
