/*
 * Lets the MVP library fill the two presenter fields of InCallFragment. getPresenterFields returns
 * one entry per field in declaration order: accountPresenter with GLOBAL type and presenter with
 * LOCAL type, each with a null tag. For each field the library uses providePresenter to create a
 * new instance when it needs one, and bind casts that instance to the field's type and assigns it.
 */
package center.call.app.vp.call_area.in_call

import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.in_call.InCallPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InCallFragment$$PresentersBinder` : PresenterBinder<InCallFragment>() {
	/**
	 * Matches the GLOBAL AccountPresenter entry in AccountFragment's binder: same presenter class,
	 * type and null tag.
	 */
	class accountPresenterBinder : PresenterField<InCallFragment>("accountPresenter", PresenterType.GLOBAL, null, AccountPresenter::class.java) {
		override fun bind(target: InCallFragment, presenter: MvpPresenter<*>) {
			target.accountPresenter = presenter as AccountPresenter
		}

		override fun providePresenter(delegateTarget: InCallFragment): MvpPresenter<*> {
			return AccountPresenter()
		}
	}
	/**
	 * LOCAL type, unlike the account presenter above.
	 */
	class presenterBinder : PresenterField<InCallFragment>("presenter", PresenterType.LOCAL, null, InCallPresenter::class.java) {
		override fun bind(target: InCallFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as InCallPresenter
		}
		override fun providePresenter(delegateTarget: InCallFragment): MvpPresenter<*> {
			return InCallPresenter()
		}
	}
	override fun getPresenterFields(): MutableList<PresenterField<InCallFragment>> {
		val presenters: MutableList<PresenterField<InCallFragment>> = java.util.ArrayList()
		presenters.add(accountPresenterBinder())
		presenters.add(presenterBinder())
		return presenters
	}
}
