/*
 * Connects NoteListFragment to its presenter for the Moxy library. The single field entry names
 * the notesPresenter property, marks it LOCAL with no tag, creates it through the fragment's
 * provideNotesPresenter and assigns it back by casting to NotesPresenter.
 */
package center.call.app.vp.notes

import call.center.shared.mvp.notes.NotesPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NoteListFragment$$PresentersBinder` : PresenterBinder<NoteListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NoteListFragment>> {
        val list = mutableListOf<PresenterField<NoteListFragment>>()
        list.add(notesPresenterBinder())
        return list
    }
    inner class notesPresenterBinder : PresenterField<NoteListFragment>
        ("notesPresenter", PresenterType.LOCAL, null, NotesPresenter::class.java) {
        override fun bind(target: NoteListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of another type is passed.
            target.notesPresenter = presenter as NotesPresenter
        }

        override fun providePresenter(delegateTarget: NoteListFragment): MvpPresenter<*> {
            return delegateTarget.provideNotesPresenter()
        }
    }
}
