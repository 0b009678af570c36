/*
 * Shows the notes of one owner, identified by an id and an OwnerType passed as fragment arguments,
 * and forwards user actions to a NotesPresenter. The presenter is built from those arguments and
 * sends note lists back through showNotes. While the fragment is started, it gives the presenter a
 * router that navigates through the hosting MainActivity, and it listens to adapter click events.
 * Both are dropped in onStop.
 */
package center.call.app.vp.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.AbstractNotesRouter
import call.center.shared.mvp.notes.NotesPresenter
import call.center.shared.mvp.notes.NotesView
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState
import center.call.app.phone.R
import center.call.app.phone.databinding.FragmentNoteListBinding
import center.call.app.ui.adapters.note_list.NoteItemDecoration
import center.call.app.ui.adapters.note_list.NoteListAdapter
import center.call.app.vp.main.MainActivity
import center.call.domain.model.Note
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.disposables.CompositeDisposable

class NoteListFragment : BaseFragment(), NotesView {

    companion object {
        const val ARG_OWNER_ID = "ARG_ACCOUNT_ID"
        const val ARG_OWNER_TYPE = "ARG_OWNER_TYPE"

        /**
         * The owner type is stored as its enum ordinal, so reordering the OwnerType constants
         * changes which type an existing argument bundle decodes to.
         */
        @JvmStatic
        fun newInstance(ownerId: Int, ownerType: OwnerType): NoteListFragment {
            return NoteListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_OWNER_ID, ownerId)
                    putInt(ARG_OWNER_TYPE, ownerType.ordinal)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var notesPresenter: NotesPresenter

    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val v: FragmentNoteListBinding
        get() = vv!!

    private var vv: FragmentNoteListBinding? = null

    /**
     * Navigation callbacks, handed to the presenter only while the fragment is started; add and
     * edit push a ScreenState on the host activity, which must be a MainActivity or the cast
     * throws.
     */
    private val router = object : AbstractNotesRouter() {
        override fun navigateBack() = requireActivity().onBackPressed()

        override fun navigateToAddNote(ownerId: Int, ownerType: OwnerType) {
            (activity as MainActivity).pushState(ScreenState.AddNote(ownerId, ownerType))
        }

        override fun navigateToEditNote(ownerId: Int, ownerType: OwnerType, noteId: Int) {
            (activity as MainActivity).pushState(ScreenState.EditNote(ownerId, ownerType, noteId))
        }
    }

    private val noteListAdapter = NoteListAdapter()

    private val adapterSubscriptions = CompositeDisposable()

    private fun clickBack(v: View) {
        notesPresenter.clickBack()
    }

    private fun clickNewNote(v: View) {
        notesPresenter.clickAddNote()
    }

    /**
     * Each adapter event carries a note and the id of the clicked view; ids other than the three
     * below are ignored, and stream errors go to RxErrorHandler.
     */
    private fun subscribeToAdapterEvents() {
        adapterSubscriptions.add(
            noteListAdapter.notesClickEvents()
                .subscribe(
                    { (note, viewId) ->
                        when (viewId) {
                            R.id.tvNoteText -> notesPresenter.clickNote(note)
                            R.id.btnArchive -> notesPresenter.clickArchiveNote(note)
                            R.id.btnDelete -> notesPresenter.clickDeleteNote(note)
                        }
                    },
                    { RxErrorHandler.handleOnError(it) }
                )
        )
    }

    /**
     * Falls back to -1 only when no arguments bundle is set; a bundle without the key yields 0
     * from getInt.
     */
    fun extractOwnerId() = arguments?.getInt(ARG_OWNER_ID) ?: -1

    /**
     * Decodes the ordinal stored by newInstance, e.g. a stored 1 maps to OwnerType.values()[1];
     * with no arguments the first constant is used.
     */
    fun extractOwnerType() = OwnerType.values()[arguments?.getInt(ARG_OWNER_TYPE) ?: 0]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = FragmentNoteListBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which lives on as a fragment field, from the RecyclerView before
        // the binding is released.
        v.rvNotes.adapter = null
        super.onDestroyView()
        vv = null
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again on every start because onStop clears the composite; clear leaves it
        // usable for new subscriptions.
        subscribeToAdapterEvents()
        notesPresenter.router = router
    }

    override fun onStop() {
        super.onStop()
        adapterSubscriptions.clear()
        notesPresenter.router = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        v.rvNotes.adapter = noteListAdapter
        v.rvNotes.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )

        v.rvNotes.addItemDecoration(
            NoteItemDecoration(
                resources.getDimensionPixelOffset(
                    R.dimen.note_list_element_vertical_padding
                )
            )
        )

        v.btnBack.setOnClickListener { clickBack(it) }
        v.btnNewNote.setOnClickListener { clickNewNote(it) }
    }

    /**
     * Called by the generated presenter binder, so the arguments must already be set when the
     * presenter is first created.
     */
    @ProvidePresenter
    internal fun provideNotesPresenter() = NotesPresenter(extractOwnerId(), extractOwnerType())

    override fun showNotes(noteList: List<Note>) {
        noteListAdapter.updateNoteList(
            noteList,
            resources.getString(R.string.notes)
        )

        // The empty-state label is shown only when the list has no notes.
        if (noteList.isNotEmpty()) {
            v.tvNoNotes.visibility = View.GONE
        } else {
            v.tvNoNotes.visibility = View.VISIBLE
        }
    }
}
