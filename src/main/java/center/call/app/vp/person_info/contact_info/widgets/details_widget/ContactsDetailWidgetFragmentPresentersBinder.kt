/*
 * Registers the fragment's single presenter field with Moxy: the field named presenter, typed
 * ContactDetailsPresenter, with LOCAL type and no tag. Moxy calls providePresenter to create the
 * instance and bind to assign it to the fragment's lateinit field. That field can therefore be
 * read only after binding.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ContactsDetailWidgetFragment$$PresentersBinder` : PresenterBinder<ContactsDetailWidgetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ContactsDetailWidgetFragment>> {
        val presenterField = ArrayList<PresenterField<ContactsDetailWidgetFragment>>()
        presenterField.add(presenterBinder())
        return presenterField
    }

    open inner class presenterBinder : PresenterField<ContactsDetailWidgetFragment>("presenter", PresenterType.LOCAL, null, ContactDetailsPresenter::class.java) {
        override fun bind(target: ContactsDetailWidgetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ContactDetailsPresenter
        }

        override fun providePresenter(delegated: ContactsDetailWidgetFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
