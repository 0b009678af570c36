/*
 * Singleton result for a call.center URI whose path is exactly hangup.
 */
package call.center.shared.uri

object HangupCall : ParseUriResult()
