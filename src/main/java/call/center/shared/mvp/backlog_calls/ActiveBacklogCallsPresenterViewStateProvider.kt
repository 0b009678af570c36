/*
 * Gives the active backlog calls presenter a new ActiveBacklogCallsView$$State, which records its
 * calls and forwards them to views.
 */
package call.center.shared.mvp.backlog_calls

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ActiveBacklogCallsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ActiveBacklogCallsView$$State`()
    }
}
