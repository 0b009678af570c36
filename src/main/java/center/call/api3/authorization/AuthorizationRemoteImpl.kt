/*
 * Implements the activation steps of AuthorizationRemote over Api3Service. createActivation trades
 * a short key for a long key, and completeActivation sends the mapped activation data under an API
 * key. Addresses are rebuilt from the injected base URL provider on every call.
 */
package center.call.api3.authorization

import center.call.api3.authorization.model.CompleteActivationRequest
import center.call.api3.authorization.model.CreateActivationRequest
import center.call.data.mapper.ModelMapper
import center.call.data.repository.authorization.AuthorizationRemote
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class AuthorizationRemoteImpl @Inject constructor(
        @Named("BASE_URL") private val baseUrl: Provider<String>,
        private val apiService: Api3Service,
        private val activationDataMapper: ModelMapper<AuthorizationRemote.ActivationData, CompleteActivationRequest>)
    : AuthorizationRemote {

    override fun createActivation(shortKey: String, oldLongKey: String?): Single<String> {

        // old_long_key is sent only when a non-empty previous key exists; otherwise the attributes
        // map stays empty.
        val attributes = HashMap<String, String>().apply {
            if (oldLongKey != null && oldLongKey.isNotEmpty()) {
                put("old_long_key", oldLongKey)
            }
        }

        val url = "https://" + baseUrl.get() + "api/rest/mobile/activation_create"
        val requestBody = CreateActivationRequest(attributes)
        LogWrapper.other(LogLevel.INFO, "/activation_create")
        return apiService.createActivation(url, shortKey, requestBody)
                .map { it.map["long_key"] }
    }

    override fun completeActivation(apiKey: String, activationData: AuthorizationRemote.ActivationData): Completable {
        val url = "https://" + baseUrl.get() + "api/rest/mobile/activation_complete"
        // The mapper turns the domain activation data into the request body.
        return apiService.completeActivation(url, apiKey, activationDataMapper.apply(activationData))
    }
}
