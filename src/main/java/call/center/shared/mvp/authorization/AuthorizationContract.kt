/*
 * Interactor contract for authorization: a network check and registering or unregistering all
 * accounts.
 */
package call.center.shared.mvp.authorization

class AuthorizationContract {

    interface Interactor {

        fun isNetworkConnected(): Boolean

        fun registerAllAccounts()

        fun unregisterAllAccounts()
    }
}
