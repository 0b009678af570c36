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
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.corev2.data.account.AccountIdentityAdapter
import center.call.statistics.StatisticsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The core managers as Corev2Module provides them (one instance per @Singleton, as Dagger wires
 * them), over the Realm and pjsua2 stand-ins; RemoteParty plays the registrar and the far end.
 */
@RunWith(RobolectricTestRunner::class)
class CoreManagersTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val m = Corev2Module(app, false)

    // singletons, in the order DaggerAppComponent creates them
    private val configurationLocal = m.provideConfigurationLocal(m.provideConfigurationToRealmMapper(
        m.provideDeviceSipAccountToRealmSipLineMapper(), m.provideDialingRewriteRuleToRealmMapper(),
        m.provideLoggerConfigurationToRealmMapper()))
    private val networkUtil = m.provideNetworkUtil(app)
    private val sipLineBus = m.provideSipLineBus()
    private val sipLines = m.provideSipLinesManager(m.provideDBSipLinesManager(SipLineFromRealmMapper()),
        m.provideSipAccountManager(), sipLineBus, m.provideNetworkChangeBus(), networkUtil,
        m.provideNetworkListener(m.provideContext()))
    private val audio = m.provideCallCenterAudioManager(app)
    private val sip = m.provideSipManager(m.provideCallCenterPreferences(app), sipLines, audio, networkUtil)
    private val firstLevelBus = m.provideCallBusFirstLevel()
    private val contacts = m.provideContactManager(m.provideDBContactManager(m.provideDBPhoneNumberManager()))
    private val history = m.provideCallHistoryManager(firstLevelBus, m.provideCallBusSecondLevel(),
        m.provideDBCallManager(), contacts)
    private val accounts = m.provideAccountManager(m.provideDBAccountManager())
    private val notes = m.provideNotesManager(m.provideDBNotesManager())

    // FileUtils (SharedAppModule) is not in the build yet: no record file can be made
    private val noFiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IFileUtils::class.java)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as IFileUtils

    private val calls by lazy {
        // as BaseCallCenterApp does at start
        StatisticsManager.getInstance().Initialize(app, "Test")
        val sipCalls = m.provideSipCallManager()
        m.provideCallManager(firstLevelBus, sipCalls, sipLines, accounts, audio, history,
            // as SharedAppModule provides the repository
            DialingRewriteRuleDataRepository(DialingRewriteRuleLocalStore()), contacts,
            m.provideCallRecordManager(noFiles, m.provideDBCallManager(), accounts, sipCalls,
                m.provideRecordBus(), sipLines))
    }

    private val line = DeviceSipAccount(
        id = 11, host = "127.0.0.1", port = "5060", username = "1001", password = "pw",
        protocol = "UDP", instanceId = "i11", sipAccountId = 21, enabled = true, priority = 1,
        proxyEnabled = false, name = "Office", keepData = false, fromUsername = null,
        fromDisplayName = null, sipProxyAddress = null)

    private fun saveConfiguration(vararg rules: DialingRewriteRule) =
        configurationLocal.saveConfiguration(Configuration(
            timestamp = 1, lastAppVersion = "1.16",
            device = Device("Desk phone", true, VersionStatus.UpToDate, "uuid-1", true),
            deviceOwner = DeviceOwner(7, "Ann Operator", null, 1),
            deviceSipAccounts = listOf(line), dialingRewriteRules = rules.toList(), logConfig = emptyList()
        )).blockingAwait()

    /** Runs the main looper until [value] gives non-null (background threads write the history). */
    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** As the app starts: a saved configuration, the account, then SipManager starts the core. */
    private fun startRegistered(vararg rules: DialingRewriteRule) {
        saveConfiguration(*rules)
        accounts.saveAccount(Account(id = 5, deviceName = "Desk phone", personName = "Ann Operator"))
        calls
        sip.startSip("Test", "1.16")
        await { sipLines.getSipLineById(11)?.takeIf { it.status == SipAccountStatus.Registered } }
    }

    private fun finishedCalls() = history.getAllFinishedCalls().blockingFirst()

    @After
    fun stop() {
        sip.stopSip()
        RemoteParty.setRegistrarAnswer(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLineFromTheSavedConfigurationIsRegistered() {
        val events = sipLineBus.toFlowable().test()
        startRegistered()

        assertEquals(SipAccountStatus.Registered, sipLines.getSipLineById(11)!!.status)
        assertEquals(listOf(11L to true), events.values().map { it.id to it.isOnline })
    }

    @Test
    fun aRejectedLineIsNotRegistered() {
        RemoteParty.setRegistrarAnswer(403)
        saveConfiguration()
        sip.startSip("Test", "1.16")

        val status = await { sipLines.getSipLineById(11)?.status?.takeIf { it != SipAccountStatus.Unregistered && it != SipAccountStatus.InProgress } }
        assertEquals(SipAccountStatus.AuthorizationError, status)
        assertFalse(sipLines.isSipLineRegistered(11))
    }

    @Test
    fun anOutgoingCallIsRewrittenPlacedAndKeptInTheHistoryWithItsLine() {
        startRegistered(DialingRewriteRule(12, "00", "9", 5), DialingRewriteRule(11, "00", "+", 5))
        val sipLine = sipLines.getSipLineById(11)!!

        calls.makeCall("00 44 20 7946 0018", AccountIdentityAdapter(sipLine), sipLine.id)
        val remote = RemoteParty.dialed("+442079460018")
        assertNotNull(remote)
        remote!!.answer()
        await { history.getAllActiveCallsBlocking().singleOrNull()?.takeIf { it.state == 1 } }
        remote.hangup()

        val call = await { finishedCalls().singleOrNull() }
        assertEquals("00442079460018", call.number)
        assertEquals(Call.TYPE_OUTGOING, call.callType)
        assertEquals(11L, call.sipLineId)
        assertEquals(21, call.sipAccountId)
        assertEquals("1001", call.sipAccountName)
    }

    @Test
    fun aShortNumberIsNotRewritten() {
        startRegistered(DialingRewriteRule(11, "00", "+", 5))
        val sipLine = sipLines.getSipLineById(11)!!

        calls.makeCall("004", AccountIdentityAdapter(sipLine), sipLine.id)

        assertNotNull(RemoteParty.dialed("004"))
    }

    @Test
    fun anIncomingCallTheCallerGivesUpOnIsMissed() {
        startRegistered()
        val remote = RemoteParty.callIn("1001", "5550142")
        await { history.getAllActiveCallsBlocking().singleOrNull() }
        remote.hangup()

        val call = await { finishedCalls().singleOrNull() }
        assertEquals(Call.TYPE_MISSED, call.callType)
        assertFalse(call.isViewed)
        assertEquals("5550142", call.number)
        assertEquals(11L, call.sipLineId)
    }

    @Test
    fun anIncomingCallDeclinedHereIsNotMissed() {
        startRegistered()
        val remote = RemoteParty.callIn("1001", "5550142")
        await { history.getAllActiveCallsBlocking().singleOrNull() }
        calls.declineCall(calls.findFirstIncomingAndNotAnsweredCall()!!.id)

        val call = await { finishedCalls().singleOrNull() }
        assertEquals(603, remote.endCode)
        assertEquals(Call.TYPE_INCOMING, call.callType)
    }

    @Test
    fun notesAndAContactFoundByANumberInAnotherFormat() {
        // as the contacts import stores numbers (formatNumberForStorage)
        val dora = contacts.createContact("+15550100199", "Dora", 3)

        assertEquals(dora.id, contacts.getContactFromEnabledContactsSourceByPhoneNumberAsBlocking("+1 (555) 010-0199").id)
        assertEquals(dora.id, contacts.getContactByPhoneNumber("1-555-010-0199").get().id)
        assertEquals(listOf("Dora"), contacts.getContactsByPhoneNumber("15550100199").map(Contact::name))

        notes.saveNewContactNote("call back", dora.id)
        notes.saveNewAccountNote("renew licence")

        assertEquals(listOf("call back" to false), notes.getNotesForContact(dora.id).blockingFirst().map { it.text to it.isCompleted })
        assertEquals(listOf("renew licence"), notes.getNotesForAccount().blockingFirst().map { it.text })
    }
}
