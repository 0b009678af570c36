/*
 * Tracks whether the device has any network and exposes the result as a StateFlow. The init block
 * sets the starting state from the current network list and then registers a callback. That
 * callback flips the state to ONLINE when a network appears. It flips it to OFFLINE only once
 * every network is gone and stays gone after a delay.
 */
package center.call.corev2.events.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class NetworkListener @Inject constructor(context: Context) : INetworkListener {

    private val cm: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val mStateFlow = MutableStateFlow(INetworkListener.InternetState.NONE)
    /**
     * NONE is hidden from collectors. Init replaces it at once, so a new collector first gets the
     * current ONLINE or OFFLINE value. StateFlow drops repeated equal values.
     */
    private val stateFlow = mStateFlow.filter { it != INetworkListener.InternetState.NONE }

    override fun getState(): INetworkListener.InternetState {
        return mStateFlow.value
    }

    override fun getStateFlow(): Flow<INetworkListener.InternetState> {
        return stateFlow
    }

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Checks all networks, not just the one reported.
            if (cm.allNetworks.isNotEmpty() && getState() != INetworkListener.InternetState.ONLINE) {
                mStateFlow.value = INetworkListener.InternetState.ONLINE
            }
        }

        override fun onLost(network: Network) {
            // Losing one network while another remains changes nothing.
            if (cm.allNetworks.isEmpty() && getState() != INetworkListener.InternetState.OFFLINE) {
                // Re-check after a short delay before reporting offline
                GlobalScope.launch {
                    // A Wi-Fi-to-cellular handover that brings a network back within 2000 ms
                    // leaves the state ONLINE.
                    delay(2000)
                    if (cm.allNetworks.isEmpty()) {
                        mStateFlow.value = INetworkListener.InternetState.OFFLINE
                    }
                }
            }
        }
    }

    init {
        // A request with several transport types matches a network with any one of them.
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        // The starting state counts every network, whatever its transport.
        if (cm.allNetworks.isNotEmpty()) {
            mStateFlow.value = INetworkListener.InternetState.ONLINE
        } else {
            mStateFlow.value = INetworkListener.InternetState.OFFLINE
        }
        cm.registerNetworkCallback(networkRequest, callback)
    }
}
