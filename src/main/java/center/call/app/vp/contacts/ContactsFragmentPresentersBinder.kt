/*
 * Tells the MVP library which ContactsFragment properties take presenters and how to fill them.
 * getPresenterFields returns one field descriptor per presenter, contacts first and backlog
 * second. Each descriptor builds a new presenter with its no-argument constructor and, in bind,
 * casts the presenter and stores it in the matching fragment property.
 */
package center.call.app.vp.contacts

import call.center.shared.mvp.backlog_calls.BacklogCallsPresenter
import call.center.shared.mvp.contacts.ContactsPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactsFragment$$PresentersBinder` : PresenterBinder<ContactsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ContactsFragment>> {
        val presenterFields = ArrayList<PresenterField<ContactsFragment>>()
        presenterFields.add(contactsPresenterBinder())
        presenterFields.add(backlogCallsPresenterBinder())
        return presenterFields
    }

    /**
     * The name passed to the constructor matches the fragment property. The tag argument is null
     * and LOCAL is the presenter type.
     */
    inner class contactsPresenterBinder :
        PresenterField<ContactsFragment>(
            "contactsPresenter",
            PresenterType.LOCAL,
            null,
            ContactsPresenter::class.java
        ) {
        override fun bind(
            contactsFragment: ContactsFragment,
            mvpPresenter: MvpPresenter<*>
        ) {
            // The cast throws if the supplied presenter is not a ContactsPresenter.
            contactsFragment.contactsPresenter = mvpPresenter as ContactsPresenter
        }

        override fun providePresenter(contactsFragment: ContactsFragment): MvpPresenter<*> {
            return ContactsPresenter()
        }

    }

    inner class backlogCallsPresenterBinder :
        PresenterField<ContactsFragment>(
            "backlogCallsPresenter",
            PresenterType.LOCAL,
            null,
            BacklogCallsPresenter::class.java
        ) {
        override fun bind(
            contactsFragment: ContactsFragment,
            mvpPresenter: MvpPresenter<*>
        ) {
            contactsFragment.backlogCallsPresenter = mvpPresenter as BacklogCallsPresenter
        }

        override fun providePresenter(contactsFragment: ContactsFragment): MvpPresenter<*> {
            // A fresh instance is created each time; it receives no arguments from the fragment.
            return BacklogCallsPresenter()
        }
    }
}
