/*
 * Drives the notes of the tablet contact info through the UI on the Robolectric main looper. A
 * saved contact is opened from the all-contacts list, and a note is created through the create
 * dialog and read back from the notes list. It is then edited and marked through the edit dialog,
 * and finally checked in the notes database. Every step waits through the host's await, because
 * the lists and dialogs fill from background work rather than at once.
 */
package center.call.app.ui

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.tablet.R
import center.call.app.ui.fragment.contactinfo.ContactInfoFragment
import center.call.app.ui.fragment.note.CreateNoteDialog
import center.call.app.ui.fragment.note.EditNoteDialog
import center.call.app.ui.fragment.note.NotesFragment
import center.call.app.ui.fragment.note.NotesListFragment
import center.call.dbv2.manager.notes.DBNotesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The note dialogs of the tablet contact info: a note is written, shown in the list, edited and archived. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class, qualifiers = TABLET_LAND)
class NoteDialogsTest {
    private val host = TabletHost()

    @Test
    fun aNoteIsSavedThenEditedAndArchived() = with(host) {
        saveConfiguration()
        val main = start()
        val ann = saveContact("Ann Lee", "5550101")
        click(main.findViewById(R.id.btnAll))
        val contacts = main.findViewById<RecyclerView>(R.id.rvContacts)!!
        // Position 0 is taken to be the contact saved just above; the row only exists once the
        // list has bound it, hence the wait.
        click(await { contacts.findViewHolderForAdapterPosition(0)?.itemView })
        val info = awaitCallArea<ContactInfoFragment>()
        val notes = await { find<NotesFragment>(info.childFragmentManager) }

        // empty text is not saved: the dialog stays
        click(notes.requireView().findViewById(R.id.btn_add_note))
        val create = awaitDialog<CreateNoteDialog>()
        val createView = create.dialog!!.window!!.decorView
        click(createView.findViewById(R.id.btnSave))
        // Save with an empty text field must leave the dialog added; that is the whole check for
        // refusing empty notes.
        assertTrue(create.isAdded)
        createView.findViewById<EditText>(R.id.etNoteText)!!.setText("Call back on Monday")
        click(createView.findViewById(R.id.btnSave))
        // await only stops on a non-null value, so Unit stands for the dialog being gone and null
        // keeps polling.
        await { if (find<CreateNoteDialog>(main.supportFragmentManager) == null) Unit else null }

        val list = await { find<NotesListFragment>(info.childFragmentManager) }.requireView().findViewById<RecyclerView>(R.id.notes_list)!!
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals("Call back on Monday", row.findViewById<TextView>(R.id.note_text)!!.text.toString())

        // the edit dialog loads the note; the new text and the archive box are kept
        click(row)
        val edit = awaitDialog<EditNoteDialog>()
        // The edit dialog fills its field after loading the note, so the field is polled until it
        // is non-empty instead of being read at once.
        val text = await { edit.requireView().findViewById<EditText>(R.id.etNoteText)!!.takeIf { it.text.isNotEmpty() } }
        assertEquals("Call back on Monday", text.text.toString())
        text.setText("Called back")
        edit.requireView().findViewById<CheckBox>(R.id.cbNote)!!.isChecked = true
        click(edit.requireView().findViewById(R.id.btnSave))

        // singleOrNull gives null for zero or several notes, so this waits until exactly one note
        // of the contact carries the new text.
        val saved = await { DBNotesManager().getNotesForContact(ann).blockingFirst().singleOrNull()?.takeIf { it.text == "Called back" } }
        assertTrue(saved.isCompleted)
        await { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.note_text)?.takeIf { it.text.toString() == "Called back" } }
        // The block's last value becomes the test method's return, so it must be Unit for JUnit to
        // run it.
        Unit
    }
}
