/*
 * Gives the MVP library a new command-recording view state for the active-calls presenter each
 * time it asks.
 */
package call.center.shared.mvp.active_calls

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ActiveCallsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ActiveCallsView$$State`()

}
