/*
 * Declares an authentication contract: start sign-in from an Activity, handle the returned Intent,
 * refresh tokens, and report through callbacks.
 */
package center.call.contacts.behaviour

import android.app.Activity
import android.content.Intent
import org.json.JSONException

interface IAuthManager {
    @Throws(JSONException::class)
    fun refreshToken(uathState: String)
    fun setupCallbacks(callback: IAuthResponse)
    fun auth(activity: Activity)
    fun handleAuth(intent: Intent)
    fun clearCallbacks()
}
