/*
 * Declares the commands KeepDataPresenter sends to its screen: the empty-fields message and line
 * display run once each, while close uses the default strategy.
 */
package call.center.shared.mvp.authorization.keep_data

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface KeepDataView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFieldsMustNotBeEmptyMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun displaySipLine(viewObject: KeepDataPresenter.KeepDataVO)

    fun close()
}
