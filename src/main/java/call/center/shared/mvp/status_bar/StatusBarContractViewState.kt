/*
 * Holds the status bar's view commands between the presenter and its views. Each View method wraps
 * its arguments in a command, registers it with the command queue, calls the same method on every
 * attached view, then reports it as applied. Navigation commands use OneExecutionStateStrategy and
 * leave the queue once a view has run them; status commands use AddToEndStrategy and stay queued
 * so they replay, in call order, to any view that attaches later.
 */
package call.center.shared.mvp.status_bar

import center.call.domain.model.SipLine
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the View contract itself, so the presenter talks to this object rather than to a
 * view; mViews and mViewCommands come from MvpViewState.
 */
class `StatusBarContract$View$$State`() : MvpViewState<StatusBarContract.View>(), StatusBarContract.View {

    /**
     * Registers before touching views so the command is kept even when no view is attached and can
     * run once one attaches.
     */
    override fun navigateToCallCenterWebSite() {
        val navigateToCallCenterWebSiteCommand = NavigateToCallCenterWebSiteCommand()
        mViewCommands.beforeApply(navigateToCallCenterWebSiteCommand)

        // If the presenter asks for the website while no view is attached, the command waits in
        // the queue and runs when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.navigateToCallCenterWebSite()
        }

        // Only reached when at least one view ran the command; for a one-execution strategy this
        // is the step that drops it from the queue.
        mViewCommands.afterApply(navigateToCallCenterWebSiteCommand)
    }

    /**
     * Each on-air change is queued again with AddToEndStrategy, so a late view replays every
     * change in order, ending on the most recent value.
     */
    override fun recordingStateChanged(isOnAir: Boolean) {
        val recordingStateChangedCommand = RecordingStateChangedCommand(isOnAir)
        mViewCommands.beforeApply(recordingStateChangedCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.recordingStateChanged(isOnAir)
        }

        mViewCommands.afterApply(recordingStateChangedCommand)
    }

    /**
     * Views attached now run it; otherwise it waits for the next view to attach.
     */
    override fun showAuthorizationScreen() {

        val showAuthorizationScreenCommand = ShowAuthorizationScreenCommand()
        mViewCommands.beforeApply(showAuthorizationScreenCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAuthorizationScreen()
        }

        mViewCommands.afterApply(showAuthorizationScreenCommand)
    }

    /**
     * The boolean is stored in the command so replay shows the value from this call, not a later
     * one.
     */
    override fun showCallForwardingIsActive(autoForwardingEnabled: Boolean) {
        val showCallForwardingIsActiveCommand = ShowCallForwardingIsActiveCommand(autoForwardingEnabled)
        mViewCommands.beforeApply(showCallForwardingIsActiveCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCallForwardingIsActive(autoForwardingEnabled)
        }

        mViewCommands.afterApply(showCallForwardingIsActiveCommand)
    }

    /**
     * Example: calls with t1, t2 and t3 before any view attaches leave three commands queued, and
     * an attaching view receives showDate(t1), showDate(t2), showDate(t3) in that order.
     */
    override fun showDate(timeMillis: Long) {
        val showDateCommand = ShowDateCommand(timeMillis)
        mViewCommands.beforeApply(showDateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDate(timeMillis)
        }

        mViewCommands.afterApply(showDateCommand)
    }

    override fun showDndIsActive(dndEnabled: Boolean) {
        val showDndIsActiveCommand = ShowDndIsActiveCommand(dndEnabled)
        mViewCommands.beforeApply(showDndIsActiveCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDndIsActive(dndEnabled)
        }

        mViewCommands.afterApply(showDndIsActiveCommand)
    }

    /**
     * Queued with OneExecutionStateStrategy, so after the attached views run it, a view that
     * attaches later does not open the screen again.
     */
    override fun showNewSipAccountSettingsScreen() {
        val showNewSipAccountSettingsScreenCommand = ShowNewSipAccountSettingsScreenCommand()
        mViewCommands.beforeApply(showNewSipAccountSettingsScreenCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNewSipAccountSettingsScreen()
        }

        mViewCommands.afterApply(showNewSipAccountSettingsScreenCommand)
    }

    /**
     * Takes no arguments, yet each call still adds a command, so two calls replay showNoAccount
     * twice.
     */
    override fun showNoAccount() {
        val showNoAccountCommand = ShowNoAccountCommand()
        mViewCommands.beforeApply(showNoAccountCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNoAccount()
        }

        mViewCommands.afterApply(showNoAccountCommand)
    }

    /**
     * The old and new settings commands are separate types, so calling both queues and runs both.
     */
    override fun showOldSipAccountSettingsScreen() {
        val showOldSipAccountSettingsScreenCommand = ShowOldSipAccountSettingsScreenCommand()
        mViewCommands.beforeApply(showOldSipAccountSettingsScreenCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showOldSipAccountSettingsScreen()
        }

        mViewCommands.afterApply(showOldSipAccountSettingsScreenCommand)
    }

    /**
     * A later call adds a new command rather than changing this one.
     */
    override fun showRecordingEnabled(recordEnabled: Boolean) {
        val showRecordingEnabledCommand = ShowRecordingEnabledCommand(recordEnabled)
        mViewCommands.beforeApply(showRecordingEnabledCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRecordingEnabled(recordEnabled)
        }

        mViewCommands.afterApply(showRecordingEnabledCommand)
    }

    /**
     * The list reference is stored in the command, so replay hands the view the same list object
     * passed here.
     */
    override fun showSipLinesStatus(sipLineList: List<SipLine>) {
        val showSipLinesStatusCommand = ShowSipLinesStatusCommand(sipLineList)
        mViewCommands.beforeApply(showSipLinesStatusCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSipLinesStatus(sipLineList)
        }

        mViewCommands.afterApply(showSipLinesStatusCommand)
    }

    /**
     * Carries no data and, unlike showSipLinesStatus, is not replayed after it runs.
     */
    override fun showSipLinesStatusScreen() {
        val showSipLinesStatusScreenCommand = ShowSipLinesStatusScreenCommand()
        mViewCommands.beforeApply(showSipLinesStatusScreenCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSipLinesStatusScreen()
        }

        mViewCommands.afterApply(showSipLinesStatusScreenCommand)
    }

    /**
     * Queued independently of the plain DND command, so both flags replay in the order they were
     * set.
     */
    override fun showSmartDndIsActive(enabled: Boolean) {
        val showSmartDndIsActiveCommand = ShowSmartDndIsActiveCommand(enabled)
        mViewCommands.beforeApply(showSmartDndIsActiveCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSmartDndIsActive(enabled)
        }

        mViewCommands.afterApply(showSmartDndIsActiveCommand)
    }

    /**
     * Its apply runs when the queue replays the command to a view that attached after the call.
     */
    inner class NavigateToCallCenterWebSiteCommand constructor() : ViewCommand<StatusBarContract.View>("navigateToCallCenterWebSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.navigateToCallCenterWebSite()
        }
    }

    inner class ShowNewSipAccountSettingsScreenCommand constructor() : ViewCommand<StatusBarContract.View>("showNewSipAccountSettingsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showNewSipAccountSettingsScreen()
        }
    }

    inner class ShowOldSipAccountSettingsScreenCommand constructor() : ViewCommand<StatusBarContract.View>("showOldSipAccountSettingsScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showOldSipAccountSettingsScreen()
        }
    }

    inner class ShowSipLinesStatusScreenCommand constructor() : ViewCommand<StatusBarContract.View>("showSipLinesStatusScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showSipLinesStatusScreen()
        }
    }

    inner class ShowAuthorizationScreenCommand constructor() : ViewCommand<StatusBarContract.View>("showAuthorizationScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showAuthorizationScreen()
        }
    }

    /**
     * Stores isOnAir so replay restores exactly the value from the original call.
     */
    inner class RecordingStateChangedCommand constructor(val isOnAir: Boolean) : ViewCommand<StatusBarContract.View>("recordingStateChanged", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.recordingStateChanged(isOnAir)
        }
    }

    /**
     * A view that attaches later gets every queued list, the oldest first.
     */
    inner class ShowSipLinesStatusCommand constructor(val sipLineList: List<SipLine>) : ViewCommand<StatusBarContract.View>("showSipLinesStatus", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showSipLinesStatus(sipLineList)
        }
    }

    /**
     * Argument-free status command that stays queued under AddToEndStrategy.
     */
    inner class ShowNoAccountCommand constructor() : ViewCommand<StatusBarContract.View>("showNoAccount", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showNoAccount()
        }
    }

    /**
     * Carries the raw millisecond value; formatting is left to the view.
     */
    inner class ShowDateCommand constructor(val timeMillis: Long) : ViewCommand<StatusBarContract.View>("showDate", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showDate(timeMillis)
        }
    }

    inner class ShowRecordingEnabledCommand constructor(val recordEnabled: Boolean) : ViewCommand<StatusBarContract.View>("showRecordingEnabled", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showRecordingEnabled(recordEnabled)
        }
    }

    inner class ShowCallForwardingIsActiveCommand constructor(val autoForwardingEnabled: Boolean) : ViewCommand<StatusBarContract.View>("showCallForwardingIsActive", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showCallForwardingIsActive(autoForwardingEnabled)
        }
    }

    inner class ShowSmartDndIsActiveCommand constructor(val enabled: Boolean) : ViewCommand<StatusBarContract.View>("showSmartDndIsActive", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showSmartDndIsActive(enabled)
        }
    }

    inner class ShowDndIsActiveCommand constructor(val dndEnabled: Boolean) : ViewCommand<StatusBarContract.View>("showDndIsActive", AddToEndStrategy::class.java) {

        override fun apply(view: StatusBarContract.View) {
            view.showDndIsActive(dndEnabled)
        }
    }


}
