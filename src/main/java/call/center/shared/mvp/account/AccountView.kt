/*
 * Declares the calls a presenter makes to hand filter data to the screen, show an account, or show
 * no account, with the Moxy strategy used to replay each call.
 */
package call.center.shared.mvp.account

import center.call.domain.model.Account
import center.call.domain.model.FilterData
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AccountView: MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun setupFilterData(filterData: FilterData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccount(account: Account)

    fun showEmptyAccount()
}
