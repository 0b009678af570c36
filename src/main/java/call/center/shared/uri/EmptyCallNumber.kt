/*
 * Returned when a call, dialpad, transfer, tel or callto number ends up empty after formatting.
 */
package call.center.shared.uri

object EmptyCallNumber : ParseUriResult()
