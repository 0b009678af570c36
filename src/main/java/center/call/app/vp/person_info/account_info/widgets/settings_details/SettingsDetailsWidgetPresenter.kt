/*
 * Rotates the current account's Do Not Disturb, smart Do Not Disturb, call recording and call
 * forwarding settings through one widget, changing every four seconds. On the first view attach,
 * the presenter subscribes to the account manager's current account on the main thread. Each
 * present account is stored and restarts the timer. Every timer tick stores its count and posts
 * the setting picked by that count modulo four. Both subscriptions stay open until onDestroy
 * disposes them, and postTime reads whatever account was stored last.
 */
package center.call.app.vp.person_info.account_info.widgets.settings_details

import center.call.app.injection.PhoneInjector
import center.call.app.phone.R
import center.call.corev2.data.account.AccountManager
import center.call.domain.model.Account

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

@InjectViewState
class SettingsDetailsWidgetPresenter : MvpPresenter<SettingsDetailsView>() {
    @Inject
    lateinit var accountManager: AccountManager

    private var accountSubscription: Disposable? = null
    private var timerSubscription: Disposable? = null
    private var account: Account? = null
    /**
     * Holds the latest interval count; postTime reads it to choose which setting to show.
     */
    private val currentTick = AtomicLong()

    init {
        PhoneInjector.component.inject(this)
    }

    private fun createTimer() {
        // Restarting on each account emission would stack timers if the previous one were not
        // disposed first, and several tickers would then post settings out of step.
        timerSubscription?.dispose()
        // The zero initial delay posts the first setting at once, and a new setting follows every
        // four seconds on the main thread.
        timerSubscription = Observable.interval(
            0L, 4L, TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                currentTick.set(tick)
                postTime()
            }
    }

    // Shows one of the four settings in turn, chosen by the current tick
    private fun postTime() {
        // Tick 5 gives 5 % 4 = 1, so smart Do Not Disturb is shown. Tick 8 wraps back to 0, Do Not
        // Disturb.
        when (currentTick.get() % 4) {
            0L -> {
                viewState.showSetting(
                    R.string.do_not_disturb,
                    if (account?.isDND == true) R.string.enabled else R.string.disabled,
                    R.drawable.ic_dnd
                )
            }

            1L -> {
                viewState.showSetting(
                    R.string.smart_do_not_disturb,
                    if (account?.isSmartDnd == true) R.string.enabled else R.string.disabled,
                    R.drawable.ic_smart_dnd
                )
            }

            2L -> {
                viewState.showSetting(
                    R.string.record_all_calls,
                    if (account?.recordCallEnabled == true) R.string.enabled else R.string.disabled,
                    R.drawable.ic_call_recording
                )
            }

            3L -> {
                // With forwarding on, the forwarding number is passed, or an empty string if it is
                // null. With forwarding off, the literal text "Disabled" is passed instead.
                val number = if (account?.autoForwardingEnabled == true)
                    account?.autoForwardingNumber ?: ""
                else "Disabled"
                viewState.showSetting(
                    if (account?.autoForwardingEnabled == true)
                        R.string.forwarding_number else R.string.forwarding,
                    if (account?.autoForwardingEnabled == true)
                        R.string.enabled else R.string.disabled,
                    R.mipmap.call_forwarding,
                    number
                )
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The timer is started only from inside this callback, so no setting is posted until an
        // account value is present.
        accountSubscription = accountManager.currentAccount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { account ->
                    account.doIfPresent { currentAccount ->
                        this.account = currentAccount
                        createTimer()
                    }
                },
                { throwable -> RxErrorHandler.handleOnError(throwable) }
            )
    }

    override fun onDestroy() {
        accountSubscription?.dispose()
        // Disposing the timer here stops ticks from posting to a view state that belongs to a
        // destroyed presenter.
        timerSubscription?.dispose()
        super.onDestroy()
    }
}
