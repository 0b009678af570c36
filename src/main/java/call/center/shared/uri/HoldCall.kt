/*
 * Singleton result for a call.center URI whose path is exactly hold_unhold.
 */
package call.center.shared.uri

object HoldCall : ParseUriResult()
