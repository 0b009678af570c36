/*
 * Declares the commands the sample view takes, each with a Moxy strategy: every addItem is kept,
 * only the latest setTitle is kept, toast is dropped after one delivery, and ping is never kept
 * for views attached later.
 */
package call.center.shared.mvp.androidx.sample

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface SampleView : MvpView {
    @StateStrategyType(AddToEndStrategy::class)
    fun addItem(item: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toast(text: String)

    @StateStrategyType(SkipStrategy::class)
    fun ping(text: String)
}
