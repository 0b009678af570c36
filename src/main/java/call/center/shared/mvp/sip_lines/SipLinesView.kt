/*
 * Declares the single call the SIP lines presenter uses to display lines.
 */
package call.center.shared.mvp.sip_lines

import center.call.domain.model.SipLine
import com.arellomobile.mvp.MvpView

interface SipLinesView : MvpView {

    fun showSipLines(sipLines: List<SipLine>)

}
