/*
 * Local source that exposes stored SIP lines as an Observable of the whole list.
 */
package center.call.data.repository.sip_line

import center.call.domain.model.SipLine
import io.reactivex.Observable

interface SipLineLocal {
    /**
     * @return List of SipLine
     */
    fun getSipLines() : Observable<List<SipLine>>
}
