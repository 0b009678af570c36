/*
 * Gives Moxy a new InCallView$$State to buffer InCallPresenter's view commands on each request.
 */
package call.center.shared.mvp.in_call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `InCallPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? = `InCallView$$State`()
}
