/*
 * View contract for the active backlog calls panel. The interface-level AddToEndStrategy appends
 * every call below to the history and replays it to a newly attached view.
 */
package call.center.shared.mvp.backlog_calls

import center.call.domain.model.Call

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndStrategy::class)
interface ActiveBacklogCallsView : MvpView {

    fun showActiveCalls(callList: MutableList<Call>)
    fun hideBacklogCalls()
    fun showCollapseButton()
    fun hideCollapseButton()
    fun collapseBacklog()
    fun expandBacklog()

}
