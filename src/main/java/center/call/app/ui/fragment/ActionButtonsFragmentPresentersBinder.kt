/*
 * Tells the MVP library how to create and attach the fragment's one presenter. getPresenterFields
 * returns a single field descriptor, which builds a new ActionButtonsPresenter and writes it into
 * the fragment's actionButtonsPresenter property.
 */
package center.call.app.ui.fragment

import call.center.shared.mvp.action_buttons.ActionButtonsPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActionButtonsFragment$$PresentersBinder` : PresenterBinder<ActionButtonsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ActionButtonsFragment>> {
        val presenters: MutableList<PresenterField<ActionButtonsFragment>> = ArrayList()
        presenters.add(actionButtonsPresenterBinder())
        return presenters
    }

    /**
     * Registered under the key actionButtonsPresenter with LOCAL type and no tag; bind has to run
     * before the fragment touches its lateinit presenter.
     */
    inner class actionButtonsPresenterBinder : PresenterField<ActionButtonsFragment>("actionButtonsPresenter", PresenterType.LOCAL, null, ActionButtonsPresenter::class.java) {
        override fun bind(delegated: ActionButtonsFragment, presenter: MvpPresenter<*>) {
            delegated.actionButtonsPresenter = presenter as ActionButtonsPresenter
        }

        override fun providePresenter(delegated: ActionButtonsFragment): MvpPresenter<*> = ActionButtonsPresenter()
    }

}
