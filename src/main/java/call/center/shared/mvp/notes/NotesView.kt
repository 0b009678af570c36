/*
 * Receives the sorted note list each time the presenter publishes one.
 */
package call.center.shared.mvp.notes

import center.call.domain.model.Note
import com.arellomobile.mvp.MvpView

interface NotesView : MvpView {

    fun showNotes(noteList: List<Note>)

}
