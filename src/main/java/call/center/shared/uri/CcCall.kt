/*
 * Result that carries the checked number from a call.center call?number= URI.
 */
package call.center.shared.uri

data class CcCall(val number: String) : ParseUriResult()
