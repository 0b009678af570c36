/*
 * Singleton result for a call.center URI whose path is exactly answer.
 */
package call.center.shared.uri

object AnswerCall : ParseUriResult()
