/*
 * Declares the commands a contacts account settings screen accepts: starting and stopping contact
 * import, closing, and showing an account.
 */
package center.call.app.vp.contact_settings.account_settings

import center.call.contacts.behaviour.IContactsAccount

import com.arellomobile.mvp.MvpView

interface ContactsAccountSettingsView : MvpView {

    fun startImportContacts()
    fun stopImportContacts()

    fun close()

    fun showAccount(acc: IContactsAccount?)
}
