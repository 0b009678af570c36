/*
 * Tells the MVP library how to create the fragment's presenter and attach it. The library sees one
 * field named presenter, of LOCAL type and with no tag. providePresenter builds a fresh
 * ContactsAccountSettingsPresenter each time, and bind assigns it into the fragment's lateinit
 * field.
 */
package center.call.app.vp.contact_settings.account_settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactsAccountSettingsFragment$$PresentersBinder` : PresenterBinder<ContactsAccountSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ContactsAccountSettingsFragment>> {
        val presenters = ArrayList<PresenterField<ContactsAccountSettingsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder constructor() : PresenterField<ContactsAccountSettingsFragment>("presenter", PresenterType.LOCAL, null, ContactsAccountSettingsPresenter::class.java) {
        override fun bind(target: ContactsAccountSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter creates only this presenter type.
            target.presenter = presenter as ContactsAccountSettingsPresenter
        }

        override fun providePresenter(target: ContactsAccountSettingsFragment): MvpPresenter<*> {
            return ContactsAccountSettingsPresenter()
        }
    }
}
