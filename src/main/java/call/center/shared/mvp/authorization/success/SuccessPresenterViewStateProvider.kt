/*
 * Gives the success presenter a new SuccessContract$View$$State instance, which records its calls
 * and forwards them to views.
 */
package call.center.shared.mvp.authorization.success

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SuccessContract$View$$State`()
    }
}
