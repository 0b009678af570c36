/*
 * Gives Moxy's presenter binding a new SettingsDetailsView$$State each time the settings presenter
 * asks for its view state.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SettingsDetailsWidgetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsDetailsView$$State`()
    }
}
