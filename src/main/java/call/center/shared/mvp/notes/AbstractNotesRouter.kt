/*
 * Gives every NotesRouter navigation call an empty body, so a subclass overrides only the
 * navigation targets it supports.
 */
package call.center.shared.mvp.notes

abstract class AbstractNotesRouter : NotesRouter {
    override fun navigateToNotes(ownerId: Int, ownerType: OwnerType) {

    }

    override fun navigateBack() {

    }

    override fun navigateToAddNote(ownerId: Int, ownerType: OwnerType) {

    }

    override fun navigateToEditNote(ownerId: Int, ownerType: OwnerType, noteId: Int) {

    }
}
