/*
 * Gives KeepDataPresenter a new KeepDataView$$State as its view state, which queues and forwards
 * view commands.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `KeepDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `KeepDataView$$State`()
}
