/*
 * Singleton result for a call.center URI whose path is exactly mute_unmute.
 */
package call.center.shared.uri

object MuteCall : ParseUriResult()
