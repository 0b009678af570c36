/*
 * Supplies the presenter's view state by returning a new command-buffering state object on each
 * request.
 */
package call.center.shared.mvp.recent_calls

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RecentCallsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecentCallsView$$State`()
    }
}
