/*
 * Tracks connections by weak reference, so audio route changes and teardown reach every still-live
 * connection without keeping any of them alive.
 */
package call.center.shared.telecom

import android.os.Build

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import java.lang.ref.WeakReference

class TelecomApiConnectionsHolder {

    /**
     * Entries whose connection was collected stay until destroyAll clears the list; get() returns
     * null for them and they are skipped.
     */
    private val connectionArray: ArrayList<WeakReference<CallCenterTelecomApiConnection>> = arrayListOf()

    private fun <T> T.weak(): WeakReference<T> = WeakReference(this)

    fun changeAudioRoute(audioRoute: Int) {
        // setAudioRoute needs API 26, so below that the route is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectionArray.forEach {
                when (val conn = it.get()) {
                    null -> Unit
                    else -> conn.setAudioRoute(audioRoute)
                }
            }
        }
        LogWrapper.other(LogLevel.INFO, "[TelecomApiConnectionsHolder:changeAudioRoute] -> Audio route: $audioRoute")
    }

    fun addConnection(connection: CallCenterTelecomApiConnection) {
        connectionArray.add(connection.weak())
        LogWrapper.other(LogLevel.INFO, "[TelecomApiConnectionsHolder:addConnection]-> ${connectionArray.size}")
    }

    fun destroyAll() {
        // Below API 23 the method returns early and the list is not cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        connectionArray.forEach {
            when (val conn = it.get()) {
                null -> Unit
                else -> conn.freeResourcesAndDestroy()
            }
        }
        // Clearing after teardown keeps later calls from reaching destroyed connections.
        connectionArray.clear()
        LogWrapper.other(LogLevel.INFO, "[TelecomApiConnectionsHolder:destroyAll] -> Active connections: ${connectionArray.size}")
    }
}
