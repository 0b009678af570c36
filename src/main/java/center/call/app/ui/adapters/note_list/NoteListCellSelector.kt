/*
 * Maps adapter positions to a header row followed by one row per note: position 0 is always the
 * header string and position n is the note at index n - 1.
 */
package center.call.app.ui.adapters.note_list

import center.call.app.ui.adapters.Cell
import center.call.app.ui.adapters.CellSelector
import center.call.app.ui.adapters.header.HeaderCell
import center.call.app.ui.adapters.note_list.cell.NoteCell
import center.call.domain.model.Note

class NoteListCellSelector : CellSelector() {
    var notes: List<Note> = emptyList()
    var header: String = ""

    val noteCell: NoteCell = NoteCell()
    private val headerCell: HeaderCell = HeaderCell()

    override fun getCellByPosition(position: Int): Cell {
        return if (position == 0) {
            headerCell
        } else {
            noteCell
        }
    }

    override fun getCellByType(viewType: Int): Cell {
        return if(viewType == noteCell.type()) noteCell else headerCell
    }

    override fun getItemForPosition(position: Int): Any {
        return if (position == 0) {
             header
        } else {
             notes[position - 1]
        }
    }

    /**
     * The header row is always counted, so an empty note list yields 1 row and three notes yield
     * 4.
     */
    override fun itemCount() = notes.size + 1
}
