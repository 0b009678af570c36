/*
 * Loads the account's contact method from the contact REST API. It builds a SipLine from the first
 * returned item, merging in device and owner fields from the locally stored configuration. The
 * result is an Optional that is empty when the reply carries no usable item. The network reply is
 * observed on the Android main thread, so the mapping and the local configuration lookup start
 * there.
 */
package center.call.api3.authorization

import center.call.data.repository.contact_method.ContactMethodRequests
import center.call.domain.entity.ContactMethod
import center.call.domain.model.NetworkProtocol
import center.call.domain.model.SipLine
import center.call.domain.repository.ConfigurationRepository

import com.fenbeza.retrooptional.Optional

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class ContactMethodImpl @Inject constructor(
    @Named("BASE_URL")
    private val baseUrl: Provider<String>,
    private val configurationRemote: ConfigurationRepository,
    private val apiService: Api3Service
) : ContactMethodRequests {

    private val url get() = "https://${baseUrl.get()}api/rest/contact/contact_method"

    override fun loadContactMethod(apiKey: String): Single<Optional<SipLine>> {
        return apiService.getContactMethod(url, apiKey)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // An empty data list makes first() throw, which surfaces as the Single's error. A
                // non-ContactMethod item or a missing body gives null and an empty Optional.
                val contactMethod = it.body()?.data?.first() as? ContactMethod
                contactMethod
                    ?.let { mapContactMethodToLine(contactMethod).map { line -> Optional.of(line) } }
                    ?: Single.just(Optional.empty<SipLine>())
            }
    }

    /**
     * Only the first emission of the local configuration is used; if that stream completes without
     * one, firstOrError fails the Single.
     */
    private fun mapContactMethodToLine(contactMethod: ContactMethod): Single<SipLine> {
        val line = SipLine()
        // run makes the SipLine the receiver, so the bare assignments below set its fields, and
        // return leaves the whole function.
        line.run {
            return configurationRemote
                .getLocalConfiguration()
                .firstOrError()
                .map {
                    // Owner and device fields are set only when a local configuration is present.
                    // Otherwise the line keeps SipLine's defaults for them. disabledByUser is
                    // always the inverse of enabled.
                    it.doIfPresent {
                        name = it.deviceOwner.name
                        instanceId = it.device.uuid
                        enabled = it.device.cc_contact_method_enabled
                        disabledByUser = !it.device.cc_contact_method_enabled
                        instanceId = it.device.uuid
                    }
                    // A non-numeric id such as "abc" becomes -1.
                    id = contactMethod.id.toLongOrNull() ?: -1
                    host = contactMethod.realm.orEmpty()
                    priority = -1
                    isContactMethod = true
                    password = contactMethod.password.orEmpty()
                    username = contactMethod.username.orEmpty()
                    protocol = NetworkProtocol.TCP
                    return@map this
                }
        }
    }
}
