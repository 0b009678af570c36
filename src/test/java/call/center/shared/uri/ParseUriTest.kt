/*
 * A table-driven test of ParseUri.execute: each case pairs a URI with its expected result. The URI
 * is also the assertion message, so a failing case names itself. The cases cover tel, callto and
 * call.center with and without "//", percent-decoding, removal of formatting characters, the
 * 50-character limit, and error results.
 */
package call.center.shared.uri

import org.junit.Assert.assertEquals
import org.junit.Test

/** The URI forms that IntentActivity hands to ParseUri. */
class ParseUriTest {

    private val parse = ParseUri()

    /**
     * A single parser is used for every case.
     */
    private fun check(cases: List<Pair<String, ParseUriResult>>) =
        cases.forEach { (uri, expected) -> assertEquals(uri, expected, parse.execute(uri)) }

    /**
     * Numbers are percent-decoded and reduced to digits and + * #. For example, "+1 (555)
     * 010-0199" becomes "+15550100199" and "*21%23" becomes "*21#". Exactly 50 digits is still
     * accepted.
     */
    @Test
    fun numbersAreDecodedAndFormatted() = check(listOf(
        "tel:+1 (555) 010-0199" to Tel("+15550100199"),
        "tel:%2B44%2020%207946" to Tel("+44207946"),
        "callto:555-0100" to CallTo("5550100"),
        "callto://5550100" to CallTo("5550100"),
        "call.center:call?number=+1%20555%200101" to CcCall("+15550101"),
        "call.center://call?number=5550101" to CcCall("5550101"),
        "call.center:dialpad?number=*21%23" to CcDialpad("*21#"),
        "call.center://dialpad?number=5550102" to CcDialpad("5550102"),
        "call.center:transfer?number=5550103" to TransferCall("5550103"),
        "tel:" + "1".repeat(50) to Tel("1".repeat(50)),
    ))

    /**
     * Registration codes are not decoded, so "Ab%2B12" stays as written. Commands map to single
     * objects with or without "//".
     */
    @Test
    fun registrationCodeAndCommands() = check(listOf(
        "call.center:reg?code=Ab%2B12" to Register("Ab%2B12"),
        "call.center://reg?code=XYZ" to Register("XYZ"),
        "call.center:reject" to RejectCall,
        "call.center:answer" to AnswerCall,
        "call.center://hangup" to HangupCall,
        "call.center:mute_unmute" to MuteCall,
        "call.center:hold_unhold" to HoldCall,
    ))

    /**
     * 51 characters gives TooLong in every form. A value with nothing left after cleaning, such as
     * "(-)" or "%20", gives EmptyCallNumber. An unknown command, a command with a query, another
     * scheme and an uppercase TEL all give ParseError, carrying the part after call.center: or the
     * whole URI.
     */
    @Test
    fun errors() = check(listOf(
        "tel:" + "1".repeat(51) to TooLong,
        "callto:" + "2".repeat(51) to TooLong,
        "call.center:call?number=" + "3".repeat(51) to TooLong,
        "call.center:dialpad?number=" + "4".repeat(51) to TooLong,
        "call.center:transfer?number=" + "5".repeat(51) to TooLong,
        "call.center:reg?code=" + "c".repeat(51) to TooLong,
        "tel:" to EmptyCallNumber,
        "tel:(-)" to EmptyCallNumber,
        "callto:" to EmptyCallNumber,
        "call.center:call?number=" to EmptyCallNumber,
        "call.center:dialpad?number=%20" to EmptyCallNumber,
        "call.center:transfer?number=" to EmptyCallNumber,
        "call.center:reg?code=" to EmptyRegCode,
        "call.center:dance" to ParseError("dance"),
        "call.center://answer?now=1" to ParseError("answer?now=1"),
        "sip:5550100" to ParseError("sip:5550100"),
        "TEL:5550100" to ParseError("TEL:5550100"),
    ))
}
