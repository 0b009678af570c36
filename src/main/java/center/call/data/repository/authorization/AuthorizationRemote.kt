/*
 * Declares the two remote activation calls: one turns a short key, plus an optional earlier long
 * key, into a key string; the other completes activation for an API key with device and app
 * details.
 */
package center.call.data.repository.authorization

import io.reactivex.Completable
import io.reactivex.Single

interface AuthorizationRemote {

    data class ActivationData(
            val deviceType: String,
            val appVersion: String,
            val appBranch: String,
            val appVersionCode: Int,
            val apiVersion: Int,
            val os: String,
            val pushToken: String? = null)

    fun createActivation(shortKey: String, oldLongKey: String?): Single<String>

    fun completeActivation(apiKey: String, activationData: ActivationData): Completable
}
