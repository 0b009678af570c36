/*
 * Contract for the SipLine contact method: it can be saved, loaded remotely as an Optional, read
 * locally as a nullable value, or removed.
 */
package center.call.domain.repository

import center.call.domain.model.SipLine
import com.fenbeza.retrooptional.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface ContactMethodRepository {
    fun saveContactMethod(line: SipLine, isAuthorize: Boolean = false): Completable
    fun loadRemoteContactMethod(): Single<Optional<SipLine>>
    fun loadLocalContactMethod(): SipLine?
    fun removeContactMethod()
}
