/*
 * Commands the presenter sends to the recent-calls screen. The list and the filter use the default
 * strategy, while the record dialog uses SkipStrategy, so it is never queued for a later attach.
 */
package call.center.shared.mvp.recent_calls

import center.call.domain.model.Call
import center.call.domain.model.FilterData

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface RecentCallsView: MvpView {
    fun showRecentCalls(recentCalls: List<Call>)
    @StateStrategyType(SkipStrategy::class)
    fun showRecordDialog(call: Call)
    fun showFilterData(data: FilterData)
}
