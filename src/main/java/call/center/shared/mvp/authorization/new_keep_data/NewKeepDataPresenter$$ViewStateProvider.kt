/*
 * Gives the MVP library the NewKeepDataView$$State instance that records and replays this
 * presenter's view commands.
 */
package call.center.shared.mvp.authorization.new_keep_data

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewKeepDataPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NewKeepDataView$$State`()
}
