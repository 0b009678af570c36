/*
 * App-wide bus for network-change signals; subscribers receive only posts made after they
 * subscribe.
 */
package center.call.corev2.events

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

object NetworkChangedBus : PublishBus<Unit> {

    private val eventsRelay = PublishRelay.create<Unit>()

    override fun flowable(): Flowable<Unit> {
        // LATEST keeps just the newest pending signal for a slow subscriber.
        return eventsRelay.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun post(event: Unit) {
        eventsRelay.accept(Unit)
    }
}
