/*
 * Records each AppInfoView call as a command and forwards it to attached views, so a view that
 * attaches later gets the saved state replayed. Each method builds a command and hands it to
 * mViewCommands before touching any view. It then calls every attached view and reports
 * afterApply. The inner command classes carry the arguments and reapply them through apply during
 * replay.
 */
package call.center.shared.mvp.about.app_info

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `AppInfoView$$State` : MvpViewState<AppInfoView>(),
    AppInfoView {
    override fun showVersionAndChangelog(version: String, changelog: String) {
        val command =
            ShowVersionAndChangelogCommand(
                version,
                changelog
            )
        // beforeApply runs first so the command is stored even when no view is attached; with
        // AddToEndSingleStrategy the queue keeps only the latest command per tag, moved to the
        // end.
        this.mViewCommands.beforeApply(command)
        // With no views attached the call ends here; the stored command is applied once a view
        // attaches.
        if (this.mViews == null || this.mViews.isEmpty())
            return
        for (view in this.mViews) {
            view!!.showVersionAndChangelog(version, changelog)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showUpToDate(version: String) {
        val command = ShowUpToDateCommand(version)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty())
            return
        for (view in this.mViews) {
            view!!.showUpToDate(version)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showCurentVersionAndChangelog(version: String, changelog: String) {
        val command =
            ShowCurentVersionAndChangelogCommand(
                version,
                changelog
            )
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty())
            return
        for (view in this.mViews) {
            view!!.showCurentVersionAndChangelog(version, changelog)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showProgress(show: Boolean) {
        // Example: showProgress(true) followed by showProgress(false) leaves one queued command,
        // holding false, because both share the showProgress tag.
        val command = ShowProgressCommand(show)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty())
            return
        for (view in this.mViews) {
            view!!.showProgress(show)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Tagged with the method name; the strategy uses this tag to replace an earlier command of the
     * same kind.
     */
    inner class ShowVersionAndChangelogCommand(val version: String, val changelog: String) :
        ViewCommand<AppInfoView>("showVersionAndChangelog", AddToEndSingleStrategy::class.java) {


        override fun apply(mvpView: AppInfoView) {
            mvpView.showVersionAndChangelog(version, changelog)
        }
    }

    inner class ShowUpToDateCommand(val version: String) :
        ViewCommand<AppInfoView>("showUpToDate", AddToEndSingleStrategy::class.java) {


        override fun apply(mvpView: AppInfoView) {
            mvpView.showUpToDate(version)
        }
    }

    inner class ShowCurentVersionAndChangelogCommand(val version: String, val changelog: String) :
        ViewCommand<AppInfoView>("showCurentVersionAndChangelog", AddToEndSingleStrategy::class.java) {


        override fun apply(mvpView: AppInfoView) {
            mvpView.showCurentVersionAndChangelog(version, changelog)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<AppInfoView>("showProgress", AddToEndSingleStrategy::class.java) {


        override fun apply(mvpView: AppInfoView) {
            mvpView.showProgress(show)
        }
    }
}
