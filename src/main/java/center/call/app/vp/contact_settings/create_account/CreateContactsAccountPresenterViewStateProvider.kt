/*
 * Gives the MVP library a new CreateContactsAccountView$$State to serve as the presenter's view
 * state.
 */
package center.call.app.vp.contact_settings.create_account

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateContactsAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateContactsAccountView$$State`()
    }
}
