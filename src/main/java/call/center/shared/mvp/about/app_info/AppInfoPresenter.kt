/*
 * Drives the app info screen. On first attach it shows the installed version at once, then fetches
 * the latest release changelog in a main-thread coroutine. It chooses which view call to make by
 * comparing the two versions. Dependencies are injected in the init block, before any lifecycle
 * callback can use them.
 */
package call.center.shared.mvp.about.app_info

import call.center.shared.di.Injector

import center.call.domain.entity.LatestChangelog
import center.call.domain.interactor.GetEnvironmentInfo
import center.call.domain.interactor.GetLatestVersionChangelog

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@InjectViewState
class AppInfoPresenter : MvpPresenter<AppInfoView>() {

    init {
        Injector.component.inject(this)
    }

    @Inject
    lateinit var getEnvironmentInfo: GetEnvironmentInfo

    @Inject
    lateinit var getLatestChangelog: GetLatestVersionChangelog

    /**
     * Held only so onDestroy can cancel a changelog fetch that is still running.
     */
    private var latestChangelogJob: Job? = null

    override fun onDestroy() {
        this.latestChangelogJob?.cancel()
    }

    override fun onFirstViewAttach() {
        // Read synchronously, so the installed version is known before the coroutine compares
        // against it.
        val entityInfo = getEnvironmentInfo.asObservable().blockingGet()

        viewState.showUpToDate(entityInfo.appVersion)

        latestChangelogJob = GlobalScope.launch(Dispatchers.Main) {
            viewState.showProgress(true)
            val entity: LatestChangelog? = getLatestChangelog.execute()

            val latestVersion = entity?.lastVersion
            val changelog = entity?.changelog

            when {
                latestVersion != null && changelog != null -> {
                    // Example: with 1.2 installed and 1.3 latest, the newer version is shown; with
                    // both at 1.3, the current one is shown. If either field is null, only the
                    // progress indicator toggles.
                    if (entityInfo.appVersion != latestVersion) {
                        viewState.showVersionAndChangelog(latestVersion, changelog)
                    } else {
                        viewState.showCurentVersionAndChangelog(latestVersion, changelog)
                    }
                }
            }

            viewState.showProgress(false)
        }
    }
}
