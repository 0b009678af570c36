/*
 * The two calls the presenter makes on the contact details cell.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import center.call.domain.model.Contact

import com.arellomobile.mvp.MvpView

interface ContactDetailsView : MvpView {
    fun showContact(contact: Contact)

    fun loadSipLineSetting()
}
