/*
 * Supplies Moxy with the presenter fields of ActionButtonsFragment: one local, untagged presenter
 * field whose instance Moxy creates with providePresenter and then hands to bind, which stores it
 * in the fragment's actionButtonsPresenter property.
 */
package center.call.app.vp.main.action_buttons

import call.center.shared.mvp.action_buttons.ActionButtonsPresenter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ActionButtonsFragment$$PresentersBinder` : PresenterBinder<ActionButtonsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ActionButtonsFragment>> {
        val presenters = mutableListOf<PresenterField<ActionButtonsFragment>>()
        presenters.add(actionButtonsPresenterBinder())
        return presenters

    }

    /**
     * LOCAL type with a null tag gives each fragment instance its own presenter rather than one
     * shared by tag.
     */
    inner class actionButtonsPresenterBinder : PresenterField<ActionButtonsFragment>(
        "actionButtonsPresenter",
        PresenterType.LOCAL,
        null,
        ActionButtonsPresenter::class.java
    ) {
        override fun bind(fragment: ActionButtonsFragment, presenter: MvpPresenter<*>) {
            fragment.actionButtonsPresenter = presenter as ActionButtonsPresenter
        }

        /**
         * A new presenter is built with no arguments; its dependencies must come from elsewhere.
         */
        override fun providePresenter(fragment: ActionButtonsFragment): MvpPresenter<*> =
            ActionButtonsPresenter()
    }

}
