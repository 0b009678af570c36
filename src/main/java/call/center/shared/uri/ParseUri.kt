/*
 * Turns a URI string into a ParseUriResult that names the requested call action. execute chooses a
 * branch by the text before the first colon: tel and callto go to parseTelAndCallTo, call.center
 * goes to parseCallCenter, and any other scheme becomes ParseError. Paths that carry a number pass
 * through extractCallNumber, which URL-decodes the text, then formats and trims it. One of the
 * process functions then maps the value, returning EmptyCallNumber or EmptyRegCode when it is
 * empty and TooLong when it is over-long. The class keeps no state, so one instance can serve any
 * number of calls.
 */
package call.center.shared.uri

import center.call.corev2.utils.formatNumberForCall
import java.net.URLDecoder
import javax.inject.Inject

class ParseUri @Inject constructor() {
    /**
     * URLDecoder reads '+' as a space, so when the input starts with '+' a literal '+' is put in
     * front of the decoded text.
     */
    private fun decode(input: String): String {
        val output = URLDecoder.decode(input, "UTF-8")
        return if (input.startsWith("+")) {
            "+$output"
        } else {
            output
        }
    }

    private fun extractCallNumber(uriParameter: String): String {
        val uriParameterDecoded = try {
            decode(uriParameter)
        } catch (e: IllegalArgumentException) {
            uriParameter
        }
        // Trimming after formatting keeps outer whitespace out of the empty check and the length
        // check that come next.
        return formatNumberForCall(uriParameterDecoded).trim()
    }

    private fun parseCallCenter(uri: String): ParseUriResult {
        var uriWithoutScheme = uri.substringAfter(':')
        if (uriWithoutScheme.startsWith("//")) uriWithoutScheme = uriWithoutScheme.substring(2)
        return when {
            // Each prefix route keeps everything after its prefix as the parameter. For example,
            // "call?number=%2B123" gives "%2B123", which decodes to "+123".
            uriWithoutScheme.startsWith(CallNumber) -> {
                val callNumber = extractCallNumber(
                    uriParameter = uriWithoutScheme.substringAfter(
                        delimiter = CallNumber,
                    )
                )
                processCallNumber(callNumber)
            }
            uriWithoutScheme.startsWith(DialpadNumber) -> {
                val callNumber = extractCallNumber(
                    uriParameter = uriWithoutScheme.substringAfter(
                        delimiter = DialpadNumber,
                    )
                )
                processDialpadNumber(callNumber)
            }
            uriWithoutScheme.startsWith(RegCode) -> {
                // The registration code is taken raw: it is not URL-decoded, formatted or trimmed
                // before it is checked.
                val regCode = uriWithoutScheme.substringAfter(delimiter = RegCode)
                processRegCode(regCode)
            }
            // Command paths must match exactly, so "answer/" or "answer?x=1" falls through to
            // ParseError.
            uriWithoutScheme.contentEquals(Reject) -> RejectCall
            uriWithoutScheme.contentEquals(Answer) -> AnswerCall
            uriWithoutScheme.contentEquals(Hangup) -> HangupCall
            uriWithoutScheme.contentEquals(MuteUnmute) -> MuteCall
            uriWithoutScheme.contentEquals(HoldUnhold) -> HoldCall
            uriWithoutScheme.startsWith(prefix = TransferCall) -> {
                val callNumber = extractCallNumber(
                    uriParameter = uriWithoutScheme.substringAfter(delimiter = TransferCall)
                )
                processTransferCall(callNumber)
            }
            else -> ParseError(uriWithoutScheme)
        }
    }

    /**
     * The number is checked before the protocol, so "tel:" and "callto:" both yield
     * EmptyCallNumber. Only execute calls this function, and only with one of these two schemes.
     */
    private fun parseTelAndCallTo(uri: String): ParseUriResult {
        val number = extractCallNumber(uri.substringAfter(':'))
        val protocol = uri.substringBefore(':')
        return when {
            number.isEmpty() -> EmptyCallNumber
            number.length > MaxLength -> TooLong
            protocol == SchemeTel -> Tel(number)
            protocol == SchemeCallTo -> CallTo(number)
            else -> {
                throw IllegalArgumentException("Protocol is neither $SchemeTel nor $SchemeCallTo")
            }
        }
    }

    /**
     * All four process functions follow the same order: an empty value is rejected first, then a
     * value longer than MaxLength, and anything left is wrapped. For example, a 51-character
     * number gives TooLong, while a 50-character number is accepted.
     */
    private fun processCallNumber(number: String): ParseUriResult {
        return when {
            number.isEmpty() -> EmptyCallNumber
            number.length > MaxLength -> TooLong
            else -> CcCall(number)
        }
    }

    private fun processDialpadNumber(number: String): ParseUriResult {
        return when {
            number.isEmpty() -> EmptyCallNumber
            number.length > MaxLength -> TooLong
            else -> CcDialpad(number)
        }
    }

    private fun processRegCode(code: String): ParseUriResult {
        return when {
            code.isEmpty() -> EmptyRegCode
            code.length > MaxLength -> TooLong
            else -> Register(code)
        }
    }

    private fun processTransferCall(number: String): ParseUriResult {
        return when {
            number.isEmpty() -> EmptyCallNumber
            number.length > MaxLength -> TooLong
            else -> TransferCall(number)
        }
    }

    /**
     * The scheme match is case-sensitive, so "TEL:123" gives ParseError. A URI with no colon uses
     * the whole string as its scheme.
     */
    fun execute(uri: String): ParseUriResult {
        val scheme = uri.substringBefore(':')
        return when (scheme) {
            SchemeTel -> parseTelAndCallTo(uri)
            SchemeCallTo -> parseTelAndCallTo(uri)
            SchemeCallCenter -> parseCallCenter(uri)
            else -> ParseError(uri)
        }
    }

    companion object {
        /**
         * Inclusive upper limit on the length of a number or code after extraction, counted in
         * characters.
         */
        const val MaxLength = 50
        const val SchemeTel = "tel"
        const val SchemeCallTo = "callto"
        const val SchemeCallCenter = "call.center"
        const val CallNumber = "call?number="
        const val DialpadNumber = "dialpad?number="
        const val RegCode = "reg?code="
        const val Reject = "reject"
        const val Answer = "answer"
        const val Hangup = "hangup"
        const val MuteUnmute = "mute_unmute"
        const val HoldUnhold = "hold_unhold"
        const val TransferCall = "transfer?number="
    }
}
