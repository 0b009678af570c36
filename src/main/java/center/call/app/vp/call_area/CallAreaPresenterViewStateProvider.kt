/*
 * Supplies CallAreaPresenter's view state by creating a new CallAreaView state object on each
 * request.
 */
package center.call.app.vp.call_area

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CallAreaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CallAreaContract$CallAreaView$$State`()
    }
}
