/*
 * Saves calls through DBCallManager into a freshly initialized Realm. It checks the ordering,
 * count and state filter of getCallsWithState, and that its stream emits again after a later
 * commit.
 */
package center.call.dbv2.manager.call

import center.call.dbv2.RealmDBCore
import center.call.domain.model.Call
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBCallManagerTest {

    private val calls = DBCallManager()

    @Before
    fun openDatabase() {
        // as Corev2Module does before it provides the managers
        RealmDBCore().init(RuntimeEnvironment.getApplication())
    }

    private fun call(number: String, startTime: Long, state: Int = 2) =
        Call(number = number, startTime = startTime, state = state, callType = Call.TYPE_INCOMING)

    @Test
    fun callsAreSavedAndListedNewestFirst() {
        val first = call("100", startTime = 1_000)
        calls.saveCallAsBlocking(first)
        calls.saveCallAsBlocking(call("300", startTime = 3_000))
        calls.saveCallAsBlocking(call("200", startTime = 2_000))
        calls.saveCallAsBlocking(call("999", startTime = 9_000, state = 1))

        // Saving writes the new id into the passed object; 1 holds because it is the first call
        // saved.
        assertEquals(1, first.id)
        // Of the three state-2 calls only the two newest return, sorted by startTime descending,
        // and the state-1 call is left out.
        val recent = calls.getCallsWithState(2, 2).blockingFirst()
        assertEquals(listOf("300", "200"), recent.map { it.number })
        assertEquals(listOf(3_000L, 2_000L), recent.map { it.startTime })
        assertEquals("100", calls.getCallByIdAsBlocking(1).number)
    }

    @Test
    fun aSubscriberSeesALaterCommit() {
        val missed = calls.getCallsWithState(3).test()
        missed.assertValue { it.isEmpty() }

        calls.saveCallAsBlocking(call("555", startTime = 5_000, state = 3))

        // One value for the initial empty list and one after the commit, with no looper run needed
        // between them.
        missed.assertValueCount(2)
        assertEquals(listOf("555"), missed.values().last().map { it.number })
    }
}
