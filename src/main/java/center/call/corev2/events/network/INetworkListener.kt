/*
 * Contract for reading the current internet state, directly or as a Flow.
 */
package center.call.corev2.events.network

import kotlinx.coroutines.flow.Flow

interface INetworkListener {
    enum class InternetState {
        NONE,
        ONLINE,
        OFFLINE
    }

    fun getState(): InternetState

    fun getStateFlow(): Flow<InternetState>

}
