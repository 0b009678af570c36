/*
 * Result that carries the formatted, length-checked number from a tel URI.
 */
package call.center.shared.uri

data class Tel(val number: String) : ParseUriResult()
