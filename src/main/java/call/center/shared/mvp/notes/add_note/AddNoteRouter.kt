/*
 * Navigation callback the note editor uses to leave the screen.
 */
package call.center.shared.mvp.notes.add_note

interface AddNoteRouter {
    fun goBack()
}
