/*
 * Tells the MVP library how to create the single presenter of CreateContactsAccountFragment and
 * inject it. getPresenterFields returns one entry named "presenter" of LOCAL type with no tag. The
 * library calls providePresenter to build a new CreateContactsAccountPresenter, then calls bind to
 * store it in the fragment's presenter property.
 */
package center.call.app.vp.contact_settings.create_account

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateContactsAccountFragment$$PresentersBinder` : PresenterBinder<CreateContactsAccountFragment>() {
    inner class presenterBinder : PresenterField<CreateContactsAccountFragment>("presenter", PresenterType.LOCAL, null, CreateContactsAccountPresenter::class.java) {
        override fun bind(fragment: CreateContactsAccountFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as CreateContactsAccountPresenter
        }

        override fun providePresenter(fragment: CreateContactsAccountFragment): MvpPresenter<*> {
            return CreateContactsAccountPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<CreateContactsAccountFragment>> {
        val list = mutableListOf<PresenterField<CreateContactsAccountFragment>>()
        list.add(presenterBinder())
        return list
    }
}
