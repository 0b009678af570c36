package center.call.corev2

import android.app.Application
import android.os.Looper
import center.call.corev2.injection.Corev2Module
import center.call.data.DialingRewriteRuleDataRepository
import center.call.data.repository.file_utils.IFileUtils
import center.call.dbv2.mapper.from_realm.SipLineFromRealmMapper
import center.call.dbv2.store.DialingRewriteRuleLocalStore
import center.call.domain.entity.Configuration
import center.call.domain.entity.Device
import center.call.domain.entity.DeviceOwner
import center.call.domain.entity.DeviceSipAccount
import center.call.domain.entity.DialingRewriteRule
import center.call.domain.entity.SipAccountStatus
import center.call.domain.entity.VersionStatus
import center.call.domain.model.Account
import center.call.statistics.StatisticsManager
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The core managers as Corev2Module provides them (one instance per @Singleton, as Dagger wires
 * them), over the Realm and pjsua2 stand-ins; RemoteParty plays the registrar and the far end.
 */
class TestCore {
    val app: Application = RuntimeEnvironment.getApplication()
    val m = Corev2Module(app, false)

    // singletons, in the order DaggerAppComponent creates them
    val configurationLocal = m.provideConfigurationLocal(m.provideConfigurationToRealmMapper(
        m.provideDeviceSipAccountToRealmSipLineMapper(), m.provideDialingRewriteRuleToRealmMapper(),
        m.provideLoggerConfigurationToRealmMapper()))
    val networkUtil = m.provideNetworkUtil(app)
    val sipLineBus = m.provideSipLineBus()
    /**
     * sipLineBus is the same instance the tests subscribe to, so line status events reach them.
     */
    val sipLines = m.provideSipLinesManager(m.provideDBSipLinesManager(SipLineFromRealmMapper()),
        m.provideSipAccountManager(), sipLineBus, m.provideNetworkChangeBus(), networkUtil,
        m.provideNetworkListener(m.provideContext()))
    val audio = m.provideCallCenterAudioManager(app)
    val preferences = m.provideCallCenterPreferences(app)
    /**
     * Gets the same sipLines and audio instances that CallManager receives later, so both work on
     * the same line state.
     */
    val sip = m.provideSipManager(preferences, sipLines, audio, networkUtil)
    val firstLevelBus = m.provideCallBusFirstLevel()
    val contacts = m.provideContactManager(m.provideDBContactManager(m.provideDBPhoneNumberManager()))
    /**
     * firstLevelBus and contacts are the instances also given to CallManager below.
     */
    val history = m.provideCallHistoryManager(firstLevelBus, m.provideCallBusSecondLevel(),
        m.provideDBCallManager(), contacts)
    val accounts = m.provideAccountManager(m.provideDBAccountManager())
    val notes = m.provideNotesManager(m.provideDBNotesManager())

    // FileUtils (SharedAppModule) is not in the build yet: no record file can be made
    private val noFiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFileUtils::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as IFileUtils

    /**
     * Built on first read only, with StatisticsManager initialized before any provider in this
     * block runs. noFiles answers every IFileUtils call through a dynamic proxy: methods returning
     * primitive boolean get false, all others get null.
     */
    val calls by lazy {
        // as BaseCallCenterApp does at start
        StatisticsManager.getInstance().Initialize(app, "Test")
        // One SipCallManager instance is passed to both CallManager and the record manager.
        val sipCalls = m.provideSipCallManager()
        m.provideCallManager(firstLevelBus, sipCalls, sipLines, accounts, audio, history,
            // as SharedAppModule provides the repository
            DialingRewriteRuleDataRepository(DialingRewriteRuleLocalStore()), contacts,
            m.provideCallRecordManager(noFiles, m.provideDBCallManager(), accounts, sipCalls,
                m.provideRecordBus(), sipLines))
    }

    /**
     * Tests rely on these values: line id 11, sipAccountId 21 and username 1001 reappear in their
     * assertions and in RemoteParty.callIn.
     */
    val line = DeviceSipAccount(
        id = 11, host = "127.0.0.1", port = "5060", username = "1001", password = "pw",
        protocol = "UDP", instanceId = "i11", sipAccountId = 21, enabled = true, priority = 1,
        proxyEnabled = false, name = "Office", keepData = false, fromUsername = null,
        fromDisplayName = null, sipProxyAddress = null)

    /**
     * blockingAwait returns only after the write completes, so the lines are stored before SIP
     * starts; the rules are stored with the configuration.
     */
    fun saveConfiguration(vararg rules: DialingRewriteRule) =
        configurationLocal.saveConfiguration(Configuration(
            timestamp = 1, lastAppVersion = "1.16",
            device = Device("Desk phone", true, VersionStatus.UpToDate, "uuid-1", true),
            deviceOwner = DeviceOwner(7, "Ann Operator", null, 1),
            deviceSipAccounts = listOf(line), dialingRewriteRules = rules.toList(), logConfig = emptyList()
        )).blockingAwait()

    fun saveAccount() = accounts.saveAccount(Account(id = 5, deviceName = "Desk phone", personName = "Ann Operator"))

    /** Runs the main looper until [value] gives non-null (background threads write the history). */
    fun <T> await(value: () -> T?): T {
        // Polls for about 5,000 ms. Each pass runs pending main-looper tasks and returns the first
        // non-null value, otherwise it sleeps 10 ms. Once a failed try finds the deadline passed,
        // check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** As the app starts: a saved configuration, the account, then SipManager starts the core. */
    fun startRegistered(vararg rules: DialingRewriteRule) {
        saveConfiguration(*rules)
        saveAccount()
        // Read only for its side effect: it builds CallManager, and initializes StatisticsManager,
        // before the core starts.
        calls
        sip.startSip("Test", "1.16")
        await { sipLines.getSipLineById(11)?.takeIf { it.status == SipAccountStatus.Registered } }
    }

    fun stop() {
        sip.stopSip()
        // Restores the 200 answer a test may have changed to 403, so the next test's lines
        // register.
        RemoteParty.setRegistrarAnswer(200)
        // Runs what stopSip left queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
