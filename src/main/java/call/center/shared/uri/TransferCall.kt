/*
 * Result that carries the checked target number from a transfer?number= URI.
 */
package call.center.shared.uri

data class TransferCall(val number: String) : ParseUriResult()
