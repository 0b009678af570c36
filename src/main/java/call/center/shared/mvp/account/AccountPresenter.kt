/*
 * Keeps the current account on screen and writes user edits back. A subscription to
 * accountManager.currentAccount, delivered on the main thread, stores each emission in
 * loadedAccount and renders it as empty or filled. Change handlers mutate loadedAccount and save
 * it through accountManager. Click handlers choose a router destination from that same state.
 */
package call.center.shared.mvp.account

import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.Account
import center.call.domain.model.SipLine
import center.call.statistics.PageName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.fenbeza.retrooptional.Optional

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

@InjectViewState
class AccountPresenter : MvpPresenter<AccountView>() {
    init {
        Injector.component.inject(this)
    }

    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    /**
     * Assigned in the second init block and disposed in onDestroy.
     */
    private val accountSubscription: Disposable
    private var loadedAccount: Account? = null

    /**
     * When null, every navigation request is silently skipped.
     */
    var router: AccountRouter? = null

    override fun onDestroy() {
        accountSubscription.dispose()
    }

    private fun onAccountLoaded(accountOptional: Optional<Account>) {
        // An empty Optional clears loadedAccount, so later edits do nothing and navigation treats
        // the user as unauthorized.
        loadedAccount = accountOptional.orElse(null)
        StatisticsManager.getInstance().trackScreen(PageName.AccountInfo)
        if (isAccountEmpty(loadedAccount)) {
            viewState.showEmptyAccount()
        } else {
            viewState.showAccount(loadedAccount!!)
        }
    }

    fun optionChanged(option: Option) {
        // Clears all three modes before setting one, so at most one stays on; DEFAULT saves with
        // all three off. Example: FORWARDING leaves isDND and isSmartDnd false and
        // autoForwardingEnabled true.
        loadedAccount?.also {
            it.isDND = false;
            it.isSmartDnd = false;
            it.autoForwardingEnabled = false;

            when (option) {
                Option.DND -> it.isDND = true
                Option.SMART_DND -> it.isSmartDnd = true
                Option.FORWARDING -> it.autoForwardingEnabled = true
                else -> {}
            }
            accountManager.saveAccount(it)
        }

    }

    fun forwardingNumberChanged(newNumber: String) {
        loadedAccount?.also {
            it.autoForwardingNumber = newNumber
            accountManager.saveAccount(it)
        }

    }

    fun recordingChanged(event: RecordEvent) {
        loadedAccount?.also {
            it.recordCallEnabled = event.checked
            accountManager.saveAccount(it)
        }

    }

    fun editClicked() {
        // An account with keepData opens the old SIP settings. Otherwise, any SIP line with
        // keepData opens the new SIP settings, and with none the plain account editor opens.
        if (loadedAccount?.keepData == true) {
            router?.navigateToOldSipAccountSettings()
        } else {
            val sl: SipLine? = sipLinesManager.sipLines.find {
                it.keepData
            }
            if (sl != null) {
                router?.navigateToNewSipAccountSettings()
            } else {
                router?.navigateToEditAccount()
            }
        }
    }

    fun accountsSettingsClick() {
        router?.navigateToSettingsMenu()
    }

    fun clickTapToAuthorize() {
        if (isAccountEmpty(loadedAccount)) {
            router?.navigateToAuthorizeScreen()
        }
    }

    fun clickUserPhoto() {
        if (isAccountEmpty(loadedAccount)) {
            router?.navigateToAuthorizeScreen()
        } else {
            router?.navigateToAccountDetailsScreen()
        }
    }

    /**
     * A null account, or one with an empty deviceName, counts as not authorized.
     */
    private fun isAccountEmpty(account: Account?): Boolean {
        return account == null || account.deviceName.isEmpty()
    }

    enum class Option {
        DEFAULT, DND, SMART_DND, FORWARDING
    }

    /**
     * Returns -1 when no account is loaded or the account has no id.
     */
    val loadedAccountId get() = loadedAccount?.id?.toInt() ?: -1

    data class DndEvent(val checked: Boolean)
    data class RecordEvent(val checked: Boolean)
    data class ForwardingEvent(val checked: Boolean, val number: String)

    fun retrieveAccount() {
        /**
         * Re-renders the stored account without waiting for a new emission.
         */
        onAccountLoaded(Optional.of(loadedAccount))
    }

    /**
     * Runs after the first init, so accountManager is already injected, and after loadedAccount's
     * initializer, which therefore cannot reset a value set by an emission.
     */
    init {
        accountSubscription =
            accountManager.currentAccount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { optionalAccount ->
                        onAccountLoaded(
                            optionalAccount
                        )
                    }) { throwable ->
                    RxErrorHandler.handleOnError(
                        throwable
                    )
                }
    }
}
