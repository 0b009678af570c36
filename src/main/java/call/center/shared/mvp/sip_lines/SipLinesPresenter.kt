/*
 * Pushes each SIP line list from the manager to the view on the main thread, from construction
 * until onDestroy disposes the subscription.
 */
package call.center.shared.mvp.sip_lines

import call.center.shared.di.Injector
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.model.SipLine
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@InjectViewState
class SipLinesPresenter : MvpPresenter<SipLinesView>() {

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    private val sipLinesSubscription: Disposable

    init {
        Injector.component.inject(this)
        // Runs after inject because reading the lateinit manager any sooner throws; after an error
        // the stream ends and later lists never reach the view.
        sipLinesSubscription = sipLinesManager.sipLinesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onSipLinesLoaded(it) }, { RxErrorHandler.handleOnError(it) })
    }

    private fun onSipLinesLoaded(sipLines: List<SipLine>) {
        viewState.showSipLines(sipLines)
    }

    override fun onDestroy() {
        sipLinesSubscription.dispose()
    }

}
