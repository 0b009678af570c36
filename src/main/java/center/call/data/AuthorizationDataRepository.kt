/*
 * Activates the app by trading a short key for a long API key. The flow reads the stored key once,
 * sends it with the short key to createActivation, stores the returned long key, resets the stored
 * timestamp, and then calls completeActivation with that new key and the environment details.
 */
package center.call.data

import center.call.data.repository.authorization.AuthorizationRemote
import center.call.data.repository.environment.EnvironmentInfoProvider
import center.call.domain.repository.AuthorizationRepository
import center.call.domain.repository.Preferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class AuthorizationDataRepository @Inject constructor(
    private val authorizationRemote: AuthorizationRemote,
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val preferences: Preferences
) : AuthorizationRepository {

    override fun activate(shortKey: String): Completable {
        return getApiKey()
            .flatMapSingle { oldApiKey ->
                createAuthorization(shortKey, oldApiKey)
            }
            .flatMapCompletable { newLongKey ->
                saveApiKey(newLongKey)
                // ConfigurationDataRepository sends this timestamp with getConfiguration, so the
                // first fetch with the new key uses 0 rather than the previous key's value.
                preferences.setTimestamp(0L)
                // The new key is saved before this call. If completion fails, the new key stays
                // stored.
                completeActivation(newLongKey)
            }
    }

    private fun getApiKey(): Observable<String> {
        // take(1) runs activation once with the current key, and later key changes, including the
        // save above, do not restart it. If no key is emitted, the Completable finishes without
        // activating.
        return preferences.getApiKey().take(1)
    }

    private fun saveApiKey(newLongKey: String) {
        preferences.setApiKey(newLongKey)
    }

    private fun createAuthorization(shortKey: String, oldApiKey: String): Single<String> {
        return authorizationRemote.createActivation(shortKey, oldApiKey)
    }

    private fun completeActivation(apiKey: String): Completable {
        return authorizationRemote.completeActivation(apiKey, AuthorizationRemote.ActivationData(
            environmentInfoProvider.deviceType,
            environmentInfoProvider.appVersion,
            environmentInfoProvider.appBranch,
            environmentInfoProvider.appVersionCode,
            environmentInfoProvider.apiVersion,
            environmentInfoProvider.osName,
            environmentInfoProvider.pushToken
        ))
    }
}
