/*
 * Turns SIP lines into color, drawable and status string resource ids for the UI. Each lookup
 * reads sipLinesManager.sipLines on every call and finds a line in it. It turns that line's
 * priority into a position, then indexes one of the resource arrays with it. Each array has its
 * own fallback when the position is out of range, so different lookups for the same line can land
 * on different slots.
 */
package call.center.shared.ui

import androidx.annotation.MainThread
import call.center.shared.R
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Call
import center.call.domain.model.SipLine
import io.reactivex.functions.Function

class SipLineColorUIFacade constructor (val sipLinesManager: SipLinesManager) {
  /**
   * Five colors are indexed by position 0 to 4. The online drawable array below has a sixth,
   * offline entry at its end.
   */
  private val colorsForPosition: Array<Int> = arrayOf(R.color.sip_line_color_0, R.color.sip_line_color_1,
          R.color.sip_line_color_2, R.color.sip_line_color_3, R.color.sip_line_color_4);

  private val drawablesForPosition: Array<Int> = arrayOf(R.drawable.sip_line0_online,
          R.drawable.sip_line1_online, R.drawable.sip_line2_online, R.drawable.sip_line3_online,
          R.drawable.sip_line4_online, R.drawable.sip_line_offline);
  private val drawablesForSelectedSipLines: Array<Int> = arrayOf(R.drawable.sip_line0_selected,
          R.drawable.sip_line1_selected, R.drawable.sip_line2_selected,
          R.drawable.sip_line3_selected, R.drawable.sip_line4_selected)
  private val drawablesForToggleSipLines: Array<Int> = arrayOf(R.drawable.line0_toggle,
      R.drawable.line1_toggle, R.drawable.line2_toggle,
      R.drawable.line3_toggle, R.drawable.line4_toggle)

  /**
   * The position is one more than the priority of the first line with this SIP account id that is
   * not a contact method, or 0 when none matches. Priority 2 gives position 3.
   */
  private fun getSipLineUIPosition(sipAccId: Int, sipLineList: List<SipLine>): Int =
      sipLineList.firstOrNull() { sipAccId == it.sipAccountId && !it.isContactMethod }?.priority?.run { this + 1 } ?: 0

  /**
   * Works the same way but matches by line id. A null id never matches and gives 0.
   */
  private fun getSipLineUIPosition(sipLineId: Long?, sipLineList: List<SipLine>): Int =
      sipLineList.firstOrNull() { sipLineId != null && it.id == sipLineId && !it.isContactMethod }?.priority?.run { this + 1 } ?: 0

  /*returns priority of the registered default sipLine or -1 if there is none*/
  private fun getDefaultSipLinePosition() =
    (sipLinesManager.sipLines.firstOrNull { it.default && it.status == SipAccountStatus.Registered }?.priority ?: -1)

  /**
   * Out-of-range positions fall back to the first color, so priority 4, which is position 5, shows
   * as sip_line_color_0.
   */
  private fun getColorForSipLinePosition(sipLinePosition: Int): Int =
          if (sipLinePosition >= 0 && sipLinePosition <= colorsForPosition.lastIndex) {
            colorsForPosition[sipLinePosition]
          } else {
            colorsForPosition[0]
          }

  /**
   * Out-of-range positions land on the last entry, the offline drawable. This includes the -1 from
   * getDefaultSipLinePosition.
   */
  private fun getResourceIdForSipLinePosition(sipLinePosition: Int): Int =
          if (sipLinePosition >= 0 && sipLinePosition <= drawablesForPosition.lastIndex) {
            drawablesForPosition[sipLinePosition]
          } else {
            drawablesForPosition.last()
          }

  private fun getSelectedResourceIdForSipLinePosition(sipLinePosition: Int): Int =
          if (sipLinePosition >= 0 && sipLinePosition <= drawablesForSelectedSipLines.lastIndex) {
            drawablesForSelectedSipLines[sipLinePosition]
          } else {
            drawablesForSelectedSipLines.last()
          }

  private fun getResourceIDForSipAccountName(sipAccountName: String?): Int =
          getResourceIDForSipLine(sipLinesManager.sipLines.firstOrNull { it.username == sipAccountName }?.id)
  /**
   * Out-of-range positions fall back to the first toggle drawable, unlike the online and selected
   * lookups, which use the last entry.
   */
  private fun getToggleResourceIdForSipLinePosition(sipLinePosition: Int): Int =
          if (sipLinePosition >= 0 && sipLinePosition <= drawablesForToggleSipLines.lastIndex) {
            drawablesForToggleSipLines[sipLinePosition]
          } else {
            drawablesForToggleSipLines.first()
          }

  fun getColorForSipAccount(sipAccountId: Int) = getColorForSipLinePosition(getSipLineUIPosition(sipAccountId, sipLinesManager.sipLines))
  fun getColorForSipLine(sipLineId: Long?) = getColorForSipLinePosition(getSipLineUIPosition(sipLineId, sipLinesManager.sipLines))

  fun getResourceDrawableForSipAccount(sipLine: SipLine) =
      getResourceIdForSipLinePosition(getSipLineUIPosition(sipLine.sipAccountId, sipLinesManager.sipLines))

  /**
   * The -1 and 0 cases match the automatic and disabled values from
   * getSipLineUiIdentityForContact. For -1, the registered default line's priority is used as the
   * position without adding one. If there is no such line, the result is the offline drawable.
   */
  fun getResourceIDForSipLine(sipLineId: Long?): Int = when (sipLineId) {
    null -> R.drawable.sip_line_offline
    // automatic line selection
    -1L -> getResourceIdForSipLinePosition(getDefaultSipLinePosition())
    // line disabled
    0L -> R.drawable.button_call_inverse
    else  -> getResourceIdForSipLinePosition(getSipLineUIPosition(sipLineId, sipLinesManager.sipLines))
  }

  fun getSelectedResourceDrawableForSipAccount(sipLine: SipLine) =
          getSelectedResourceIdForSipLinePosition(getSipLineUIPosition(sipLine.sipAccountId, sipLinesManager.sipLines))
  fun getToggleDrawableForSipLine(sipLine: SipLine) =
          if (sipLine.sipAccountId == 0)
            drawablesForToggleSipLines[sipLine.priority]
          else
            getToggleResourceIdForSipLinePosition(getSipLineUIPosition(sipLine.sipAccountId, sipLinesManager.sipLines))

  fun getSipLineStatusStringResId(sipLine: SipLine, isReconnecting: Boolean, isNetworkConnected: Boolean): Int =
    when {
      // Checks run in order. Being disabled wins over network state, and a lost network wins over
      // reconnecting and over the line's own status.
      sipLine.disabledByUser || !sipLine.enabled -> R.string.disabled
      !isNetworkConnected -> R.string.not_connected
      isReconnecting -> R.string.connecting
      else -> {
        when (sipLine.status) {
          SipAccountStatus.Registered -> R.string.connected
          SipAccountStatus.InProgress -> R.string.connecting
          SipAccountStatus.AuthorizationError -> R.string.authorization_error
          SipAccountStatus.Unregistered -> R.string.not_connected
          SipAccountStatus.ServiceUnavailable -> R.string.connection_error

          SipAccountStatus.ClientError -> R.string.authorization_error
          SipAccountStatus.TimeoutError -> R.string.connection_error
          SipAccountStatus.ConnectionError -> R.string.connection_error
          SipAccountStatus.OtherError -> R.string.connection_error
        }
      }
    }

  @MainThread
  fun mapSipLineDrawablesToCalls(): Function<List<Call>, List<Call>> {
    // The returned function sets each call's sipLineDrawableId in place and hands back the same
    // list. A call whose account name matches no line's username gets the offline drawable.
    return Function {
      for (call in it) {
        call.sipLineDrawableId = getResourceIDForSipAccountName(call.sipAccountName)
      }
      return@Function it
    }
  }
}
