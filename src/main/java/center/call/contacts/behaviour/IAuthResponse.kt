/*
 * Receives the result of authentication: auth state, token and an optional account name, or a
 * failure message.
 */
package center.call.contacts.behaviour

interface IAuthResponse {
    fun onAuthComplete(authState: String, token: String, accountName : String = "")
    fun onAuthFailure(message: String)
}
