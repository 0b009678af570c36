package center.call.corev2.events.recording

/**
 * Recording event class
 * [isEnabled] - recording enabled or not
 */
data class RecordingEvent(val isEnabled: Boolean)
