/*
 * Supplies the view state for AppInfoPresenter; each getViewState call returns a new
 * AppInfoView$$State that records and replays view commands.
 */
package call.center.shared.mvp.about.app_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AppInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AppInfoView$$State`()
    }
}
