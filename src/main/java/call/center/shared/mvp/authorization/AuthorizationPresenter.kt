/*
 * Authorizes the app with a short key and routes the view to the screen that fits the result.
 * processCode checks the key and the network, then runs the Authorize use case. On success it
 * unregisters all accounts and reads the current account once to choose a settings or success
 * screen. processCodeUri first checks for an existing account and, if one is found, stores the
 * code and shows a re-auth warning, which clickReAuthAccept later answers. All subscriptions share
 * one CompositeDisposable that onDestroy disposes.
 */
package call.center.shared.mvp.authorization

import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.interactor.Authorize
import center.call.domain.model.Account
import center.call.domain.model.SipLine
import center.call.domain.repository.ICompanyDirectoryInteractor

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import retrofit2.HttpException

@InjectViewState
class AuthorizationPresenter : MvpPresenter<AuthorizationView>() {

    /**
     * The injected fields are filled by Injector.component.inject(this) in init, so they are set
     * before any presenter method can run.
     */
    @Inject
    lateinit var interactor: AuthorizationContract.Interactor

    @Inject
    lateinit var authorizeUseCase: Authorize

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var companyDirectoryInteractor: ICompanyDirectoryInteractor

    private val compositeDisposable = CompositeDisposable()
    /**
     * Set only by processCodeUri when an account already exists, and read by clickReAuthAccept;
     * while it is null, accepting the re-auth does nothing.
     */
    private var currentCode: String? = null

    init {
        Injector.component.inject(this)
    }

    private fun loadAccount() {
        // take(1) keeps only the first emitted account, so later account changes cannot trigger
        // onLoginCompleted again; results are handled on the main thread.
        compositeDisposable.add(accountManager.currentAccount
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountOptional ->
                    LogWrapper.other(LogLevel.INFO, "[${TAG}:processCode] -> is account present = ${accountOptional.isPresent}")
                    if (accountOptional.isPresent()) {
                        onLoginCompleted(accountOptional.get(), sipLinesManager.sipLines)
                        LogWrapper.other(LogLevel.INFO, "[${TAG}:processCode] -> account = ${accountOptional}")
                    } else {
                        LogWrapper.other(LogLevel.INFO, "[${TAG}:loadAccount] -> account is not loaded")
                        // Authorization itself succeeded but no account is present, so this is
                        // reported as an AUTHORIZATION error with the unauthorized flag false.
                        viewState.showError(interactor.isNetworkConnected(), false, AuthorizationView.ErrorType.AUTHORIZATION)
                    }
                }, { err ->
                    LogWrapper.other(LogLevel.INFO, "[${TAG}:processCode] -> error = ${err.message}")
                    viewState.showError(interactor.isNetworkConnected(), false, AuthorizationView.ErrorType.UNKNOWN)
                }))
    }

    private fun loadCompanyDirectory() {
        LogWrapper.other(LogLevel.INFO, "[${TAG}:loadCompanyDirectory] -> Loading company directory")
        try {
            companyDirectoryInteractor.tryAddCompanyDirectory()
        } catch (e: Exception) {
            LogWrapper.other(LogLevel.ERROR, "[${TAG}:loadCompanyDirectory] -> company directory loading failed", e)
        }
    }

    private fun onLoginCompleted(account: Account, sipLines: List<SipLine>) {
        // Example: account.keepData false and one line with keepData true gives isLegacySip true,
        // so the second branch shows the new SIP settings. If account.keepData is true, the first
        // branch wins regardless of the lines.
        val isLegacySip = account.keepData || sipLines.any { line -> line.keepData }

        if (account.keepData) {
            viewState.showOldSipAccountSettings()
        } else if (isLegacySip) {
            viewState.showNewSipAccountSettings()
        } else {
            viewState.showSuccess()
        }

        // Runs after whichever screen was chosen.
        interactor.registerAllAccounts()
    }

    fun processCode(shortKey: String) {
        // The view is updated before validation, so even rejected keys are shown.
        viewState.hideReAuthWarning()
        viewState.showCode(shortKey)

        LogWrapper.other(LogLevel.INFO, "Process auth key of length: ${shortKey.length}")

        if (shortKey.isEmpty()) {
            LogWrapper.other(LogLevel.INFO, "Short key is empty")
            return
        }

        // Keys are checked in order: an empty key returns silently, and a key of 1 to 15
        // characters gets the too-short error. Only then is the network checked.
        if (shortKey.length < 16) {
            viewState.showErorrToShort()
            LogWrapper.other(LogLevel.INFO, "Key is to short length: ${shortKey.length}")
            return
        }

        if (!interactor.isNetworkConnected()) {
            viewState.showNoInternetConnectionError()
            return
        }

        viewState.showProgress()

        compositeDisposable.add(authorizeUseCase.execute(Authorize.Params(shortKey)).subscribe({
            LogWrapper.other(LogLevel.INFO, "[${TAG}:processCode] -> Authorization success")

            // Accounts are unregistered before loadAccount, whose onLoginCompleted registers them
            // again.
            interactor.unregisterAllAccounts()
            loadAccount()
        }, { error ->
            val errorStringMessage: String
            val isUnauthorizedResponseCode: Boolean
            val errorCode: Int

            when (error) {

                is HttpException -> {
                    errorStringMessage = "response: ${error.response()}"
                    // Only this exception type yields a real status code. For example, a 401 also
                    // sets the unauthorized flag.
                    isUnauthorizedResponseCode = error.code() == 401
                    errorCode = error.code()
                }

                is retrofit2.adapter.rxjava2.HttpException -> {
                    // This adapter exception is given code 0, which maps to UNKNOWN below.
                    errorStringMessage = "response: ${error.response()}"
                    isUnauthorizedResponseCode = false
                    errorCode = 0
                }

                else -> {
                    error.printStackTrace()
                    errorStringMessage = "unknown"
                    isUnauthorizedResponseCode = false
                    errorCode = 0
                }
            }

            LogWrapper.api(LogLevel.INFO, "[${TAG}:processCode] -> " +
                    " Authorization error" + "\n" +
                    errorStringMessage, error)

            // Example: 403 gives AUTHORIZATION, 503 gives SERVER, and 0 or any other code gives
            // UNKNOWN.
            val errorType = when (errorCode) {
                // CallCenter error
                in 400..499 -> AuthorizationView.ErrorType.AUTHORIZATION

                // API server error
                in 500..599 -> AuthorizationView.ErrorType.SERVER
                else -> AuthorizationView.ErrorType.UNKNOWN
            }


            // The network state is read again at error time, not reused from the earlier check.
            viewState.showError(interactor.isNetworkConnected(), isUnauthorizedResponseCode, errorType)
        }))
    }

    fun clickGetKey() {
        viewState.navigateToCallCenterSite()
    }

    fun clickClose() {
        viewState.close()
    }

    fun clickScanQrCode() {
        viewState.navigateToQrCodeScannerScreen()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    fun processCodeUri(code: String?) {
        if (code.isNullOrEmpty()) {
            LogWrapper.other(LogLevel.INFO, "Short key is empty")
            return
        }

        // firstOrError fails if the account stream completes without emitting, and that error is
        // only logged. With an existing account the code is held for confirmation; otherwise it is
        // processed at once.
        compositeDisposable.add(accountManager.currentAccount.firstOrError().subscribe({ optAcc ->
            if (optAcc.isPresent) {
                viewState.showReAuthWarning()
                currentCode = code
            } else processCode(code)
        }, { err ->
            LogWrapper.other(LogLevel.INFO, "[${TAG}:processCodeUri] -> error = ${err.message}")
        }))
    }

    fun clickReAuthCancel() {
        viewState.close()
    }

    fun clickReAuthAccept() {
        // currentCode is not cleared, so each accept replays the same stored code.
        currentCode?.let { processCode(it) }
    }

    companion object {
        val TAG: String = AuthorizationPresenter::class.java.simpleName
    }

}
