/*
 * Tests the filters of the own account's recents list. `open` saves an account with the given
 * lines and three calls, then taps the account photo and the recents widget so that the list is
 * shown. `numbers` reads the numbers straight from the list adapter's recents, which keeps the
 * checks independent of which rows are laid out. Each test calls `open` first, then taps a filter
 * control and compares the numbers in order.
 */
package center.call.app.vp

import android.view.View
import android.view.ViewGroup
import call.center.shared.utils.LineView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsDetailWidgetFragment
import center.call.app.vp.recents.RecentsListFragment
import center.call.domain.model.Call
import center.call.app.ui.adapters.recents_list.RecentListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The own account's recents list, opened from the recents widget of the account info. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class RecentsListTest {

    private fun open(vararg lines: Pair<Int, String>): PhoneScreens {
        PhoneScreens.saveAccount(*lines)
        // Start times of 3000, 2000 and 1000 make the expected full order 5550001, 5550002,
        // 5550003, newest first.
        PhoneScreens.saveCall("5550001", Call.TYPE_MISSED, sipAccountId = 21, startTime = 3_000)
        PhoneScreens.saveCall("5550002", Call.TYPE_OUTGOING, sipAccountId = 21, startTime = 2_000)
        PhoneScreens.saveCall("5550003", Call.TYPE_MISSED, sipAccountId = 22, startTime = 1_000)
        return PhoneScreens().apply {
            click(view(R.id.ivUserPhoto))
            click(shown<RecentsDetailWidgetFragment>().requireView())
        }
    }

    /** The calls that the list is given to show. */
    private fun PhoneScreens.numbers(): List<String> =
        (view<RecyclerView>(R.id.rv_recents_list, shown<RecentsListFragment>().requireView()).adapter as RecentListAdapter)
            .getCellSelector().recents.map { it.number }

    @Test
    fun theFilterButtonShowsOnlyMissedCalls() {
        val s = open(21 to "Office", 22 to "Sales")
        assertEquals(listOf("5550001", "5550002", "5550003"), s.numbers())

        s.click(s.view(R.id.bt_filter))
        assertEquals(listOf("5550001", "5550003"), s.numbers())
    }

    @Test
    fun aLineToggleShowsOnlyThatLinesCalls() {
        val s = open(21 to "Office", 22 to "Sales")
        val toggles = mutableListOf<LineView>()
        // The walk goes down the whole view tree, so toggles nested at any depth under the filter
        // are found.
        fun collect(v: View) { if (v is LineView) toggles += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(s.view(R.id.lines_filter))
        // There is one toggle per saved line, and two lines were saved.
        assertEquals(2, toggles.size)

        // This leaves 5550003, the only call with sipAccountId 22.
        toggles.single { it.getSipLine()!!.accountId == 22 }.performClick(); s.settle()
        assertEquals(listOf("5550003"), s.numbers())

        toggles.single { it.getSipLine()!!.accountId == 21 }.performClick(); s.settle()
        assertEquals(listOf("5550001", "5550002", "5550003"), s.numbers())
    }
}
