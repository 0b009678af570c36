/*
 * Result that carries the checked number from a call.center dialpad?number= URI.
 */
package call.center.shared.uri

data class CcDialpad(val number: String) : ParseUriResult()
