package center.call.data.repository.contact_method

import center.call.domain.model.SipLine
import com.fenbeza.retrooptional.Optional
import io.reactivex.Single

/**
 * Remote source for the SIP line used as the contact method.
 */
interface ContactMethodRequests {

    /**
     * @param apiKey Authorization
     * @return Contact method data optional
     */
    fun loadContactMethod(apiKey: String): Single<Optional<SipLine>>
}
