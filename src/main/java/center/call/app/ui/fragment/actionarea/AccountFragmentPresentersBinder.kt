/*
 * Tells the Moxy MVP framework how to create an AccountPresenter for AccountFragment and how to
 * store it in the fragment's presenter field.
 */
package center.call.app.ui.fragment.actionarea

import call.center.shared.mvp.account.AccountPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AccountFragment$$PresentersBinder` : PresenterBinder<AccountFragment>() {
    override fun getPresenterFields() : MutableList<PresenterField<AccountFragment>> {
        val presenters = ArrayList<PresenterField<AccountFragment>>()

        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Registers the field named presenter as LOCAL with no tag, so the presenter is scoped to this
     * fragment rather than shared.
     */
    inner class presenterBinder : PresenterField<AccountFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        AccountPresenter::class.java
    ) {
        override fun bind(fragment : AccountFragment, presenter : MvpPresenter<*>?) {
            // The cast relies on the presenter having been created by providePresenter below.
            fragment.presenter = presenter as AccountPresenter
        }

        override fun providePresenter(delegateTag : AccountFragment) : MvpPresenter<*> {
            return AccountPresenter()
        }
    }
}
