package call.center.shared.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import call.center.shared.di.Injector

import center.call.corev2.events.PublishBus
import center.call.corev2.sip.CallManager
import center.call.corev2.sip.SipManager
import center.call.corev2.utils.NetworkUtil

import javax.inject.Inject
import javax.inject.Named

/**
 * Registered at run time for CONNECTIVITY_ACTION by SipService and the tablet MainActivity.
 */
class NetworkChangeReceiver : BroadcastReceiver() {

    @Inject
    lateinit var callManager: CallManager
    @Inject
    lateinit var networkUtil: NetworkUtil
    @Inject
    lateinit var sipManager: SipManager
    @field:[Inject Named("NETWORK_CHANGED")]
    lateinit var networkChangedBus: PublishBus<Unit>

    /**
     * The module creates the receiver with the no-arg constructor, so fields are injected here
     * instead.
     */
    init {
        Injector.component.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (networkUtil.isNetworkConnected) {
            // The network is back before the timeout: calls are kept and the SIP core gets the
            // new DNS servers.
            callManager.hangupAllCallsAfterTimeoutCancel()
            sipManager.ipAddressChanged()
        } else if (callManager.haveCalls()) {
            callManager.hangupAllCallsAfterTimeout()
        }
        networkChangedBus.post(Unit)
    }
}
