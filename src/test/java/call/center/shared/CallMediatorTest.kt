package call.center.shared

import android.Manifest
import androidx.fragment.app.FragmentActivity
import call.center.shared.di.SharedAppModule
import center.call.corev2.TestCore
import center.call.corev2.data.call.CallHistoryManager.Companion.STATE_IN_CALL
import center.call.corev2.data.call.CallHistoryManager.Companion.STATE_IN_HOLD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.pjsip.pjsua2.RemoteParty
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CallMediator as SharedAppModule provides it, over the core managers and the pjsua2 stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallMediatorTest {

    private val core = TestCore()
    private val mediator = SharedAppModule().provideCallMediator(core.accounts, core.calls, core.history,
        core.sipLines, core.contacts, core.networkUtil)
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        shadowOf(core.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        core.startRegistered()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() = core.stop()

    private fun activeStates() = core.history.getAllActiveCallsBlocking().map { it.state }

    @Test
    fun aNumberIsCalledThroughTheRegisteredLine() {
        mediator.makeCall("5550101", activity)

        val remote = RemoteParty.dialed("5550101")
        assertNotNull(remote)
        remote!!.answer()
        assertEquals(listOf(STATE_IN_CALL), core.await { activeStates().takeIf { it == listOf(STATE_IN_CALL) } })
    }

    @Test
    fun aFifthCallIsRefused() {
        for (n in 1..4) {
            mediator.makeCall("555010$n", activity)
            RemoteParty.dialed("555010$n")!!.answer()
            core.await { activeStates().takeIf { it.count { s -> s == STATE_IN_CALL } == 1 } }
            mediator.holdUnhold()
            core.await { activeStates().takeIf { it.size == n && it.all { s -> s == STATE_IN_HOLD } } }
        }
        Thread.sleep(200) // CallManager reads the list of calls on the main looper
        core.await { Unit }
        val errors = core.calls.errorPublisher.test()

        mediator.makeCall("5550105", activity)

        assertNull(RemoteParty.dialed("5550105"))
        errors.assertValue(0)
        assertEquals(4, activeStates().size)
    }
}
