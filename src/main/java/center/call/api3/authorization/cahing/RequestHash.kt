/*
 * Stored entry: request hash plus its storage time in epoch milliseconds.
 */
package center.call.api3.authorization.cahing

data class RequestHash(val hash: Int, val time: Long)
