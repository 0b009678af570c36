/*
 * Creates and binds note rows: each holder sends clicks on the text, archive and delete views into
 * the cell's one shared relay, tagged with the clicked view's id. Colors are resolved once per
 * holder, and bind stores the note and restyles the row by its completion state.
 */
package center.call.app.ui.adapters.note_list.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import call.center.shared.mvp.notes.NotesPresenter.NoteClickEvent

import center.call.app.phone.R
import center.call.app.phone.databinding.ItemViewNoteBinding
import center.call.app.ui.adapters.Cell
import center.call.domain.model.Note

import com.daimajia.swipe.SwipeLayout
import com.jakewharton.rxrelay2.PublishRelay

import kotlin.jvm.JvmField

class NoteCell : Cell{
    /**
     * Shared by all holders; a PublishRelay never terminates and delivers only to subscribers
     * present at the moment of emission.
     */
    val clickEvents: PublishRelay<NoteClickEvent> = PublishRelay.create()
    override fun type(): Int {
        return R.layout.item_view_note
    }

    override fun isTypeOf(item: Any): Boolean {
        return item is Note
    }

    override fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemViewNoteBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return NoteVH(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: RecyclerView.ViewHolder, item: Any?) {
        (holder as NoteVH).bind(item as Note)
    }

    inner class NoteVH(val v: ItemViewNoteBinding) : RecyclerView.ViewHolder(v.root) {

        @JvmField
        var colorWhite: Int = 0
        @JvmField
        var colorGray: Int = 0

        private var note: Note? = null

        init {
            val context = itemView.context
            v.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
            // One handler serves all three views; the clicked view's id tells the receiver which
            // action was meant.
            arrayOf(v.tvNoteText, v.btnArchive, v.btnDelete).forEach { it.setOnClickListener { click(it) } }
            colorWhite = ContextCompat.getColor(context, android.R.color.white)
            colorGray = ContextCompat.getColor(context, R.color.authorise_label_text_color)
        }

        private fun click(v: View) {
            // Before the first bind, note is still null, so the event would carry a null note.
            clickEvents.accept(NoteClickEvent(note, v.id))
        }

        fun bind(note: Note) {
            this.note = note
            v.tvNoteText.text = note.text
            // Completed notes get gray text, a dark background and the unarchive icon; both
            // branches set all three, so a recycled holder keeps no old styling.
            if (note.isCompleted) {
                v.tvNoteText.setTextColor(colorGray)
                v.tvNoteText.setBackgroundResource(R.drawable.bg_rounded_rect_dark)
                v.btnArchive.setImageResource(R.drawable.unarchive_icon)
            } else {
                v.tvNoteText.setTextColor(colorWhite)
                v.tvNoteText.setBackgroundResource(R.drawable.bg_rounded_rect_light)
                v.btnArchive.setImageResource(R.drawable.archive_icon)
            }
        }
    }
}
