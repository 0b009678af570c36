/*
 * Builds one stored configuration for a test and saves it through the app's own configuration
 * store. The save blocks until it completes, so the program or a service started afterwards finds
 * the account and lines already in place.
 */
package call.center.shared.mvp

import center.call.app.CallCenterApp
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.VersionStatus

/** The account (device owner 7) and lines as the server's configuration brings them, stored as the app stores it. */
object Configurations {
    /**
     * Tests use this as the account id for call-history rows and account screens; save turns it
     * into a Long for the device owner.
     */
    const val ACCOUNT_ID = 7

    /**
     * One enabled line with priority 1 and username 1001, which is the user the incoming-call test
     * rings.
     */
    val line = DeviceSipAccount(id = 11, host = "127.0.0.1", port = "5060", username = "1001", password = "pw",
        protocol = "UDP", instanceId = "i11", sipAccountId = 21, enabled = true, priority = 1, proxyEnabled = false,
        name = "Office", keepData = false, fromUsername = null, fromDisplayName = null, sipProxyAddress = null)

    /**
     * blockingAwait makes the save synchronous. By default no lines are stored, so calls that only
     * need the account pass nothing.
     */
    fun save(keepData: Boolean = false, lines: List<DeviceSipAccount> = emptyList()) =
        CallCenterApp.instance().configuration.saveConfiguration(Configuration(timestamp = 1, lastAppVersion = "1.16",
            device = Device("Desk phone", keepData, VersionStatus.UpToDate, "uuid-1", true),
            deviceOwner = DeviceOwner(ACCOUNT_ID.toLong(), "Ann Operator", null, 1),
            deviceSipAccounts = lines, dialingRewriteRules = emptyList(), logConfig = emptyList())).blockingAwait()
}
