/*
 * Supplies the dialog presenter's view state: each call returns a new
 * RecentContextDialogView$$State, which relays and keeps commands for the view.
 */
package call.center.shared.mvp.recent_context_dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RecentContextDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecentContextDialogView$$State`()
    }
}
