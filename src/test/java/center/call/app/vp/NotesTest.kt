/*
 * Each test saves the own account before starting the program, then opens the account info from
 * the user photo. write() goes from the notes widget's add area to the editor, sets the text and
 * presses save. One test finds the saved note's text in the notes list, and the other checks that
 * an empty note leaves the editor open and adds no row.
 */
package center.call.app.vp

import android.widget.EditText
import center.call.app.CallCenterApp
import center.call.app.HostRunner
import center.call.app.phone.R
import center.call.app.vp.notes.AddNoteFragment
import center.call.app.vp.notes.NoteListFragment
import center.call.app.vp.person_info.account_info.AccountInfoWidgetsFragment
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetFragment
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Notes of the own account: the editor opened from the notes widget, and the notes list. */
@RunWith(HostRunner::class)
@Config(application = CallCenterApp::class)
class NotesTest {

    /**
     * saveAccount has to run before PhoneScreens starts the program so that the account is there
     * to show, and let throws away its Unit result.
     */
    private val s = PhoneScreens.saveAccount().let { PhoneScreens() }.apply { click(view(R.id.ivUserPhoto)) }

    private fun write(text: String) {
        s.click(s.view(R.id.containerAddNote, s.shown<NotesWidgetFragment>().requireView()))
        val editor = s.shown<AddNoteFragment>().requireView()
        s.view<EditText>(R.id.etNote, editor).setText(text)
        s.click(s.view(R.id.btnSave, editor))
    }

    @Test
    fun aNoteSavedInTheEditorIsListed() {
        write("Call back after lunch")
        // shown() throws unless exactly one such fragment is visible, so this asserts that saving
        // went back to the widgets.
        s.shown<AccountInfoWidgetsFragment>()

        s.click(s.shown<NotesWidgetFragment>().requireView())
        assertTrue(s.texts(s.shown<NoteListFragment>().requireView()).contains("Call back after lunch"))
    }

    @Test
    fun anEmptyNoteIsNotSavedAndTheEditorStaysOpen() {
        write("")
        s.shown<AddNoteFragment>()
        s.activity.onBackPressed(); s.settle()

        s.click(s.shown<NotesWidgetFragment>().requireView())
        // With no note text view anywhere in the list, no note row was saved.
        assertNull(s.view<View>(R.id.rvNotes).findViewById(R.id.tvNoteText))
    }
}
