/*
 * Moxy view state for CEContactView: each interface call is wrapped in a command object, which is
 * first offered to mViewCommands.beforeApply so that its strategy can record it. The call is then
 * forwarded to every attached view in mViews, and finally afterApply is invoked. When no view is
 * attached, the method returns after beforeApply. Commands kept by AddToEndStrategy are later
 * replayed through apply() on a view that attaches. SkipStrategy commands are not queued, so they
 * are lost when no view is attached.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud

import center.call.contacts.behaviour.IContactsAccount
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

open class `CEContactView$$State` : MvpViewState<CEContactView>(), CEContactView {
	inner class ShowEmptyPhoneNumbersDialogCommand :
		ViewCommand<CEContactView>("showEmptyPhoneNumbersDialog", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showEmptyPhoneNumbersDialog()
		}
	}

	override fun showEmptyPhoneNumbersDialog() {
		val command = ShowEmptyPhoneNumbersDialogCommand()
		mViewCommands.beforeApply(command)
		// An early return skips both the forwarding and afterApply; only what beforeApply recorded
		// survives for replay.
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showEmptyPhoneNumbersDialog()
		mViewCommands.afterApply(command)
	}
	inner class ShowNoPermissionDialogCommand :
		ViewCommand<CEContactView>("showNoPermissionDialog", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showNoPermissionDialog()
		}
	}
	override fun showNoPermissionDialog() {
		val command = ShowNoPermissionDialogCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showNoPermissionDialog()
		mViewCommands.afterApply(command)
	}
	inner class UnlockUICommand :
		ViewCommand<CEContactView>("unlockUI", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.unlockUI()
		}
	}
	override fun unlockUI() {
		val command = UnlockUICommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.unlockUI()
		mViewCommands.afterApply(command)
	}
	/**
	 * With AddToEndStrategy, every lock and unlock is queued, so a reattached view replays them in
	 * call order and ends in the latest state.
	 */
	inner class LockUICommand : ViewCommand<CEContactView>("lockUI", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.lockUI()
		}
	}
	override fun lockUI() {
		val command = LockUICommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.lockUI()
		mViewCommands.afterApply(command)
	}

	/**
	 * Under SkipStrategy, a pick request reaches only the views attached at the time of the call
	 * and is never replayed.
	 */
	inner class ShowPickCommand(@JvmField val isDeleteOptionPresent: Boolean) :
		ViewCommand<CEContactView>("showPick", SkipStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showPick(isDeleteOptionPresent)
		}
	}
	override fun showPick(isDeleteOptionPresent: Boolean) {
		val command = ShowPickCommand(isDeleteOptionPresent)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showPick(isDeleteOptionPresent)
		mViewCommands.afterApply(command)
	}

	/**
	 * Like showPick, this is skipped rather than queued, so a view that attaches later does not
	 * reopen the delete dialog.
	 */
	inner class ShowDeleteDialogCommand :
		ViewCommand<CEContactView>("showDeleteDialog", SkipStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showDeleteDialog()
		}
	}

	override fun showDeleteDialog() {
		val command = ShowDeleteDialogCommand()
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showDeleteDialog()
		mViewCommands.afterApply(command)
	}

	/**
	 * Holds the caller's list itself rather than a copy, so changes made to it afterwards are what
	 * a replay shows.
	 */
	inner class UpdatePhoneNumbersCommand(@JvmField val numbers: MutableList<PhoneNumber>) :
		ViewCommand<CEContactView>("updatePhoneNumbers", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.updatePhoneNumbers(numbers)
		}
	}

	override fun updatePhoneNumbers(numbers: MutableList<PhoneNumber>) {
		val command = UpdatePhoneNumbersCommand(numbers)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.updatePhoneNumbers(numbers)
		mViewCommands.afterApply(command)
	}

	/**
	 * Both the list and the selected value are stored and replayed exactly as given.
	 */
	inner class ShowAllcontactsAccontsCommand(@JvmField val list: List<IContactsAccount>, @JvmField val selected: Int) :
		ViewCommand<CEContactView>("showAllcontactsAcconts", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showAllcontactsAcconts(list, selected)
		}
	}

	override fun showAllcontactsAcconts(list: List<IContactsAccount>, selected: Int) {
		val command = ShowAllcontactsAccontsCommand(list, selected)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showAllcontactsAcconts(list, selected)
		mViewCommands.afterApply(command)
	}

	/**
	 * A null uri is kept and replayed as null.
	 */
	inner class ShowAvatarCommand(@JvmField val uri: String?) :
		ViewCommand<CEContactView>("showAvatar", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showAvatar(uri)
		}
	}

	override fun showAvatar(uri: String?) {
		val command = ShowAvatarCommand(uri)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showAvatar(uri)
		mViewCommands.afterApply(command)
	}

	inner class ShowContactCommand(@JvmField val contact: Contact) :
		ViewCommand<CEContactView>("showContact", AddToEndStrategy::class.java) {
		override fun apply(view: CEContactView) {
			view.showContact(contact)
		}
	}

	override fun showContact(contact: Contact) {
		val command = ShowContactCommand(contact)
		mViewCommands.beforeApply(command)
		if (mViews == null || mViews!!.isEmpty()) {
			return
		}
		for (view in mViews!!) view.showContact(contact)
		mViewCommands.afterApply(command)
	}
}
