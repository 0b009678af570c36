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
    fun getOsName(): String

    /**
     * Device type
     * @return string type
     */
    fun getDeviceType(): String

    /**
     * Application version name
     * @return string name
     */
    fun getAppVersion(): String

    /**
     * Application version code
     * @return app version code
     */
    fun getAppVersionCode(): Int

    /**
     * Get application branch
     * @return string branch
     */
    fun getAppBranch(): String

    /**
     * Get device push notification token
     * @return string token
     */
    fun getPushToken(): String?

    /**
     * Get api version
     * @return api version
     */
    fun getApiVersion(): Int
}
