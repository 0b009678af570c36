/*
 * Loads, saves and removes the SIP line used as the contact method. Local access is delegated
 * directly. The remote load needs a non-blank API key and the contact-method preference enabled,
 * and otherwise yields an empty Optional without a request.
 */
package center.call.data

import center.call.data.repository.contact_method.ContactMethodRequests
import center.call.data.repository.contact_method.LocalContactMethod
import center.call.domain.model.SipLine
import center.call.domain.repository.ContactMethodRepository
import center.call.domain.repository.Preferences
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ContactMethodDataRepository @Inject constructor(
    private val preferences: Preferences,
    private val contactMethodRequests: ContactMethodRequests,
    private val localContactMethod: LocalContactMethod
) : ContactMethodRepository {

    /**
     * Synchronous; returns null when nothing is stored.
     */
    override fun loadLocalContactMethod(): SipLine? {
        return localContactMethod.loadContactMethod()
    }

    override fun loadRemoteContactMethod(): Single<Optional<SipLine>> {
        // defer makes each subscription re-read the key and the preference, and blockingFirst
        // blocks the subscribing thread.
        return Single.defer {

            val apiKey = preferences.getApiKey().blockingFirst()

            // isNullOrBlank also rejects keys made only of whitespace.
            if (apiKey.isNullOrBlank()) {
                Single.just(Optional.empty())
            } else if (preferences.isEnabledContactMethod()) {
                contactMethodRequests.loadContactMethod(apiKey)
            } else {
                Single.just(Optional.empty())
            }
        }
    }

    override fun removeContactMethod() {
        localContactMethod.removeContactMethod()
    }

    /**
     * The log line is written at call time, even if the returned Completable is never subscribed.
     * isAuthorize is passed unchanged to the local store.
     */
    override fun saveContactMethod(line: SipLine, isAuthorize: Boolean): Completable {
        LogWrapper.other(LogLevel.INFO, "ContactMethodDataRepository -> Save contact method")
        return localContactMethod.saveContactMethod(line, isAuthorize)
    }

}
