package center.call.app.ui.fragment.contacts

import call.center.shared.mvp.active_calls.ActiveCallsPresenter
import call.center.shared.mvp.contacts.ContactsPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Tells Moxy how to create the tablet contacts fragment's two presenters and assign them to its
 * fields by name.
 */
class `ContactsFragment$$PresentersBinder` : PresenterBinder<ContactsFragment>() {

    /**
     * Returns one entry per presenter field: contacts first, then active calls.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ContactsFragment>> {
        val presenterFields = ArrayList<PresenterField<ContactsFragment>>()
        presenterFields.add(contactsPresenterBinder())
        presenterFields.add(activeCallsPresenterBinder())
        return presenterFields
    }

    /**
     * WEAK: the presenter is kept only while a view holds it.
     */
    inner class contactsPresenterBinder :
        PresenterField<ContactsFragment>(
            "contactsPresenter",
            PresenterType.WEAK,
            null,
            ContactsPresenter::class.java
        ) {
        override fun bind(
            contactsFragment: ContactsFragment,
            mvpPresenter: MvpPresenter<*>
        ) {
            contactsFragment.contactsPresenter = mvpPresenter as ContactsPresenter
        }

        override fun providePresenter(contactsFragment: ContactsFragment): MvpPresenter<*> {
            return ContactsPresenter()
        }
    }

    inner class activeCallsPresenterBinder :
        PresenterField<ContactsFragment>(
            "activeCallsPresenter",
            PresenterType.LOCAL,
            null,
            ActiveCallsPresenter::class.java
        ) {
        override fun bind(
            contactsFragment: ContactsFragment,
            mvpPresenter: MvpPresenter<*>
        ) {
            contactsFragment.activeCallsPresenter = mvpPresenter as ActiveCallsPresenter
        }

        override fun providePresenter(contactsFragment: ContactsFragment): MvpPresenter<*> {
            return ActiveCallsPresenter()
        }
    }
}
