/*
 * Gives Moxy a fresh ContactDetailsView$$State for each presenter as its recorded view state.
 */
package center.call.app.vp.person_info.contact_info.widgets.details_widget

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ContactDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView> = `ContactDetailsView$$State`()
}
