/*
 * Wraps a single integer identifier as an immutable value with generated equality.
 */
package center.call.domain.entity

data class IdData(val id: Int)
