/*
 * Lists the screens the shared UI can show as one sealed hierarchy, so a when over ScreenState can
 * cover every case. Screens with no input are singleton objects, and the rest are classes carrying
 * the ids or values they open with.
 */
package call.center.shared.ui

import androidx.fragment.app.Fragment
import call.center.shared.mvp.notes.OwnerType

sealed class ScreenState {
    object CallArea : ScreenState()
    /**
     * The number defaults to empty when the dialpad opens without one.
     */
    class Dialpad(val number: String = "") : ScreenState()
    class AccountInfo(val accountId: Int) : ScreenState()
    class ContactInfo(val contactId: Int) : ScreenState()
    class AddNote(val ownerId: Int, val ownerType: OwnerType) : ScreenState()
    class NoteList(val ownerId: Int, val ownerType: OwnerType) : ScreenState()
    class EditNote(val ownerId: Int, val ownerType: OwnerType, val noteId: Int) : ScreenState()
    /**
     * missedFilter defaults to false, so callers pass true only when they want the filter on.
     */
    class RecentsList(
        val ownerId: Int,
        val ownerType: OwnerType,
        val missedFilter: Boolean = false
    ): ScreenState()
    class AccountSettingsAndDetails(val ownerId: Int, val ownerType: OwnerType) : ScreenState()
    /**
     * Keeps a Fragment reference, which may be null, alongside the image URI.
     */
    class AvatarEditor(val imageUri: String, val targetFragment: Fragment?) : ScreenState()
    object About : ScreenState()
    object SettingsMenu : ScreenState()
    object CrmSection : ScreenState()
    object GeneralSection : ScreenState()
    object CallHistory : ScreenState()
    class CreateContact(val contactId: Int) : ScreenState()
    class CreateContactForContactsAccount(val contactId: Int, val accountId: Int) : ScreenState()
    class OpenContactsAccountSetings(val accountId: Int) : ScreenState()
    class CreateContactForNumber(val number: String) : ScreenState()
    object CreateContactsAccount : ScreenState()
    object Integrations : ScreenState()
}
