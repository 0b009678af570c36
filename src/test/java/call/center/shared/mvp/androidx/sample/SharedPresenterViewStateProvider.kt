/*
 * Gives SharedPresenter the same view-state class as SamplePresenter, with a new SampleView$$State
 * on each call.
 */
package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SharedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SampleView$$State`()
    }
}
