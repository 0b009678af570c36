/*
 * Defines the calls that the contacts presenter makes on its screen, with per-method strategies
 * that decide how the generated view state replays them.
 */
package call.center.shared.mvp.contacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ContactsView : MvpView {
    fun hideControls()

    /**
     * One-execution methods reach a view once and are not replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideSynchronizingContacts()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestSearchText()


    fun scrollToPosition(position: Int)

    fun setListState(listState: ContactsPresenter.ListState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSearchText(text: String)

    fun showControls()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSynchronizingContacts()
}
