/*
 * Declares the screen commands the backlog presenter issues; the annotation puts all four under
 * AddToEndSingleStrategy, so they are queued and replayed to views.
 */
package call.center.shared.mvp.backlog_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BacklogCallsView : MvpView {

    fun hideBacklogCalls()
    fun showBacklogCalls(callList: List<Call>)
    fun collapseBacklog()
    fun expandBacklog()
}
