/*
 * Groups the call area screen's interfaces: a state stack the screen can push and pop, the view,
 * and the presenter's actions. On the view, showCalls and showAccount use the single state
 * strategy so only the latest is kept, while navigateToAboutScreen overrides it to run once.
 */
package center.call.app.vp.call_area

import androidx.fragment.app.FragmentActivity

import call.center.shared.ui.ScreenState

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

class CallAreaContract {

    interface StateManager {
        fun pushState(newState: ScreenState)
        fun popState()
    }
    
    @StateStrategyType(SingleStateStrategy::class)
    interface CallAreaView : MvpView {
        fun showCalls()
        fun showAccount()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun navigateToAboutScreen()
    }

    interface CallAreaPresenter {
        fun droppedView(action: Int, data: Any?, activity: FragmentActivity): Boolean
        fun clickVersion()
    }
}
