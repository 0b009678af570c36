/*
 * Base for use cases that emit a stream of values. A subclass builds the Observable, and execute
 * subscribes the caller's observer, with work on the worker scheduler and delivery on the result
 * scheduler. Dispose ends every subscription made so far.
 */
package center.call.domain.interactor.base

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

abstract class ObservableUseCase<T, in Params> constructor(
    private val workerScheduler: Scheduler,
    private val resultScheduler: Scheduler
) {

    private val disposables = CompositeDisposable()

    private fun addDisposable(disposable : Disposable){
        disposables.add(disposable)
    }

    /**
     * Once disposed, the CompositeDisposable disposes any later-added subscription at once, so an
     * execute call after dispose stops immediately.
     */
    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun execute(observer: DisposableObserver<T>, params: Params? = null) {
        val observable = asObservable(params)
            .subscribeOn(workerScheduler)
            .observeOn(resultScheduler)
            .subscribeWith(observer)

        addDisposable(observable)
    }

    protected abstract fun asObservable(params: Params? = null): Observable<T>
}
