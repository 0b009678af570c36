/*
 * Declares the four display calls the app info presenter makes; the interface-wide
 * AddToEndSingleStrategy keeps only the latest call of each kind for replay.
 */
package call.center.shared.mvp.about.app_info

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AppInfoView : MvpView {
    fun showVersionAndChangelog(version: String, changelog: String)

    fun showUpToDate(version: String)

    fun showCurentVersionAndChangelog(version: String, changelog: String)

    fun showProgress(show: Boolean)
}
