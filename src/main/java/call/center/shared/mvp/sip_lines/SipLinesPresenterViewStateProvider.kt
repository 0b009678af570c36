/*
 * Supplies the view state object for the SIP lines presenter; each call to getViewState builds a
 * new one.
 */
package call.center.shared.mvp.sip_lines

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SipLinesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SipLinesView$$State`()
    }
}
