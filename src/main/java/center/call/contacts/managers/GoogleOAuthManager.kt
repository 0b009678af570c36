/*
 * Runs a Google OAuth sign-in through AppAuth and reports the outcome to a single IAuthResponse
 * callback. auth() opens the authorization page and arranges for the result to come back as an
 * intent whose action is the activity's package path plus ACTION. The app then hands that intent
 * to handleAuth(), which exchanges the code for tokens. loadItemName() next queries the People API
 * for the first e-mail address before calling onAuthComplete with the serialized state, the token
 * and the address. refreshToken() restores a serialized AuthState and works only when the Context
 * constructor was used; setupCallbacks() should come first, and handleAuth() needs auth() to have
 * run.
 */
package center.call.contacts.managers

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import center.call.contacts.behaviour.IAuthManager
import center.call.contacts.behaviour.IAuthResponse
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.people.v1.PeopleService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException

class GoogleOAuthManager : IAuthManager {

    /**
     * Set by auth() and read by handleAuth(); because it is lateinit, reading it before auth()
     * throws.
     */
    private lateinit var activity: WeakReference<Activity>
    /**
     * Only the Context constructor sets this; refreshToken() returns silently when it is absent or
     * its referent has been collected.
     */
    private var appContext: WeakReference<Context>? = null
    private var authCallBack : IAuthResponse? = null

    constructor()
    constructor(appContext: Context) : this() {
        this.appContext = WeakReference<Context>(appContext)
    }

    companion object {
        const val CLIENT_ID =
            "YOUR_CLIENT_ID.apps.googleusercontent.com"
        const val SECRET = ""
        const val ACTION = ".HANDLE_AUTHORIZATION_RESPONSE"
    }

    /**
     * Builds a People API client whose credential carries the given access token, so requests are
     * authorized by that token.
     */
    private fun buildService(token: String): PeopleService {
        val httpTransport: NetHttpTransport = NetHttpTransport()
        val jsonFactory = JacksonFactory()
        val credential = GoogleCredential.Builder().setTransport(httpTransport)
            .setJsonFactory(jsonFactory).setClientSecrets(CLIENT_ID, SECRET).build()

        credential.accessToken = token

        return PeopleService.Builder(httpTransport, jsonFactory, credential).build()
    }

    /**
     * Strips ".SimpleName" from the fully qualified class name, e.g. center.call.MainActivity
     * gives center.call; replace removes every occurrence, so a package segment equal to the
     * simple name is removed too.
     */
    private fun getClassPath(cls: Any): String {
        val name = cls::class.java.name
        val removable = ".${cls::class.java.simpleName}"
        return name.replace(removable, "")
    }

    /**
     * Fetches the signed-in person's emailAddresses on the io scheduler and delivers the first
     * value on the main thread to onAuthComplete with the serialized state and token; a null or
     * empty list emits nothing and fires no callback, while an exception reaches onAuthFailure.
     */
    private fun loadItemName(token: String, authState: String) {
        val disposable = CompositeDisposable()
        disposable.add(
            Observable.create<String> {
                buildService(token).people().get("people/me").setPersonFields("emailAddresses")
                    .execute()
                    .emailAddresses?.firstOrNull()?.let { address -> it.onNext(address.value) }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                disposable.dispose()
            }.subscribe(
                { str ->
                    authCallBack?.onAuthComplete(authState, token, str)
                },
                { error ->
                    LogWrapper.other(LogLevel.ERROR, error.message?:"", error)
                    authCallBack?.onAuthFailure("Can't receive account name")
                }
            )
        )
    }

    /**
     * Starts the authorization-code flow with the contacts and e-mail scopes; the result returns
     * as an intent addressed to this app's package.
     */
    override fun auth(activity: Activity) {
        this.activity = WeakReference(activity)
        val serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
            Uri.parse("https://www.googleapis.com/oauth2/v4/token")
        )
        val redirectUri = Uri.parse("center.call.app:/oauth2callback")

        val authorizationRequest = AuthorizationRequest.Builder(
            serviceConfiguration,
            CLIENT_ID,
            "code",
            redirectUri
        )

        authorizationRequest.setScopes(
            "https://www.googleapis.com/auth/contacts",
            "https://www.googleapis.com/auth/user.emails.read",
            "profile",
            "email"
        )

        val request: AuthorizationRequest = authorizationRequest.build()
        // For center.call.MainActivity the action becomes
        // center.call.HANDLE_AUTHORIZATION_RESPONSE; handleAuth() accepts any action ending in
        // ACTION.
        val intent = Intent("${getClassPath(activity)}$ACTION")
        intent.setPackage(activity.packageName)

        val pendingIntent =
            PendingIntent.getActivity(
                activity,
                request.hashCode(),
                intent,
                0
            )
        val authorizationService = AuthorizationService(activity)

        authorizationService.performAuthorizationRequest(request, pendingIntent)
        authorizationService.dispose()
    }

    override fun clearCallbacks() {
        authCallBack = null
    }

    /**
     * Fails with an empty message when there is no action, and with a generic one when the action
     * does not end in ACTION or the activity has been collected. A response triggers a token
     * exchange that feeds loadItemName(), while an error-only intent is reported, with code 1002
     * getting an empty message.
     */
    override fun handleAuth(intent: Intent) {
        if (intent.action == null) {
            authCallBack?.onAuthFailure("")
            return
        }
        if (intent.action?.endsWith(ACTION) == false) {
            authCallBack?.onAuthFailure("Auth failure")
            return
        }

        if (activity.get() == null) {
            authCallBack?.onAuthFailure("Auth failure")
            return
        }

        val activity: Activity? = activity.get()

        try {
            val response: AuthorizationResponse? =
                AuthorizationResponse.fromIntent(intent)
            val exception: AuthorizationException? = AuthorizationException.fromIntent(intent)
            // AuthState gathers the response and the error so that the token result can be merged
            // into it and serialized.
            val authState: AuthState = AuthState(response, exception)

            // The token exchange needs the activity; if it returns no token response, the flow
            // ends with a failure.
            if (response != null) {
                val tokenService = AuthorizationService(activity!!)
                tokenService.performTokenRequest(response.createTokenExchangeRequest()) { resp, ex ->
                    tokenService.dispose()
                    if (resp != null) {
                        authState.update(resp, ex)
                        // The state, now holding the tokens, is serialized and handed to
                        // loadItemName(), which passes it on to onAuthComplete.
                        loadItemName(resp.accessToken!!, authState.jsonSerializeString())
                    } else {
                        authCallBack?.onAuthFailure(ex?.error ?: "Auth failure")
                    }
                }
            }
            if (exception != null && response == null) {
                if (exception.code == 1002) {
                    authCallBack?.onAuthFailure("")
                    return
                }
                authCallBack?.onAuthFailure(exception.error ?: "Auth failure")
            }
        } catch (ex : Exception) {
            LogWrapper.other(LogLevel.ERROR, "[GoogleOAuthManager:handleAuth]", ex)
            authCallBack?.onAuthFailure("Auth failure")
        }
    }

    /**
     * Rebuilds AuthState from its JSON form, which throws JSONException on malformed input, and
     * runs a refresh request with the app context. On success the updated state is serialized
     * again and reported with the new access token; an error or a missing token goes to
     * onAuthFailure.
     */
    @Throws(JSONException::class)
    override fun refreshToken(uathState: String) {
        val authorizationState = AuthState.jsonDeserialize(uathState)
        val context = appContext?.get()?: return
        val authorizationService = AuthorizationService(context)
        authorizationService
            .performTokenRequest(authorizationState.createTokenRefreshRequest()) {
                response, error ->
                authorizationService.dispose()
                authorizationState.update(response, error)

                val accessToken = authorizationState.accessToken
                if (error != null || accessToken == null) {
                    authCallBack?.onAuthFailure(error?.error ?: "Auth failure")
                } else {
                    authCallBack?.onAuthComplete(
                        authorizationState.jsonSerializeString(),
                        accessToken
                    )
                }
            }
    }

    /**
     * Only one callback is held; setting a new one replaces the previous, and after
     * clearCallbacks() results are dropped.
     */
    override fun setupCallbacks(callback: IAuthResponse) {
        authCallBack = callback
    }

}
