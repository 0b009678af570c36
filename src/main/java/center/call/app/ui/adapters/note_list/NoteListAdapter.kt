/*
 * Feeds notes to the shared adapter base through one NoteListCellSelector, and exposes clicks from
 * all note rows as a Flowable.
 */
package center.call.app.ui.adapters.note_list

import call.center.shared.mvp.notes.NotesPresenter.NoteClickEvent

import center.call.app.ui.adapters.BaseAdapter
import center.call.domain.model.Note

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class NoteListAdapter : BaseAdapter() {
    private val cellSelector = NoteListCellSelector()

    public override fun getCellSelector(): NoteListCellSelector = cellSelector

    fun updateNoteList(noteList: List<Note>, header: String) {
        getCellSelector().notes =  noteList
        getCellSelector().header = header
        notifyDataSetChanged()
    }

    /**
     * The relay is wrapped with MISSING, so no buffering or dropping is added; downstream
     * operators must cope with bursts of clicks themselves.
     */
    fun notesClickEvents(): Flowable<NoteClickEvent> = getCellSelector().noteCell.clickEvents.toFlowable(BackpressureStrategy.MISSING)

}
