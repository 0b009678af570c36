/*
 * Maps adapter positions to a header row at position 0 and one row per recent call after it, so
 * position n shows recents[n - 1].
 */
package center.call.app.ui.adapters.recents_list

import center.call.app.ui.adapters.Cell
import center.call.app.ui.adapters.CellSelector
import center.call.app.ui.adapters.header.HeaderCell
import center.call.app.ui.adapters.recents_list.cell.RecentCallCell
import center.call.domain.model.Call
import center.call.domain.model.FilterData

class RecentListCellSelector : CellSelector() {

    var recents: List<Call> = emptyList()
    var filterData: FilterData? = null
    var header: String = ""

    val recentCell: RecentCallCell = RecentCallCell()
    private val headerCell: HeaderCell = HeaderCell()

    override fun getCellByPosition(position: Int): Cell {
        return if (position == 0) {
            headerCell
        } else {
            recentCell
        }
    }

    override fun getCellByType(viewType: Int): Cell {
        // Any view type other than the call layout id falls back to the header cell.
        return if(viewType == recentCell.type()) recentCell else headerCell
    }

    override fun getItemForPosition(position: Int): Any {
        return if (position == 0) {
            header
        } else {
            recents[position - 1]
        }
    }

    /**
     * Unlike the notes selector, an empty call list yields 0 rows, so the header is hidden too;
     * two calls yield 3 rows.
     */
    override fun itemCount() = if (recents.isNotEmpty()) recents.size + 1 else 0
}
