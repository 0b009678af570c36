/*
 * Picks the SIP line a call button should show for a contact. It returns -1 for automatic choice,
 * 0 for disabled, or a concrete line id, and it tries the contact's own setting before the lines'
 * default flag.
 */
package call.center.shared.ui

import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.Contact
import center.call.domain.model.SipLine

fun getSipLineUiIdentityForContact(
    sipLines: List<SipLine>,
    contact: Contact?,
): Long {
    val SIP_LINE_ID_AUTO: Long = -1
    val SIP_LINE_ID_DISABLED: Long = 0

    // An empty list, or one with no registered line, falls back to automatic rather than disabled.
    if (sipLines.isEmpty()) return SIP_LINE_ID_AUTO
    val isLinesOnline = sipLines.any { it.status == SipAccountStatus.Registered }
    if (!isLinesOnline) return SIP_LINE_ID_AUTO

    if (contact != null) {
        if (contact.defaultSipLineId == SIP_LINE_ID_DISABLED) {
            // A contact set to disabled still gets the only line when exactly one exists. With two
            // or more lines this returns 0.
            return if (sipLines.size == 1) sipLines.first().id else SIP_LINE_ID_DISABLED
        }

        if (contact.defaultSipLineId != SIP_LINE_ID_AUTO &&
            sipLines.any { it.id == contact.defaultSipLineId }
        ) {
            // A contact's chosen line that exists but is not registered gives 0 rather than
            // falling through to the default line.
            return sipLines
                .firstOrNull { it.id == contact.defaultSipLineId }
                ?.status
                ?.takeIf { it == SipAccountStatus.Registered }
                ?.run { contact.defaultSipLineId }
                ?: SIP_LINE_ID_DISABLED
        }
    }

    // This is reached for a null contact, a contact on auto, or a contact whose line id is not in
    // the list.
    val defaultOnline = sipLines.firstOrNull {
        it.default && it.status == SipAccountStatus.Registered
    }
    val promotedSingle = defaultOnline ?: if (sipLines.size == 1) {
        sipLines.firstOrNull { it.status == SipAccountStatus.Registered }
    } else null

    return promotedSingle?.id ?: SIP_LINE_ID_DISABLED
}

/**
 * The same choice, called on the line list.
 */
@JvmName("getSipLineUiIdentityForContactOfLines")
fun List<SipLine>.getSipLineUiIdentityForContact(contact: Contact?): Long =
    getSipLineUiIdentityForContact(this, contact)
