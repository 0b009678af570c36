/*
 * Lets Moxy bind RecentsListFragment's single presenter by exposing one presenter field. Moxy asks
 * this field for a presenter, which delegates to the fragment's providePresenter so the owner
 * arguments are used. It then calls bind to store the result in recentCallsPresenter.
 */
package center.call.app.vp.recents

import call.center.shared.mvp.recent_calls.RecentCallsPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RecentsListFragment$$PresentersBinder` : PresenterBinder<RecentsListFragment>() {

    override fun getPresenterFields(): List<PresenterField<RecentsListFragment>> {
        val presenters = ArrayList<PresenterField<RecentsListFragment>>()
        presenters.add(recentCallsPresenterBinder())
        return presenters
    }

    /**
     * Describes the field by name, LOCAL type, null tag and presenter class.
     */
    inner class recentCallsPresenterBinder :
        PresenterField<RecentsListFragment>(
            "recentCallsPresenter",
            PresenterType.LOCAL,
            null,
            RecentCallsPresenter::class.java
        ) {

        override fun bind(
            target: RecentsListFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast holds because providePresenter always returns a RecentCallsPresenter.
            target.recentCallsPresenter = presenter as RecentCallsPresenter
        }

        override fun providePresenter(delegated: RecentsListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
