/*
 * Supplies the contact-info presenter's view state, returning a new ContactInfoView$$State on
 * every getViewState call.
 */
package call.center.shared.mvp.contact_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContactInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        val viewState = `ContactInfoView$$State`()
        return viewState
    }
}
