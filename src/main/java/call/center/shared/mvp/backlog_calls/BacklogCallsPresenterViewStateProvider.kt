/*
 * Creates a new backlog view state on each call, which records and forwards the commands of
 * BacklogCallsPresenter.
 */
package call.center.shared.mvp.backlog_calls

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BacklogCallsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BacklogCallsView$$State`()
    }
}
