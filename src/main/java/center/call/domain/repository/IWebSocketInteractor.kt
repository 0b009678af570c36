/*
 * Declares WebSocket launch from a timestamp, plus stop, restart and state check.
 */
package center.call.domain.repository

interface IWebSocketInteractor {
    fun checkSocketConnectionState(): Boolean
    fun launchWebSocket(timestamp: Long)
    fun stopWebSocket()
    fun restart()
}
