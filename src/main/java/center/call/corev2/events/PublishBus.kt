/*
 * Contract for an event bus: post emits, flowable delivers events.
 */
package center.call.corev2.events

import io.reactivex.Flowable

interface PublishBus<T> {

    fun flowable(): Flowable<T>

    fun post(event: T)
}
