/*
 * Holds recent calls and a header title in one RecentListCellSelector, and redraws the whole list
 * whenever updateList replaces both.
 */
package center.call.app.ui.adapters.recents_list

import center.call.app.ui.adapters.BaseAdapter
import center.call.domain.model.Call

class RecentListAdapter : BaseAdapter() {
    private val cellSelector: RecentListCellSelector = RecentListCellSelector()

    public override fun getCellSelector(): RecentListCellSelector {
        return cellSelector
    }

    fun updateList(callList: List<Call>, header: String) {
        getCellSelector().recents =  callList
        getCellSelector().header = header
        notifyDataSetChanged()
    }
}
