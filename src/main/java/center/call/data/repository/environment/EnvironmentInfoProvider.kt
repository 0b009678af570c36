package center.call.data.repository.environment

/**
 * Reports OS, device, app and API details. Only the push token is nullable, so callers must handle
 * its absence. The version code and API version are plain ints.
 */
interface EnvironmentInfoProvider {
    /**
     * Get current OS name
     * @return string name OS
     */
    val osName: String

    /**
     * Device type
     * @return string type
     */
    val deviceType: String

    /**
     * Application version name
     * @return string name
     */
    val appVersion: String

    /**
     * Application version code
     * @return app version code
     */
    val appVersionCode: Int

    /**
     * Get application branch
     * @return string branch
     */
    val appBranch: String

    /**
     * Get device push notification token
     * @return string token
     */
    val pushToken: String?

    /**
     * Get api version
     * @return api version
     */
    val apiVersion: Int
}
