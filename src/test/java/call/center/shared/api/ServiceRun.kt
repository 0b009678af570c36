package call.center.shared.api

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import apiserver.ApiServer
import call.center.shared.R
import call.center.shared.mvp.authorization.AuthorizationActivity
import center.call.app.StartProgram
import center.call.domain.entity.SipAccountStatus
import call.center.shared.service.FirebaseNotificationService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** What the tests of the API jobs share: the program started as a user has it, the stand-in server beside it. */
object ServiceRun {

    private val services = HashMap<String, ServiceController<out Service>>()
    private var startId = 0

    /** Does what Android does with the services the program starts: creates each once, then hands it every start command. */
    fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component!!.className
            val controller = services[name]?.withIntent(intent)
                ?: Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create().also { services[name] = it }
            controller.startCommand(0, ++startId)
        }
    }

    /** Forgets the services of the previous test (each test has a new Application). */
    fun reset() {
        services.clear()
    }

    fun <T> await(timeoutMillis: Long = 10_000, state: () -> Any? = { null }, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            runStartedServices()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out; state: ${state()}")
    }

    /** The permissions a user grants when the app asks for them. */
    fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
    )

    private var mainScreen: ActivityController<out Activity>? = null

    /** The main screen, then the activation screen opened from its status bar. */
    fun openActivation(): Pair<Activity, AuthorizationActivity> {
        reset()
        grantPermissions()
        val controller = StartProgram.start()
        runStartedServices()
        val main = controller.get()
        mainScreen = controller
        // the phone's status bar opens it; the tablet, which has none, opens it from its account tile
        (main.findViewById<View>(R.id.btnAccountStatus) ?: await { main.findViewById<View>(center.call.app.tablet.R.id.containerUserAccount) }).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, intent.component!!.className)
        return main to Robolectric.buildActivity(AuthorizationActivity::class.java, intent).setup().get()
    }

    fun enterCode(activity: AuthorizationActivity, code: String) {
        activity.findViewById<EditText>(R.id.etCode)!!.setText(code)
        activity.findViewById<View>(R.id.btnScanQrCode)!!.performClick()
    }

    fun nextActivity(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    /** Activates with the stand-in's code and waits until both lines are registered; returns the main screen and the activation screen. */
    fun activated(): Pair<Activity, AuthorizationActivity> {
        val (main, activation) = openActivation()
        enterCode(activation, ApiServer.CODE)
        nextActivity(activation)
        val lines = activation.presenter.sipLinesManager
        await(state = { lines.sipLines.map { it.name to it.status } }) { lines.sipLines.takeIf { all -> all.size == 2 && all.all { it.status == SipAccountStatus.Registered } } }
        // the success screen's OK brings the user back to the main screen (singleTask: the same instance)
        mainScreen!!.pause().stop().restart().resume()
        runStartedServices()
        return main to activation
    }

    /** The service's config_update push (FCM) with the configuration timestamp the server now has. */
    fun configUpdatePush(server: ApiServer) {
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf(
            "type" to "config_update", "data" to """{"timestamp":${server.configurationTimestamp(ApiServer.ACCOUNT)}}"""
        )).build())
    }

    /** The running instance of a service that the program started. */
    fun <T : Service> service(type: Class<T>): T = type.cast(await { services[type.name] }.get())
}
