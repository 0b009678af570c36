/*
 * Carries recording on/off changes from onRecordingStateChanged to subscribers of toFlowable.
 */
package center.call.corev2.events.recording

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RecordingBus {
    /**
     * Replays the last accepted event to each new subscriber; nothing is replayed before the first
     * accept.
     */
    private val recordEventBus: BehaviorRelay<RecordingEvent> = BehaviorRelay.create()

    fun onRecordingStateChanged(event: RecordingEvent) {
        recordEventBus.accept(event)
    }

    fun toFlowable(): Flowable<RecordingEvent> {
        return recordEventBus.toFlowable(BackpressureStrategy.LATEST)
    }
}
