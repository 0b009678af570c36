/*
 * Drives the success screen. After a view first attaches, it reads the current account once, shows
 * its person name when one is present, and closes the view two seconds later. Tapping OK closes
 * the view at once.
 */
package call.center.shared.mvp.authorization.success

import call.center.shared.di.Injector

import center.call.corev2.data.account.AccountManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@InjectViewState
class SuccessPresenter : MvpPresenter<SuccessContract.View>() {

    @Inject
    lateinit var accountManager: AccountManager

    init {
        // Injection runs in init so that accountManager is set before onFirstViewAttach reads it.
        Injector.component.inject(this)
    }

    private val compositeSubscription = CompositeDisposable()

    fun clickOk() {
        viewState.close()
    }

    override fun onDestroy() {
        compositeSubscription.dispose()
    }

    override fun onFirstViewAttach() {
        // take(1) ends the stream after one account, so close fires at most once. If the account
        // stream completes with no item, close is never called. If onDestroy disposes the
        // subscription within the two seconds, the pending close is cancelled.
        compositeSubscription.add(accountManager.currentAccount.take(1)
            .doOnNext {
                if (it.isPresent) {
                    viewState.showPersonName(it.get().personName)
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.close()
            }, { it.printStackTrace() }))
    }
}
