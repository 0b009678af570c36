/*
 * Connects the app's SIP call events to Android Telecom through a self-managed phone account.
 * registerAccount must run first: it finds or registers the account, follows the telecom-enabled
 * preference to add or remove this object as the audio manager's output-device switcher, and
 * subscribes to the call bus. Call-bus events become placeCall or addNewIncomingCall requests.
 * These carry the app's call id and SIP call id in extras keyed by EXTRA_CALL_ID and
 * EXTRA_SIP_CALL_ID. Audio route changes are sent on to the connections holder, and onDestroy
 * tears down the connections and subscriptions.
 */
package call.center.shared.telecom

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.annotation.RequiresApi
import call.center.shared.di.Injector
import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.events.call.CallBus
import center.call.corev2.events.call.CallEvent
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.media.sounds.IOutputDeviceSwithcer
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.repository.Preferences
import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * telecomManager may be null, and every use of it is a safe call. With null, placing, adding and
 * registering do nothing, and the preference subscription is skipped.
 */
class CallCenterTelecomApi @Inject constructor(
    private val telecomManager: TelecomManager?,
): IOutputDeviceSwithcer {

    @Inject
    lateinit var telecomApiConnectionsHolder: TelecomApiConnectionsHolder

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    /**
     * Holds the preference and call-bus subscriptions until onDestroy clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        LogWrapper.other(LogLevel.DEBUG, "[CallCenterTelecomApi:init]")
        // Field injection happens in init, so every lateinit field is set once construction
        // finishes.
        Injector.component.inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("MissingPermission")
    private fun addOutGoingCall(number: String, callId: Int, sipCallId: Int) {
        // A runtime guard alongside the @RequiresApi annotation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // The preference is read on every call, so toggling it affects the next call without
        // resubscribing.
        if(!preferences.isTelecomApiEnabled()) {
            return
        }
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApi:addOutGoingCall] -> call {number = $number, id: $callId, sipCallId: $sipCallId }")

        val bundle = Bundle()
        val uri = Uri.fromParts("tel", number, null)

        // EXTRA_PHONE_ACCOUNT_HANDLE selects this app's account, so Telecom routes the call to its
        // connection service.
        bundle.putParcelable(
            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
            getAccountHandle()
        )
        bundle.putInt(EXTRA_CALL_ID, callId)
        bundle.putInt(EXTRA_SIP_CALL_ID, sipCallId)
        telecomManager?.placeCall(uri, bundle)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getAccountHandle(): PhoneAccountHandle {
        // The handle must match the one used at registration for Telecom to find the account.
        // Example: package "a.b" gives the id "a.b.connectionService".
        val cn =
            ComponentName(
                context,
                CallCenterTelecomApiConnectionService::class.java
            )
        return PhoneAccountHandle(cn, getConnectionServiceId())
    }

    private fun getConnectionServiceId(): String {
        return context.packageName + ".connectionService"
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun subscribeToCallBus() {
        // Events are received on the computation scheduler and handled on the main thread.
        compositeDisposable.add(
            callManager.callEventBus.callBus
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe {
                    LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApi:onSubscribeToCallBuss]")
                }
                // event types 1 and 5 register an incoming call, 6 an outgoing one
                .filter { (it.eventType == CallBus.START_CALLING ||
                        it.eventType == CallBus.WAITING_FOR_ANSWER ||
                        it.eventType == CallBus.INCOMING_CALL) }

                .onErrorReturn {
                    // On an upstream error, one event of type -1 with an empty Call is emitted. It
                    // matches no branch of the when, and the stream then completes, so later
                    // events are no longer received.
                    CallEvent(
                        -1,
                        Call()
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null id or sipCallId is passed on as 0.
                    when(it.eventType){
                        CallBus.INCOMING_CALL, CallBus.WAITING_FOR_ANSWER -> {
                            addIncomingCall(
                                it.call.number,
                                it.call.id ?: 0,
                                it.call.sipCallId ?: 0,
                            )
                        }
                        CallBus.START_CALLING -> {
                            addOutGoingCall(
                                it.call.number,
                                it.call.id ?: 0,
                                it.call.sipCallId ?: 0,
                            )
                        }
                    }
                },{
                    LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApi:registerAccount] -> crash", it)
                })
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun addIncomingCall(number: String, callId: Int, sipCallId: Int) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        if(!preferences.isTelecomApiEnabled()) {
            return
        }
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApi:addIncomingCall] -> call {number = $number, id: $callId, sipCallId: $sipCallId }")
        val uri = Uri.fromParts("tel", number, null)
        val bundle = Bundle()
        bundle.putParcelable(
            TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
            getAccountHandle()
        )
        // The incoming caller's tel URI travels inside the extras, not as a separate argument.
        bundle.putParcelable(
            TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, uri
        )
        bundle.putInt(EXTRA_CALL_ID, callId)
        bundle.putInt(EXTRA_SIP_CALL_ID, sipCallId)

        telecomManager?.addNewIncomingCall(getAccountHandle(), bundle)
    }

    /**
     * Connections are destroyed first, then the subscriptions are dropped. Finally the switcher is
     * cleared so the audio manager stops routing through this object.
     */
    fun onDestroy() {
        telecomApiConnectionsHolder.destroyAll()
        compositeDisposable.clear()
        callCenterAudioManager.setOutputDeviceSwitcher(null)
        LogWrapper.other(LogLevel.DEBUG, "[CallCenterTelecomApi:onDestroy]")
    }

    fun registerAccount() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val accountHandle = getAccountHandle()
        // An existing account is reused, and registration happens only when none is found. A
        // failed registration returns before any subscription, so no call events are forwarded.
        var phoneAccount = telecomManager?.getPhoneAccount(accountHandle)

        if (phoneAccount == null) {
            val builder = PhoneAccount.builder(accountHandle, "call.center.shared")
            // CAPABILITY_SELF_MANAGED means the app supplies its own call UI instead of the system
            // dialer.
            builder.setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
            phoneAccount = builder.build()
            try {
                telecomManager?.registerPhoneAccount(phoneAccount)
            } catch (e: Exception) {
                LogWrapper.other(
                    LogLevel.ERROR,
                    "[CallCenterTelecomApi:registerAccount] -> Failed to register phone account",
                    e
                )
                return
            }
        }

        // A true value installs this object as the switcher; any other value, including null,
        // removes it.
        if(telecomManager != null) {
            compositeDisposable.add(
                preferences.observabeleTelecomApiEnabled().subscribe {
                    if(it == true) {
                        callCenterAudioManager.setOutputDeviceSwitcher(this)
                    } else {
                        callCenterAudioManager.setOutputDeviceSwitcher(null)
                    }
                }
            )
        }
        LogWrapper.other(LogLevel.DEBUG, "[CallCenterTelecomApi:registerAccount]")

        subscribeToCallBus()

    }

    /**
     * The route value is passed to the connections holder unchanged.
     */
    override fun switchToRoute(route: Int) {
        telecomApiConnectionsHolder.changeAudioRoute(route)
    }

    companion object {
        const val EXTRA_CALL_ID = "EXTRA_CALL_ID"
        const val EXTRA_SIP_CALL_ID = "EXTRA_SIP_CALL_ID"
    }
}
