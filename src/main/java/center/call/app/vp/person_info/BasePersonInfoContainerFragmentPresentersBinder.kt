/*
 * Connects BasePersonInfoContainerFragment and its subclasses to an ActiveBacklogCallsPresenter
 * for the Moxy library, through one field entry for the activeCallsPresenter property with LOCAL
 * type and no tag.
 */
package center.call.app.vp.person_info

import call.center.shared.mvp.backlog_calls.ActiveBacklogCallsPresenter
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BasePersonInfoContainerFragment$$PresentersBinder` :
    PresenterBinder<BasePersonInfoContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BasePersonInfoContainerFragment>> {
        val list = mutableListOf<PresenterField<BasePersonInfoContainerFragment>>()
        list.add(activeCallsPresenterBinder())
        return list
    }

    inner class activeCallsPresenterBinder :
        PresenterField<BasePersonInfoContainerFragment>
            (
            "activeCallsPresenter",
            PresenterType.LOCAL,
            null,
            ActiveBacklogCallsPresenter::class.java
        ) {
        override fun bind(target: BasePersonInfoContainerFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of another type is passed.
            target.activeCallsPresenter = presenter as ActiveBacklogCallsPresenter
        }

        /**
         * Builds the presenter with no arguments and never reads the fragment, so the presenter
         * does not depend on the target's state and the target may be null here.
         */
        override fun providePresenter(delegateTarget: BasePersonInfoContainerFragment?): MvpPresenter<*> {
            return ActiveBacklogCallsPresenter()
        }
    }
}
