/*
 * Declares the three actions the presenter drives on the screen. close and showMoreSettings are
 * one-shot commands, and showSipLines has no annotation: its command in NewKeepDataView$$State
 * uses AddToEndStrategy.
 */
package call.center.shared.mvp.authorization.new_keep_data

import center.call.domain.model.SipLine

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NewKeepDataView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()

    fun showSipLines(sipLines: List<SipLine>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMoreSettings()
}
