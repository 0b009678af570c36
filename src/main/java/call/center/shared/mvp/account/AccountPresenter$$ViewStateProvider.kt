/*
 * Supplies AccountPresenter's view state, returning a new AccountView$$State that records and
 * replays account view commands.
 */
package call.center.shared.mvp.account

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AccountView$$State`()
    }
}
