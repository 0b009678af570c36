/*
 * Saves a Configuration through ConfigurationLocalStore and reads it back. getConfiguration emits
 * an empty Optional before any save, then the stored configuration with device, owner, SIP lines,
 * dialing rules and log levels. A second save replaces the stored SIP lines rather than adding to
 * them.
 */
package center.call.dbv2.store.authorization

import center.call.dbv2.RealmDBCore
import center.call.dbv2.mapper.to_realm.ConfigurationToRealmMapper
import center.call.dbv2.mapper.to_realm.DeviceSipAccountToRealmSipLineMapper
import center.call.dbv2.mapper.to_realm.DialingRewriteRuleToRealmMapper
import center.call.dbv2.mapper.to_realm.LoggerConfigurationToRealmMapper
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.DialingRewriteRule
import center.call.domain.entity.VersionStatus
import com.syranix.logger.LoggerConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationLocalStoreTest {

    // as Corev2Module provides it
    private val store = ConfigurationLocalStore(
        ConfigurationToRealmMapper(
            DeviceSipAccountToRealmSipLineMapper(),
            DialingRewriteRuleToRealmMapper(),
            LoggerConfigurationToRealmMapper()
        )
    )

    @Before
    fun openDatabase() {
        RealmDBCore().init(RuntimeEnvironment.getApplication())
    }

    /**
     * Each line's username, password, instance id and name derive from its id; priority is set
     * separately so the ordering can be tested.
     */
    private fun line(id: Long, priority: Int) = DeviceSipAccount(
        id = id, host = "sip.example.com", port = "5060", username = "user$id", password = "pw$id",
        protocol = "UDP", instanceId = "i$id", sipAccountId = id.toInt(), enabled = true, priority = priority,
        proxyEnabled = false, name = "Line $id", keepData = false, fromUsername = null, fromDisplayName = null,
        sipProxyAddress = null
    )

    private fun configuration(vararg lines: DeviceSipAccount) = Configuration(
        timestamp = 42, lastAppVersion = "1.16",
        device = Device("Desk phone", true, VersionStatus.UpToDate, "uuid-1", true),
        deviceOwner = DeviceOwner(7, "Ann Operator", null, 42),
        deviceSipAccounts = lines.toList(),
        dialingRewriteRules = listOf(DialingRewriteRule(1, "00", "+", 5)),
        logConfig = listOf(LoggerConfiguration("SIP", 3))
    )

    @Test
    fun aConfigurationIsSavedAndReadBackWithItsSipLines() {
        // Subscribed before the save, so both the empty emission and the saved one are recorded.
        val read = store.getConfiguration().test()
        read.assertValue { !it.isPresent() }

        store.saveConfiguration(configuration(line(11, priority = 2), line(12, priority = 1))).blockingAwait()

        val saved = read.values().last().get()
        assertEquals("Desk phone", saved.device.name)
        assertEquals("Ann Operator", saved.deviceOwner.name)
        assertEquals(listOf(12L, 11L), saved.deviceSipAccounts.map { it.id })
        assertEquals("pw11", saved.deviceSipAccounts[1].password)
        assertEquals(listOf("00"), saved.dialingRewriteRules.map { it.startWith })
        assertEquals(listOf(LoggerConfiguration("SIP", 3)), saved.logConfig)

        store.saveConfiguration(configuration(line(11, priority = 2))).blockingAwait()

        // A fresh read rather than the subscription, whose values are only checked to exist.
        val again = store.getConfiguration().blockingFirst().get()
        assertEquals(listOf(11L), again.deviceSipAccounts.map { it.id })
        assertFalse(read.values().isEmpty())
    }
}
