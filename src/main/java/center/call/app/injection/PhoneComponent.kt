/*
 * Declares Dagger members-injection methods for the phone UI's fragments, presenters, dialogs,
 * views and main activity, on top of the shared component's own methods. Each method takes one
 * concrete target type. Dagger fills that object's @Inject fields and methods when a generated
 * component implementing this interface, such as AppComponent, is called.
 */
package center.call.app.injection

import call.center.shared.di.SharedComponent

import center.call.app.view.ActiveContactElementSmall
import center.call.app.vp.call_area.CallAreaFragment
import center.call.app.vp.call_area.CallAreaPresenter
import center.call.app.vp.call_area.account.AccountFragment
import center.call.app.vp.call_area.in_call.InCallFragment
import center.call.app.vp.contact_settings.CrmSectionFragment
import center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter
import center.call.app.vp.contact_settings.create_account.CreateContactsAccountPresenter
import center.call.app.vp.contacts.ContactsFragment
import center.call.app.vp.main.MainActivity
import center.call.app.vp.main.action_buttons.ActionButtonsFragment
import center.call.app.vp.main.dialpad.DialpadFragment
import center.call.app.vp.main.dialpad.DialpadPresenter
import center.call.app.vp.person_info.BasePersonInfoContainerFragment
import center.call.app.vp.person_info.account_info.AccountInfoContainerFragment
import center.call.app.vp.person_info.account_info.widgets.notes.NotesWidgetPresenter
import center.call.app.vp.person_info.account_info.widgets.recents.RecentsWidgetPresenter
import center.call.app.vp.person_info.account_info.widgets.settings_details.SettingsDetailsWidgetPresenter
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactDetailsPresenter
import center.call.app.vp.person_info.contact_info.widgets.details_widget.ContactsDetailWidgetFragment
import center.call.app.vp.recent_context_dialog.RecentContextBottomDialog
import center.call.app.vp.recents.RecentsListFragment
import center.call.app.vp.setting.ContactDetailsFragment

import javax.inject.Singleton

@Singleton
interface PhoneComponent : SharedComponent {

    /**
     * A target's injected fields stay unset until its matching method is called, so any use of
     * them must come after that call.
     */
    fun inject(activeContactElementSmall: ActiveContactElementSmall)

    fun inject(callAreaFragment: CallAreaFragment)
    fun inject(callAreaPresenter: CallAreaPresenter)

    fun inject(accountFragment: AccountFragment)

    fun inject(inCallFragment: InCallFragment)

    fun inject(crmSectionFragment: CrmSectionFragment)

    fun inject(contactsAccountSettingsPresenter: ContactsAccountSettingsPresenter)
    fun inject(createContactsAccountPresenter: CreateContactsAccountPresenter)

    fun inject(contactsFragment: ContactsFragment)

    fun inject(mainActivity: MainActivity)

    fun inject(actionButtonsFragment: ActionButtonsFragment)
    fun inject(dialpad: DialpadFragment)
    fun inject(dialpadPresenter: DialpadPresenter)

    /**
     * Dagger picks the overload by the argument's static type and injects only that type's
     * members. Subclasses such as AccountInfoContainerFragment therefore need their own method for
     * their fields to be filled.
     */
    fun inject(basePersonInfoContainerFragment: BasePersonInfoContainerFragment)

    fun inject(accountInfoContainerFragment: AccountInfoContainerFragment)
    fun inject(notesWidgetPresenter: NotesWidgetPresenter)
    fun inject(recentsWidgetPresenter: RecentsWidgetPresenter)
    fun inject(settingsDetailsWidgetPresenter: SettingsDetailsWidgetPresenter)

    fun inject(contactsDetailsPresenter: ContactDetailsPresenter)
    fun inject(contactsDetailWidgetFragment: ContactsDetailWidgetFragment)

    fun inject(recentContextBottomDialog: RecentContextBottomDialog)

    fun inject(recentsListFragment: RecentsListFragment)

    /**
     * The overload is chosen by the ContactDetailsFragment type alone, whatever the parameter is
     * named.
     */
    fun inject(contactsDetailsFragment: ContactDetailsFragment)
}
