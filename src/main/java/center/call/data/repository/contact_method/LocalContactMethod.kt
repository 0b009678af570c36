package center.call.data.repository.contact_method

import center.call.domain.model.SipLine
import io.reactivex.Completable

/**
 * Loading is synchronous and may return null. Saving is asynchronous through a Completable.
 */
interface LocalContactMethod {
    /**
     * @return Contact method data optional
     */
    fun loadContactMethod(): SipLine?

    /**
     * @param line SipLine
     * @return completion of the save
     */
    fun saveContactMethod(line: SipLine, isAuthorize: Boolean = false): Completable

    /**
     * remove contact method
     */
    fun removeContactMethod()
}
