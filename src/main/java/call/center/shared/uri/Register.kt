/*
 * Result that holds the raw, undecoded code from a reg?code= URI.
 */
package call.center.shared.uri

data class Register(val token: String) : ParseUriResult()
