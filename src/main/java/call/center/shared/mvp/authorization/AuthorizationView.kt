/*
 * Declares the screen operations a presenter drives during authorization, such as progress,
 * errors, code display and navigation; ErrorType tells showError which kind of failure to present.
 */
package call.center.shared.mvp.authorization

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AuthorizationView : MvpView {

    enum class ErrorType {
        NONE,
        UNKNOWN,
        SERVER,
        AUTHORIZATION
    }

    /**
     * SkipStrategy means this navigation is not kept for replay to a view that attaches later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun navigateToCallCenterSite()

    @StateStrategyType(SkipStrategy::class)
    fun navigateToQrCodeScannerScreen()

    fun showCode(code: String)
    fun hideReAuthWarning()
    fun showReAuthWarning()
    fun showNewSipAccountSettings()
    fun showOldSipAccountSettings()
    fun showSuccess()
    fun showError(isNetworkConnected: Boolean, clearField: Boolean = false, error: ErrorType = ErrorType.NONE)
    fun showProgress()
    fun showErorrToShort()
    fun showNoInternetConnectionError()
    fun close()
}
