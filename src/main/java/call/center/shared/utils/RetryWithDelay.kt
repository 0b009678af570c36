/*
 * Shaped as a retryWhen handler, it waits retriesDelayMillis[n-1] before the nth retry and passes
 * the error on once the array is used up; with [1000, 2000], the third error is emitted.
 */
package call.center.shared.utils

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val retriesDelayMillis: Array<Long>
) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * Never reset, so one instance's count spans every subscription it serves.
     */
    private var retryCount: Int = 0

    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        return attempts.flatMap { throwable ->
            if (++retryCount <= retriesDelayMillis.size) {
                Observable.timer(retriesDelayMillis[retryCount - 1], TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Any>(throwable)
            }
        }
    }
}
