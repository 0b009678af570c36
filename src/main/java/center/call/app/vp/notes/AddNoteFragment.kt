/*
 * Screen for creating or editing a note that belongs to an owner, driven by an EditNotePresenter.
 * newInstance stores the owner id, the owner type's ordinal and the note id in the arguments.
 * provideNotesPresenter reads them back to build the presenter. The router is handed to the
 * presenter only between onStart and onStop, so it is null at other times. The view binding exists
 * only between onCreateView and onDestroyView. The presenter fills in the title, the owner name
 * and the note text through the AddNoteView methods.
 */
package center.call.app.vp.notes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import call.center.shared.ext.gone
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.mvp.notes.add_note.AddNoteRouter
import call.center.shared.mvp.notes.add_note.AddNoteView
import call.center.shared.mvp.notes.add_note.EditNotePresenter

import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentAddNoteBinding
import center.call.domain.model.Note
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class AddNoteFragment : BaseFragment(), AddNoteView {

    @InjectPresenter
    lateinit var notesPresenter: EditNotePresenter

    /**
     * Null outside onCreateView to onDestroyView; reading v then throws.
     */
    private var vv: FragmentAddNoteBinding? = null
    private val v: FragmentAddNoteBinding get() = vv!!

    /**
     * One router for the fragment's whole life; goBack calls onBackPressed on the host activity.
     */
    private val router = createRouter()

    private fun createRouter() = object : AddNoteRouter {
        override fun goBack() {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Called from onStop so the keyboard closes when the screen stops.
     */
    private fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun onBackClick(v: View) {
        notesPresenter.clickBack()
    }

    private fun onSaveClick(view: View) {
        // Sends the note field's current text to the presenter.
        notesPresenter.clickSave(v.etNote.text.toString())
    }

    /**
     * true means a new note: the delete button is removed and the title reads create. false only
     * sets the edit title and leaves the button as laid out.
     */
    override fun hideDeleteButton(hide: Boolean) {
        if (hide) {
            v.btnDeleteContainer.gone()
            v.title.setText(R.string.create_note)
        } else {
            v.title.setText(R.string.edit_note)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        vv = FragmentAddNoteBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept.
        vv = null
    }

    override fun onStart() {
        super.onStart()
        notesPresenter.router = router
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so navigation requests reach the activity only while it is started.
        notesPresenter.router = null
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.btnBack.setOnClickListener { onBackClick(it) }
        v.btnSave.setOnClickListener { onSaveClick(it) }
        v.btnDelete.setOnClickListener { notesPresenter.clickDelete() }

        StatisticsManager.getInstance().trackScreen(PageName.NoteDialog)

    }


    /**
     * Missing arguments give owner id -1, OwnerType.values()[0] and note id 0. With arguments, a
     * stored ordinal of 1 picks OwnerType.values()[1].
     */
    @ProvidePresenter
    internal fun provideNotesPresenter(): EditNotePresenter =
        EditNotePresenter(
            arguments?.getInt(ARG_OWNER_ID) ?: -1,
            //passed number is based on enum OwnerType.
            OwnerType.values()[arguments?.getInt(ARG_OWNER_TYPE) ?: 0],
            arguments?.getInt(ARG_NOTE_ID) ?: 0
        )

    override fun showContactName(name: String) {
        v.tvOwnerName.text = name
        v.tvOwnerName.visible()
    }

    override fun showLoadedNote(note: Note) {
        v.etNote.setText(note.text)
    }

    companion object {
        /**
         * The key string differs from the constant's name; newInstance and provideNotesPresenter
         * both use the constant, so they match.
         */
        const val ARG_OWNER_ID = "ARG_ACCOUNT_ID"

        const val ARG_OWNER_TYPE = "ARG_OWNER_TYPE"

        const val ARG_NOTE_ID = "ARG_NOTE_ID"

        /**
         * noteId defaults to -1. The owner type is stored by ordinal, so reordering OwnerType
         * changes which type a stored value selects.
         */
        @JvmStatic
        fun newInstance(
            ownerId: Int,
            ownerType: OwnerType,
            noteId: Int = -1
        ): AddNoteFragment {
            val fragment = AddNoteFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_OWNER_ID, ownerId)
            bundle.putInt(ARG_OWNER_TYPE, ownerType.ordinal)
            bundle.putInt(ARG_NOTE_ID, noteId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
