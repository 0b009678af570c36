/*
 * Declares what the contact-info screen displays: a contact with its editable flag, and a record
 * dialog that is never replayed.
 */
package call.center.shared.mvp.contact_info

import center.call.domain.model.Call
import center.call.domain.model.Contact

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ContactInfoView : MvpView {
    fun showContact(contact: Contact, isEditable: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showRecordDialog(call: Call)
}
