/*
 * Shows a notes summary for one owner, given by an id and an OwnerType read from the fragment
 * arguments. Moxy creates the presenter through providePresenter using those same arguments. The
 * presenter then calls either showEmptyState or showNotes. Both methods set click handlers that
 * push note screens onto MainActivity for the same owner, so this fragment must be hosted in
 * MainActivity.
 */
package center.call.app.vp.person_info.account_info.widgets.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import call.center.shared.ext.gone
import call.center.shared.ext.invisible
import call.center.shared.ext.visible
import call.center.shared.mvp.base.BaseFragment
import call.center.shared.mvp.notes.OwnerType
import call.center.shared.ui.ScreenState

import center.call.app.phone.R
import center.call.app.phone.databinding.ViewNotesBinding
import center.call.app.vp.main.MainActivity
import center.call.domain.model.Note

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class NotesWidgetFragment : BaseFragment(), NotesWidgetView {

    @InjectPresenter
    lateinit var notesWidgetPresenter: NotesWidgetPresenter

    private var vv: ViewNotesBinding? = null
    /**
     * The binding exists only from onCreateView until onDestroyView, so v throws if used outside
     * that span.
     */
    private val v get() = vv!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vv = ViewNotesBinding.inflate(inflater, container, false)
        return v.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vv = null
    }

    /**
     * If arguments are missing, the owner id becomes -1.
     */
    private fun extractOwnerId() = arguments?.getInt(OWNER_ID) ?: -1

    /**
     * A missing type defaults to Account. valueOf throws if the stored name matches no OwnerType
     * constant.
     */
    private fun extractOwnerType() =
        arguments?.getString(OWNER_TYPE)?.let {
            OwnerType.valueOf(it)
        } ?: OwnerType.Account

    @ProvidePresenter
    fun providePresenter(): NotesWidgetPresenter {
        return NotesWidgetPresenter(extractOwnerId(), extractOwnerType())
    }

    override fun showEmptyState() {
        visible(v.containerAddNote)
        gone(v.containerNotes)
        invisible(v.tvActiveNotes)
        invisible(v.tvAllNotes)
        // In the empty state, tapping the add area opens AddNote. Tapping anywhere else on the
        // widget opens the note list.
        v.containerAddNote.setOnClickListener {
            (activity as MainActivity).pushState(
                ScreenState.AddNote(
                    extractOwnerId(),
                    extractOwnerType()
                )
            )
        }
        view?.setOnClickListener {
            (activity as MainActivity).pushState(
                ScreenState.NoteList(
                    extractOwnerId(),
                    extractOwnerType()
                )
            )
        }
    }

    override fun showNotes(note: Note, activeCount: Int, totalCount: Int) {
        gone(v.containerAddNote)
        visible(v.containerNotes)
        visible(v.tvActiveNotes)
        visible(v.tvAllNotes)
        visible(v.ivOpenNotes)
        view?.setOnClickListener {
            (activity as MainActivity).pushState(
                ScreenState.NoteList(
                    extractOwnerId(),
                    extractOwnerType()
                )
            )
        }
        // The plural form is picked by the count. For example, activeCount 1 selects the singular
        // string, and 3 selects the plural one.
        v.tvActiveNotes.text =
            resources.getQuantityString(R.plurals.label_active_note_count, activeCount, activeCount)
        v.tvAllNotes.text =
            resources.getQuantityString(R.plurals.label_note_count, totalCount, totalCount)
        // Only the text of the note passed in is shown. The presenter passes the last note in its
        // list.
        v.tvLastNote.text = note.text
    }

    companion object {

        const val TAG = "NotesWidgetFragment"
        private const val OWNER_ID = "OWNER_ID"
        private const val OWNER_TYPE = "OWNER_TYPE"

        fun getInstance(ownerId: Int, ownerType: OwnerType): NotesWidgetFragment {
            return NotesWidgetFragment().apply {
                arguments = Bundle().apply {
                    putInt(OWNER_ID, ownerId)
                    // The type is stored as its enum name so extractOwnerType can turn it back
                    // with valueOf.
                    putString(OWNER_TYPE, ownerType.name)
                }
            }
        }

    }

}
