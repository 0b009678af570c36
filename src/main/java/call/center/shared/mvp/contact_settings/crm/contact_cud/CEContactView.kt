/*
 * Declares the calls a presenter makes on this view. Methods without an annotation fall back to
 * the default strategy, which the view state implements as AddToEndStrategy. showPick and
 * showDeleteDialog use SkipStrategy, so they are never replayed to a view that attaches later.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud

import center.call.contacts.behaviour.IContactsAccount
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CEContactView : MvpView {
	fun showContact(contact: Contact)
	fun showNoPermissionDialog()
	fun updatePhoneNumbers(numbers: MutableList<PhoneNumber>)
	@StateStrategyType(SkipStrategy::class)
	fun showPick(isDeleteOptionPresent: Boolean)
	@StateStrategyType(SkipStrategy::class)
	fun showDeleteDialog()
	fun showAllcontactsAcconts(list: List<IContactsAccount>, selected: Int)
	fun showAvatar(uri: String?)

	fun lockUI()
	fun unlockUI()

	fun showEmptyPhoneNumbersDialog()
}
