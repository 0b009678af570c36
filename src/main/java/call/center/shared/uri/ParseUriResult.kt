/*
 * Sealed base for every outcome that ParseUri returns, which lets callers match the outcomes
 * exhaustively with when.
 */
package call.center.shared.uri

sealed class ParseUriResult
