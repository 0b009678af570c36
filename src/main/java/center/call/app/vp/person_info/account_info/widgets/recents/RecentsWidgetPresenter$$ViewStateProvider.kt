/*
 * Supplies the view state for RecentsWidgetPresenter, building a fresh `RecentsWidgetView$$State`
 * on each getViewState call so recents commands are queued for its views.
 */
package center.call.app.vp.person_info.account_info.widgets.recents

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RecentsWidgetPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RecentsWidgetView$$State`()
}
