/*
 * Result that carries the formatted, length-checked number from a callto URI.
 */
package call.center.shared.uri

data class CallTo(val number: String) : ParseUriResult()
