package center.call.app.ui.fragment.actionarea

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.TABLET_LAND
import center.call.app.ui.TabletHost
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The action circle of the tablet call area: the contacts a user looked at and the ones pinned to a slot. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class ActionCircleTest {
    private val host = TabletHost()

    private fun names(callArea: CallAreaFragment): List<String> {
        val circle = callArea.requireView().findViewById<ViewGroup>(R.id.circle_layout)!!
        return (0 until circle.childCount).map { i ->
            val slot = circle.getChildAt(i)
            if (slot.findViewById<ViewGroup>(R.id.contact_container)!!.isShown) slot.findViewById<TextView>(R.id.tvContactName)!!.text.toString() else ""
        }
    }

    @Test
    fun theCircleListsTheContactsLookedAtAndThePinnedOnes() = with(host) {
        saveConfiguration()
        val main = start()
        saveContact("Ann Lee", "5550101")
        val bob = saveContact("Bob Ray", "5550102")

        // Ann's details opened from the contacts list put her in the next free slot
        click(main.findViewById(R.id.btnAll))
        val list = main.findViewById<RecyclerView>(R.id.rvContacts)!!
        click(await { list.findViewHolderForAdapterPosition(0)?.itemView })
        awaitCallArea<ContactInfoFragment>()
        back()
        val callArea = awaitCallArea<CallAreaFragment>()
        await { names(callArea).takeIf { "Ann Lee" in it } }

        // a contact pinned to slot 5 (the circle's pin action) shows there, Ann keeps hers
        callArea.actionManager.pinContactToPosition(bob, 5)
        val shown = await { names(callArea).takeIf { it[5] == "Bob Ray" } }

        assertEquals(listOf("Ann Lee", "", "", "", "", "Bob Ray", "", "", "", "", "", ""), shown)
    }
}
