/*
 * Records each AuthorizationView call a presenter makes and forwards it to whichever views are
 * attached, so a view that attaches later can be brought up to date. Each override wraps its
 * arguments in a matching inner ViewCommand, hands it to mViewCommands.beforeApply, calls the same
 * method on each attached view, then calls afterApply. The strategy class given to each command
 * decides what stays queued. The two navigation commands use SkipStrategy and are never kept. The
 * rest use AddToEndStrategy and are replayed in call order to a newly attached view through their
 * apply methods.
 */
package call.center.shared.mvp.authorization

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Moxy locates the view state by this exact class name
open class `AuthorizationView$$State` : MvpViewState<AuthorizationView>(), AuthorizationView {

    /**
     * Every override below follows the same sequence. beforeApply runs first, so the strategy sees
     * the command even when no view is attached. Then comes the direct call, then afterApply. With
     * SkipStrategy, a call made while mViews is null or empty reaches no view now and none later.
     */
    override fun navigateToCallCenterSite() {
        val value = NavigateToCallCenterSiteCommand()
        mViewCommands.beforeApply(value)

        // Reading mViews once into a local keeps the null check and the loop on the same
        // reference.
        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.navigateToCallCenterSite()
            }
            // afterApply is reached only when at least one view got the call; with no views, the
            // command stays as beforeApply left it.
            mViewCommands.afterApply(value)
        }
    }

    override fun navigateToQrCodeScannerScreen() {
        val value = NavigateToQrCodeScannerScreenCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.navigateToQrCodeScannerScreen()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showCode(code: String) {
        // The string is captured in the command, so a replay shows the same code that was passed
        // here.
        val value = ShowCodeCommand(code)
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showCode(code)
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun hideReAuthWarning() {
        val value = HideReAuthWarningCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.hideReAuthWarning()
            }
            mViewCommands.afterApply(value)
        }
    }

    /**
     * Show and hide both append, so the queue keeps every warning toggle. After show then hide, a
     * new view replays both and ends with the warning hidden.
     */
    override fun showReAuthWarning() {
        val value = ShowReAuthWarningCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showReAuthWarning()
            }
            mViewCommands.afterApply(value)
        }
    }

    /**
     * This command is queued like the others, so a view attaching after this call also has close
     * applied during replay.
     */
    override fun close() {
        val value = CloseCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.close()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showNewSipAccountSettings() {
        val value = ShowNewSipAccountSettingsCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showNewSipAccountSettings()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showOldSipAccountSettings() {
        val value = ShowOldSipAccountSettingsCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showOldSipAccountSettings()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showSuccess() {
        val value = ShowSuccessCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showSuccess()
            }
            mViewCommands.afterApply(value)
        }
    }

    /**
     * No defaults are written here because Kotlin carries over the interface's defaults, so
     * showError(true) still means clearField false and ErrorType.NONE.
     */
    override fun showError(isNetworkConnected: Boolean, clearField: Boolean, error: AuthorizationView.ErrorType) {
        val value = ShowErrorCommand(isNetworkConnected, clearField, error)
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showError(isNetworkConnected, clearField, error)
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showProgress() {
        val value = ShowProgressCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showProgress()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showErorrToShort() {
        val value = ShowErorrToShortCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showErorrToShort()
            }
            mViewCommands.afterApply(value)
        }
    }

    override fun showNoInternetConnectionError() {
        val value = ShowNoInternetConnectionErrorCommand()
        mViewCommands.beforeApply(value)

        val views = mViews
        if (views != null && !views.isEmpty()) {
            views.forEach { view ->
                view.showNoInternetConnectionError()
            }
            mViewCommands.afterApply(value)
        }
    }

    /**
     * The string is the command's tag and the class picks the strategy; with SkipStrategy, no copy
     * of this command is kept for replay.
     */
    inner class NavigateToCallCenterSiteCommand : ViewCommand<AuthorizationView>
    ("navigateToCallCenterSite", SkipStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.navigateToCallCenterSite()
        }
    }

    inner class NavigateToQrCodeScannerScreenCommand : ViewCommand<AuthorizationView>
    ("navigateToQrCodeScannerScreen", SkipStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.navigateToQrCodeScannerScreen()
        }
    }

    /**
     * Each showCode call appends a new instance, so three calls replay three showCode commands in
     * order rather than only the last one.
     */
    inner class ShowCodeCommand(val code: String)
        : ViewCommand<AuthorizationView>("showCode", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showCode(code)
        }
    }

    inner class HideReAuthWarningCommand
        : ViewCommand<AuthorizationView>("hideReAuthWarning", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.hideReAuthWarning()
        }
    }

    inner class ShowReAuthWarningCommand
        : ViewCommand<AuthorizationView>("showReAuthWarning", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showReAuthWarning()
        }
    }

    inner class CloseCommand
        : ViewCommand<AuthorizationView>("close", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.close()
        }
    }

    inner class ShowNewSipAccountSettingsCommand
        : ViewCommand<AuthorizationView>("showNewSipAccountSettings", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showNewSipAccountSettings()
        }
    }

    inner class ShowOldSipAccountSettingsCommand
        : ViewCommand<AuthorizationView>("showOldSipAccountSettings", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showOldSipAccountSettings()
        }
    }

    inner class ShowSuccessCommand
        : ViewCommand<AuthorizationView>("showSuccess", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showSuccess()
        }
    }

    /**
     * All three arguments are stored so that a replay passes exactly what the presenter gave, for
     * example false, true, SERVER.
     */
    inner class ShowErrorCommand(val isNetworkConnected: Boolean, val clearField: Boolean,
                                 val error: AuthorizationView.ErrorType)
        : ViewCommand<AuthorizationView>("showError", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showError(isNetworkConnected, clearField, error)
        }
    }

    inner class ShowProgressCommand
        : ViewCommand<AuthorizationView>("showProgress", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showProgress()
        }
    }

    /**
     * Like the other parameterless AddToEnd commands, repeated calls to showErorrToShort add
     * repeated entries to the queue.
     */
    inner class ShowErorrToShortCommand
        : ViewCommand<AuthorizationView>("showErorrToShort", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showErorrToShort()
        }
    }

    /**
     * apply is what the view state runs for each queued entry of this type when a view attaches.
     */
    inner class ShowNoInternetConnectionErrorCommand
        : ViewCommand<AuthorizationView>("showNoInternetConnectionError", AddToEndStrategy::class.java) {

        override fun apply(view: AuthorizationView) {
            view.showNoInternetConnectionError()
        }
    }
}
