/*
 * Gives Moxy a new ContactsView$$State for the contacts presenter on each call; that state keeps
 * and replays the view's commands.
 */
package call.center.shared.mvp.contacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsView$$State`()
    }
}
