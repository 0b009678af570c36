/*
 * Supplies the Moxy MVP library with the view state for the action-buttons presenter.
 */
package call.center.shared.mvp.action_buttons

import call.center.shared.mvp.action_buttons.views.`ActionButtonsView$$State`

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ActionButtonsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new ActionButtonsView$$State on every call instead of returning one shared
     * instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
            `ActionButtonsView$$State`()

}
