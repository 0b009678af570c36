/*
 * Supplies a new `ContactsAccountSettingsView$$State` as the view state that the presenter sends
 * its commands through.
 */
package center.call.app.vp.contact_settings.account_settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContactsAccountSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsAccountSettingsView$$State`()
    }
}
