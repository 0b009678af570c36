/*
 * Returned when a number or registration code is longer than fifty characters.
 */
package call.center.shared.uri

object TooLong : ParseUriResult()
