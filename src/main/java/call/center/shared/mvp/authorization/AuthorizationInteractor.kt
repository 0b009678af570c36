/*
 * Implements the authorization interactor by handing each call to an injected helper: network
 * state to NetworkUtil, registration to SipLinesManager. Injection runs in init, so every method
 * works right after construction.
 */
package call.center.shared.mvp.authorization

import android.content.Context

import call.center.shared.di.Injector

import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.NetworkUtil

import javax.inject.Inject

class AuthorizationInteractor : AuthorizationContract.Interactor {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    @Inject
    lateinit var networkUtil: NetworkUtil

    init {
        Injector.component.inject(this)
    }

    override fun isNetworkConnected(): Boolean {
        return networkUtil.isNetworkConnected()
    }

    /**
     * Only enabled lines are registered, while unregistering covers all lines.
     */
    override fun registerAllAccounts() {
        sipLinesManager.registerAllEnabledSipLines()
    }

    override fun unregisterAllAccounts() {
        sipLinesManager.unregisterAllSipLines()
    }
}
