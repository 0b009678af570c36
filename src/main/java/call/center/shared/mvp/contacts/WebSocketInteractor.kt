/*
 * Adapts the web socket interface to the static calls of WebSocketService, passing the stored
 * context to launch, restart and stop.
 */
package call.center.shared.mvp.contacts

import android.content.Context

import call.center.shared.service.WebSocketService

import center.call.domain.repository.IWebSocketInteractor

class WebSocketInteractor(private val context: Context): IWebSocketInteractor {

    /**
     * Returns what WebSocketService reports. It is the only call here that yields a value and the
     * only one that needs no context.
     */
    override fun checkSocketConnectionState(): Boolean {
        return WebSocketService.checkSocketConnectionState()
    }

    override fun launchWebSocket(timestamp: Long){
        WebSocketService.launchSocket(context, timestamp)
    }

    override fun restart(){
        WebSocketService.restartSocket(context)
    }

    override fun stopWebSocket(){
        WebSocketService.stopSocket(context)
    }
}
