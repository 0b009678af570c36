/*
 * Declares to Moxy the single presenter field of ContactDetailsFragment. The binder returns one
 * PresenterField that creates the presenter through the fragment's providePresenter method. It
 * then assigns the resulting ContactInfoPresenter to the fragment's contactPresenter property.
 */
package center.call.app.vp.setting

import call.center.shared.mvp.contact_info.ContactInfoPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code from Moxy.
class `ContactDetailsFragment$$PresentersBinder` : PresenterBinder<ContactDetailsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ContactDetailsFragment>> {
        val presenters = mutableListOf<PresenterField<in ContactDetailsFragment>>()
        presenters.add(this.contactPresenterBinder())
        return presenters
    }

    /**
     * The field is tagged "contactPresenter" and uses the LOCAL presenter type with a null tag. It
     * builds ContactInfoPresenter instances.
     */
    inner class contactPresenterBinder() : PresenterField<ContactDetailsFragment>("contactPresenter", PresenterType.LOCAL, null, ContactInfoPresenter::class.java) {
        override fun bind(target: ContactDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the same presenter that providePresenter created.
            target.contactPresenter = presenter as ContactInfoPresenter
        }

        override fun providePresenter(`object`: ContactDetailsFragment): MvpPresenter<*> {
            return `object`.providePresenter()
        }
    }
}
