/*
 * Declares the status bar's view and presenter contracts; navigation calls run once per view,
 * while status calls are queued with AddToEndStrategy in the state class and replayed to views
 * that attach later.
 */
package call.center.shared.mvp.status_bar

import center.call.domain.model.SipLine
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

class StatusBarContract {

    interface View : MvpView {

        /**
         * OneExecutionStateStrategy drops the command after it reaches a view, so a recreated view
         * does not open this screen again.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showAuthorizationScreen()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showNewSipAccountSettingsScreen()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showOldSipAccountSettingsScreen()

        @StateStrategyType(OneExecutionStateStrategy::class)
        fun navigateToCallCenterWebSite()

        /**
         * No strategy annotation: the state class keeps every call in order, so a view that
         * attaches later replays them all.
         */
        fun showNoAccount()

        fun showSipLinesStatus(sipLineList: List<SipLine>)

        /**
         * Runs once, like the other screen navigations.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showSipLinesStatusScreen()

        /**
         * Show the date for the given time
         */
        fun showDate(timeMillis: Long)

        /**
         * Set the recording status
         */
        fun recordingStateChanged(isOnAir: Boolean)

        /**
         * Set the status
         */
        fun showRecordingEnabled(recordEnabled: Boolean)

        /**
         * Set the status
         */
        fun showCallForwardingIsActive(autoForwardingEnabled: Boolean)

        /**
         * Set the status
         */
        fun showSmartDndIsActive(enabled: Boolean)

        /**
         * Set the status
         */
        fun showDndIsActive(dndEnabled: Boolean)
    }

    interface Presenter {

        /**
         * Handle account status click.
         */
        fun clickAccountStatus()

    }

}
