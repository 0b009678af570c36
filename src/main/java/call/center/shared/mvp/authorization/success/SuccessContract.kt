/*
 * Declares the view contract for a screen that shows a person's name and then closes. Both calls
 * are appended to the view-state history and replayed to a view when it attaches.
 */
package call.center.shared.mvp.authorization.success

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

class SuccessContract {

    interface View : MvpView {
        @StateStrategyType(strategy = AddToEndStrategy::class)
        fun showPersonName(name: String)

        @StateStrategyType(strategy = AddToEndStrategy::class)
        fun close()
    }
}
