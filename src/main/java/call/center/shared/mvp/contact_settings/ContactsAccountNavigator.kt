/*
 * Navigation callbacks that contact-settings screens call on their host.
 * CallHistorySectionFragment looks for an implementation on its parent fragment and then on its
 * activity, and uses back and hideSettingsDialog.
 */
package call.center.shared.mvp.contact_settings

import androidx.fragment.app.Fragment

interface ContactsAccountNavigator {
    fun openAccountSettings(accId: Int)
    fun createContactsAccount()
    fun createContact(contactId: Int)
    fun back()
    fun backFromContactDetailsAfterDelete()
    fun hideSettingsDialog()
    fun createContactWithAccount(contactId: Int, accId: Int)
    fun createContactWithNumber(number: String)
    fun showAvatarEditorForImageContact(imagePath: String, targetFragment: Fragment?)
    fun showChooseCrm()
    fun showIntegrations()
    fun showGeneralSection()
    fun showCallHistory()
}
