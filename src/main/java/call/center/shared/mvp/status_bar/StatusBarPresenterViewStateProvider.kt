/*
 * Returns a new StatusBarContract View State instance, which the presenter uses as its viewState
 * for view commands.
 */
package call.center.shared.mvp.status_bar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StatusBarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `StatusBarContract$View$$State`()
    }
}
