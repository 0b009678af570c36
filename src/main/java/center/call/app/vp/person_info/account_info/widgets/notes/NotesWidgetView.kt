/*
 * Shows either an empty state or one note with its active and total counts.
 */
package center.call.app.vp.person_info.account_info.widgets.notes

import center.call.domain.model.Note

import com.arellomobile.mvp.MvpView

interface NotesWidgetView : MvpView {
    fun showEmptyState()
    fun showNotes(note: Note, activeCount: Int, totalCount: Int)
}
