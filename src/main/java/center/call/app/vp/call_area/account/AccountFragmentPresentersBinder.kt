/*
 * Lets the MVP library fill AccountFragment.presenter: getPresenterFields returns one field entry
 * naming "presenter", GLOBAL type, a null tag and the AccountPresenter class. The library uses
 * providePresenter to create a new AccountPresenter when it needs an instance, and bind casts the
 * instance and assigns it to the fragment.
 */
package center.call.app.vp.call_area.account

import call.center.shared.mvp.account.AccountPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AccountFragment$$PresentersBinder` : PresenterBinder<AccountFragment>() {
	class presenterBinder : PresenterField<AccountFragment>("presenter", PresenterType.GLOBAL, null, AccountPresenter::class.java) {
		override fun bind(target: AccountFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as AccountPresenter
		}
		override fun providePresenter(delegateTarget: AccountFragment): MvpPresenter<*> {
			return AccountPresenter()
		}
	}
	override fun getPresenterFields(): MutableList<PresenterField<AccountFragment>> {
		val presenters: MutableList<PresenterField<AccountFragment>> = java.util.ArrayList()
		presenters.add(presenterBinder())
		return presenters
	}
}
