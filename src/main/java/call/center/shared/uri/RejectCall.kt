/*
 * Singleton result for a call.center URI whose path is exactly reject.
 */
package call.center.shared.uri

object RejectCall : ParseUriResult()
