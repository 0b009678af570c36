/*
 * Tells Moxy how to create and inject the fragment's one presenter, a local ContactInfoPresenter.
 * Creation is delegated to the fragment's provider method, and the result is assigned back to its
 * contactInfoPresenter property.
 */
package center.call.app.vp.person_info.contact_info

import call.center.shared.mvp.contact_info.ContactInfoPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactInfoContainerFragment$$PresentersBinder` : PresenterBinder<ContactInfoContainerFragment>(){
    override fun getPresenterFields(): MutableList<PresenterField<ContactInfoContainerFragment>>? {
        return mutableListOf(contactInfoPresenterBinder())
    }

    /**
     * The field is registered under the property name "contactInfoPresenter", with the LOCAL type
     * and a null tag.
     */
    inner class contactInfoPresenterBinder : PresenterField<ContactInfoContainerFragment>(
        "contactInfoPresenter",
        PresenterType.LOCAL,
        null,
        ContactInfoPresenter::class.java
    ){
        override fun bind(contactInfoContainerFragment: ContactInfoContainerFragment, mvpPresenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the instance built by providePresenter for this
            // field.
            contactInfoContainerFragment.contactInfoPresenter = mvpPresenter as ContactInfoPresenter
        }

        override fun providePresenter(contactInfoContainerFragment: ContactInfoContainerFragment): MvpPresenter<*> {
            return contactInfoContainerFragment.provideContactInfoPresenter()
        }

    }

}
