/*
 * Base for use cases that complete without a value: a subclass builds the Completable, and execute
 * moves its work and its completion onto the two given schedulers.
 */
package center.call.domain.interactor.base

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposables

abstract class CompletableUseCase<in Params> protected constructor(
    private val workerScheduler: Scheduler,
    private val resultScheduler: Scheduler
) {
    private val subscription = Disposables.empty()

    /**
     * Returns without subscribing, so nothing runs until the caller subscribes to the result.
     */
    fun execute(params: Params? = null): Completable {
        return asObservable(params)
            .subscribeOn(workerScheduler)
            .observeOn(resultScheduler)
    }

    fun unsubscribe() {
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    protected abstract fun asObservable(params: Params? = null): Completable
}
