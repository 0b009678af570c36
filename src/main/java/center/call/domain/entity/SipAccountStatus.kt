package center.call.domain.entity

/**
 * Possible statuses of current SIP account.
 */
enum class SipAccountStatus {
    /**
     * App has not yet got the registration status or has unregistered from SIP server.
     */
    Unregistered,
    /**
     * App is connected to SIP server and is available for calls.
     */
    Registered,
    /**
     * App tries to register on SIP server and change account's status.
     */
    InProgress,
    /**
     * In case of incorrect or outdated credentials.
     */
    AuthorizationError,
    /**
     * Missing credentials or invalid client configuration.
     */
    ClientError,
    /**
     * Server does not accept registration at the moment.
     */
    ServiceUnavailable,
    /**
     * Device cannot reach SIP server because of internet connectivity problems.
     */
    ConnectionError,
    /**
     * SIP server is unreachable.
     */
    TimeoutError,
    /**
     * For other, not listed, error cases.
     */
    OtherError;

    /**
     * True for every failure status; Unregistered, Registered and InProgress are not errors.
     */
    fun isError(): Boolean {
        return when (this) {
            // Any newly added constant falls into else and counts as a non-error unless it is
            // listed here.
            AuthorizationError, ClientError, ServiceUnavailable, ConnectionError, TimeoutError, OtherError -> true
            else -> false
        }
    }
}
