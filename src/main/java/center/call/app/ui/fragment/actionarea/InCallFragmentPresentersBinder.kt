/*
 * Tells the MVP library how to create the two presenters of InCallFragment and assign them to its
 * fields. getPresenterFields lists the account presenter first, then the in-call presenter. Each
 * PresenterField gives the field name, the presenter type (GLOBAL for the account presenter, LOCAL
 * for the in-call one) and the presenter class. The library uses providePresenter to build a new
 * instance and bind to store an instance into the fragment.
 */
package center.call.app.ui.fragment.actionarea

import call.center.shared.mvp.account.AccountPresenter
import call.center.shared.mvp.in_call.InCallPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InCallFragment$$PresentersBinder` : PresenterBinder<InCallFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<InCallFragment>> {
        val presenters = mutableListOf<PresenterField<InCallFragment>>()
        presenters.add(accountPresenterBinder())
        presenters.add(inCallPresenterBinder())
        return presenters
    }

    inner class inCallPresenterBinder : PresenterField<InCallFragment>("inCallPresenter", PresenterType.LOCAL, null, InCallPresenter::class.java) {

        override fun bind(fragment: InCallFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast means the library must pass a non-null InCallPresenter, or this
            // throws.
            fragment.inCallPresenter = presenter as InCallPresenter
        }

        override fun providePresenter(fragment: InCallFragment): MvpPresenter<*> {
            return InCallPresenter()
        }
    }

    inner class accountPresenterBinder : PresenterField<InCallFragment>("accountPresenter", PresenterType.GLOBAL, null, AccountPresenter::class.java) {

        override fun bind(fragment: InCallFragment, presenter: MvpPresenter<*>?) {
            // Because the presenter is GLOBAL, the instance passed here may be one already shared
            // with other views rather than a new one.
            fragment.accountPresenter = presenter as AccountPresenter
        }

        override fun providePresenter(fragment: InCallFragment): MvpPresenter<*> {
            return AccountPresenter()
        }
    }
}
