/*
 * Tells the MVP framework about AddNoteFragment's presenter field and how to fill it.
 * getPresenterFields returns one entry, for notesPresenter. The framework gets the instance from
 * provideNotesPresenter and hands it back through bind.
 */
package center.call.app.vp.notes

import call.center.shared.mvp.notes.add_note.EditNotePresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `AddNoteFragment$$PresentersBinder` : PresenterBinder<AddNoteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AddNoteFragment>> {
        val presenters = ArrayList<PresenterField<AddNoteFragment>>()
        presenters.add(notesPresenterBinder())
        return presenters
    }

    inner class notesPresenterBinder :
        PresenterField<AddNoteFragment>("notesPresenter", PresenterType.LOCAL, null, EditNotePresenter::class.java) {

        override fun bind(fragment: AddNoteFragment, presenter: MvpPresenter<*>) {
           // The cast holds because providePresenter returns only EditNotePresenter.
           fragment.notesPresenter = presenter as EditNotePresenter
        }

        override fun providePresenter(fragment: AddNoteFragment): MvpPresenter<*> {
            return fragment.provideNotesPresenter()
        }
    }
}
