package call.center.shared.service

import call.center.shared.CallCenterApiManager
import call.center.shared.di.Injector

import center.call.domain.interactor.PatchDevice

import com.google.firebase.messaging.FirebaseMessagingService
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Sends a refreshed FCM push token to the service, so that call pushes reach this device.
 */
class FirebaseTokenService : FirebaseMessagingService() {

    @Inject
    lateinit var apiManager: CallCenterApiManager
    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate() {
        super.onCreate()
        Injector.component.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogWrapper.other(LogLevel.INFO, "[FirebaseTokenService:onNewToken] -> push token refreshed")
        // Only the token is set; the other device fields stay as the server has them.
        apiManager.patchDevice(PatchDevice.Params(pushToken = token))
    }
}
