/*
 * Navigation targets for the notes presenter; all but navigateBack take the owner's id and type.
 */
package call.center.shared.mvp.notes

interface NotesRouter {

    fun navigateToNotes(ownerId: Int, ownerType: OwnerType)

    fun navigateBack()

    fun navigateToAddNote(ownerId: Int, ownerType: OwnerType)

    fun navigateToEditNote(ownerId: Int, ownerType: OwnerType, noteId: Int)
}
