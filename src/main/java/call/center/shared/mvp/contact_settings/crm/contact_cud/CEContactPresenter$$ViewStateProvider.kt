/*
 * Gives Moxy the view state for the CEContact presenter: each call returns a new
 * CEContactView$$State, which records view commands and replays them to attached views.
 */
package call.center.shared.mvp.contact_settings.crm.contact_cud

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CEContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CEContactView$$State`()
    }
}
