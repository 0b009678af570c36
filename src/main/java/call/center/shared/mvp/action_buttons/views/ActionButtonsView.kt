/*
 * Combines the per-button view interfaces into one screen contract whose commands are, by default,
 * queued so the newest of each is replayed.
 */
package call.center.shared.mvp.action_buttons.views

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ActionButtonsView : MvpView,
    DialpadButtonView,
    MuteButtonView,
    CallButtonView,
    DeclineButtonView,
    HoldButtonView,
    SoundButtonView {

    /**
     * Skipped, not queued: the chooser reaches only views attached now.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showChooseOutputSource()

    fun showButtons()

    fun hideButtons()

}
