/*
 * Declares the main screen's one-off UI actions: error dialogs, permission prompts, upgrade
 * notices, SIP line choice, navigation and avatar editing. It also provides a hand-written
 * MvpViewState that buffers these actions for views. Each State override builds an inner
 * ViewCommand holding its arguments, passes it to mViewCommands.beforeApply, delivers it to every
 * attached view and then calls afterApply. Every command except navigateToMain uses
 * OneExecutionStateStrategy, so it runs once, either right away on attached views or on the first
 * view to attach afterwards. navigateToMain uses SkipStrategy and is never stored.
 */
package call.center.shared.mvp.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MainView : MvpView {

    /**
     * Each annotation names the same strategy class that the matching State command passes to
     * ViewCommand; the State sets this by hand, so keep the two in step.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showParseIntentError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisplayOverscreenSettings()

    /**
     * showNeverOption is copied into the command, so a deferred delivery asks with the same
     * choice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun askDisplayOverOtherAppsPermission(showNeverOption: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSipLineChooseDialog(callNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNoSipLinesDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpgradeRequired()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUpgradeDesirable()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCallLimitError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPermissionsErrorDialog()

    /**
     * Under SkipStrategy, the call reaches only the views attached at that moment; with none
     * attached, the navigation is dropped rather than replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun navigateToMain()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvatarEditorForImage(imagePath: String)

    /**
     * Implementation of MvpViewState pattern, which allows to store current state of the UI
     * which has to be restored after configuration changes
     */
    class State : MvpViewState<MainView>(), MainView {

        // Under OneExecutionStateStrategy, beforeApply appends the command to the queue before any
        // view sees it.
        override fun showParseIntentError() {
            val command: ViewCommand<MainView> = ShowParseIntentErrorCommand()
            mViewCommands.beforeApply(command)
            // Returning here skips afterApply, so the command stays queued; when a view attaches,
            // the base class applies ShowParseIntentErrorCommand and then removes it, so the error
            // is shown once.
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            // mViews holds the currently attached views; each one receives the call directly here
            // rather than through the command's apply.
            for (view in mViews!!) {
                view.showParseIntentError()
            }
            // afterApply removes the command under OneExecutionStateStrategy, so a view recreated
            // later does not show the error again.
            mViewCommands.afterApply(command)
        }

        // apply is the replay path, used when the command was queued while no view was attached.
        inner class ShowParseIntentErrorCommand : ViewCommand<MainView>("showParseIntentError",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showParseIntentError()
            }
        }

        override fun showDisplayOverscreenSettings() {
            val command: ViewCommand<MainView> = ShowDisplayOverscreenSettingsCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showDisplayOverscreenSettings()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowDisplayOverscreenSettingsCommand : ViewCommand<MainView>("showDisplayOverscreenSettings",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showDisplayOverscreenSettings()
            }
        }

        // If this is called with true while detached,
        // AskDisplayOverOtherAppsPermissionCommand(true) is stored, and the first view to attach
        // receives askDisplayOverOtherAppsPermission(true) once.
        override fun askDisplayOverOtherAppsPermission(showNeverOption: Boolean) {
            val command: ViewCommand<MainView> = AskDisplayOverOtherAppsPermissionCommand(
                    showNeverOption)
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.askDisplayOverOtherAppsPermission(showNeverOption)
            }
            mViewCommands.afterApply(command)
        }

        inner class AskDisplayOverOtherAppsPermissionCommand(
                @JvmField val showNeverOption: Boolean) : ViewCommand<MainView>("askDisplayOverOtherAppsPermission",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.askDisplayOverOtherAppsPermission(showNeverOption)
            }
        }

        // callNumber is kept in the command, so a deferred delivery still opens the chooser for
        // that number; two calls while detached queue two commands, each delivered once.
        override fun showSipLineChooseDialog(callNumber: String) {
            val command: ViewCommand<MainView> = ShowSipLineChooseDialogCommand(callNumber)
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showSipLineChooseDialog(callNumber)
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowSipLineChooseDialogCommand(
                @JvmField val callNumber: String) : ViewCommand<MainView>("showSipLineChooseDialog",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showSipLineChooseDialog(callNumber)
            }
        }

        // The command carries no state, but each call queues its own instance, so two calls while
        // detached show the dialog twice.
        override fun showNoSipLinesDialog() {
            val command: ViewCommand<MainView> = ShowNoSipLinesDialogCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showNoSipLinesDialog()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowNoSipLinesDialogCommand : ViewCommand<MainView>("showNoSipLinesDialog",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showNoSipLinesDialog()
            }
        }

        // showUpgradeRequired and showUpgradeDesirable are separate commands; if both are issued
        // while detached, both are delivered, in call order, to the next view.
        override fun showUpgradeRequired() {
            val command: ViewCommand<MainView> = ShowUpgradeRequiredCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showUpgradeRequired()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowUpgradeRequiredCommand : ViewCommand<MainView>("showUpgradeRequired",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showUpgradeRequired()
            }
        }

        override fun showUpgradeDesirable() {
            val command: ViewCommand<MainView> = ShowUpgradeDesirableCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showUpgradeDesirable()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowUpgradeDesirableCommand : ViewCommand<MainView>("showUpgradeDesirable",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showUpgradeDesirable()
            }
        }

        override fun showCallLimitError() {
            val command: ViewCommand<MainView> = ShowCallLimitErrorCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showCallLimitError()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowCallLimitErrorCommand : ViewCommand<MainView>("showCallLimitError",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showCallLimitError()
            }
        }

        override fun showPermissionsErrorDialog() {
            val command: ViewCommand<MainView> = ShowPermissionsErrorDialogCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showPermissionsErrorDialog()
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowPermissionsErrorDialogCommand : ViewCommand<MainView>(
                "showPermissionsErrorDialog", OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showPermissionsErrorDialog()
            }
        }

        // beforeApply and afterApply do nothing under SkipStrategy, so the loop below is the only
        // delivery, and an empty mViews drops the call.
        override fun navigateToMain() {
            val command: ViewCommand<MainView> = NavigateToMainCommand()
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.navigateToMain()
            }
            mViewCommands.afterApply(command)
        }

        inner class NavigateToMainCommand : ViewCommand<MainView>("navigateToMain",
                SkipStrategy::class.java) {

            override fun apply(view: MainView) {
                view.navigateToMain()
            }
        }

        // imagePath is captured in the command, so a view attaching later opens the editor once
        // for the same path.
        override fun showAvatarEditorForImage(imagePath: String) {
            val command: ViewCommand<MainView> = ShowAvatarEditorForImageCommand(imagePath)
            mViewCommands.beforeApply(command)
            if (mViews == null || mViews!!.isEmpty()) {
                return
            }
            for (view in mViews!!) {
                view.showAvatarEditorForImage(imagePath)
            }
            mViewCommands.afterApply(command)
        }

        inner class ShowAvatarEditorForImageCommand(
                @JvmField val imagePath: String) : ViewCommand<MainView>("showAvatarEditorForImage",
                OneExecutionStateStrategy::class.java) {

            override fun apply(view: MainView) {
                view.showAvatarEditorForImage(imagePath)
            }
        }
    }
}
