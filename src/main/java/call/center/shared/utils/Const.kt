package call.center.shared.utils

object Const {

    /**
     * Seconds between two configuration syncs that SipService schedules while it runs.
     */
    const val BASE_PING_FREQUENCY = 60
}
