package call.center.shared.mvp.incoming_call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies the view state Moxy uses for [IncomingCallPresenter]: the contract's nested
 * [IncomingCallContract.View.State].
 */
class `IncomingCallPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return IncomingCallContract.View.State()
    }
}
