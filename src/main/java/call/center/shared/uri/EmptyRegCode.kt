/*
 * Returned when a reg?code= URI has nothing after the prefix.
 */
package call.center.shared.uri

object EmptyRegCode : ParseUriResult()
