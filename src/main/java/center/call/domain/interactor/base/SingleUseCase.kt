/*
 * Base for use cases that yield one value or an error: a subclass builds the Single, and execute
 * runs it on the worker scheduler and reports it on the result scheduler.
 */
package center.call.domain.interactor.base

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

abstract class SingleUseCase<T, in Params> constructor(
        private val workerScheduler: Scheduler,
        private val resultScheduler: Scheduler
) {

    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * subscribeWith returns the same observer, which is kept so that dispose can cancel it; each
     * call adds one entry, and entries stay until dispose.
     */
    open fun execute(singleObserver: DisposableSingleObserver<T>, params: Params? = null) {
        val single = asObservable(params)
                .subscribeOn(workerScheduler)
                .observeOn(resultScheduler)
                .subscribeWith(singleObserver)
        addDisposable(single)
    }

    protected abstract fun asObservable(params: Params? = null): Single<T>

}
