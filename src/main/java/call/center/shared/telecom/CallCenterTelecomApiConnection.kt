/*
 * Bridges one Android telecom connection to the SIP call layer in both directions. Telecom
 * callbacks such as answer, reject, hold, unhold, DTMF, audio state and disconnect are forwarded
 * to CallManager or CallCenterAudioManager. A subscription to the call event bus runs on the main
 * thread and pushes SIP events back as ringing, active, held or disconnected states. The
 * subscription starts at construction and lives until freeResourcesAndDestroy or onDisconnect
 * disposes it. Both of those paths then call destroy, so the connection is finished after either
 * one.
 */
package call.center.shared.telecom

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.DisconnectCause

import androidx.annotation.RequiresApi

import call.center.shared.BaseCallCenterApp

import center.call.corev2.events.call.CallBus
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.sip.CallManager

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.android.schedulers.AndroidSchedulers

@RequiresApi(Build.VERSION_CODES.M)
class CallCenterTelecomApiConnection(
    private val callManager: CallManager,
    private val context: Context,
    private val callCenterAudioManager: CallCenterAudioManager
) : Connection() {

    /**
     * Only disposes the bus subscription, so later SIP events no longer change this connection;
     * the platform destroy() is left to the caller.
     */
    private fun onDestroy() {
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onDestroy] -> dispose subscription")
        subscription.dispose()
    }

    /**
     * A still-ringing connection ends as REJECTED and any other live state ends as CANCELED. An
     * already disconnected connection is left as it is, so a cause set earlier, such as LOCAL from
     * CALL_END, is kept.
     */
    private fun setDefaultDisconnectedState() {
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:setDefaultDisconnectedState] -> ${state}")
        when {
            state == Connection.STATE_RINGING -> {
                setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
            }
            state != Connection.STATE_DISCONNECTED -> {
                setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
            }
        }
    }

    private fun showMainUI() {
        // The service passes its application context here. Starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(context, BaseCallCenterApp.instance.mainActivityClass)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }

    // Mirrors SIP call events onto the telecom connection state
    private val subscription = callManager.callEventBus.callBus
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // Every bus event is applied to this connection without matching it to a particular
            // call id; event types not listed here are ignored.
            when (it.eventType) {

                CallBus.START_CALLING -> {
                    setRinging()
                }

                // A first start and a resume both make the connection active, and both log under
                // the CALL_RESUME tag.
                CallBus.CALL_START, CallBus.CALL_RESUME -> {
                    LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:CALL_RESUME]")
                    setActive()
                }

                CallBus.CALL_HOLD -> {
                    setOnHold()
                }

                CallBus.CALL_END -> {
                    LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:CALL_END]")
                    // LOCAL is set before freeResourcesAndDestroy, so setDefaultDisconnectedState
                    // then sees STATE_DISCONNECTED and keeps this cause.
                    setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                    freeResourcesAndDestroy()
                }

                CallBus.CALL_ANSWERED_ELSEWHERE -> {
                    when {
                        // DisconnectCause.ANSWERED_ELSEWHERE exists only from API 25; older
                        // releases fall back to CANCELED. The connection is then freed and
                        // destroyed, keeping that cause.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> {
                            setDisconnected(DisconnectCause(DisconnectCause.ANSWERED_ELSEWHERE))
                        }
                        else -> {
                            setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
                        }
                    }
                    LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:CALL_ANSWERED_ELSEWHERE]")
                    freeResourcesAndDestroy()
                }
            }
        }

    /**
     * The disconnect cause is settled first, then the subscription is disposed so no later bus
     * event can change the state, and only then is the connection destroyed. It is reached from
     * CALL_END, CALL_ANSWERED_ELSEWHERE and TelecomApiConnectionsHolder.destroyAll.
     */
    fun freeResourcesAndDestroy() {
        setDefaultDisconnectedState()
        onDestroy()
        destroy()
    }

    // region Override methods
    override fun onAnswer() {
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onAnswer]")
        super.onAnswer()
        // The connection goes active before the SIP call is accepted. If no unanswered incoming
        // call is found, it still becomes active and the main UI still opens.
        setActive()
        callManager.findFirstIncomingAndNotAnsweredCall()?.let {
            val uuid = it.id
            callManager.acceptIncomingCall(uuid)
        }
        showMainUI()
    }

    override fun onCallAudioStateChanged(state: CallAudioState?) {
        super.onCallAudioStateChanged(state)
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onCallAudioStateChanged] - $state")
        // A null audio state is only logged; neither mute nor route is touched.
        if (state == null) return

        // Only a muted state is forwarded; an unmuted state triggers no call on the call manager
        // here.
        if (state.isMuted)
            callManager.muteActiveCalls()

        //todo make nice
        val audioRoute = when (state.route) {
            CallAudioState.ROUTE_SPEAKER -> CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER
            CallAudioState.ROUTE_BLUETOOTH -> CallCenterAudioManager.AudioOutputType.BLUETOOTH
            CallAudioState.ROUTE_WIRED_HEADSET -> CallCenterAudioManager.AudioOutputType.HEADPHONES
            else -> CallCenterAudioManager.AudioOutputType.PHONE_SPEAKER
        }
        callCenterAudioManager.setOutputType(audioRoute)
    }

    override fun onCallEvent(event: String?, extras: Bundle?) {
        super.onCallEvent(event, extras)
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onCallEvent] -> $event")
    }

    /**
     * Unlike freeResourcesAndDestroy, this path hangs up the SIP calls itself and always uses
     * CANCELED as the cause, whatever the current state.
     */
    override fun onDisconnect() {
        super.onDisconnect()
        callManager.hangupActiveCalls()
        setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onDisconnect]")
        subscription.dispose()
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onDisconnect] -> subscription disposed ")
        destroy()
    }

    override fun onHold() {
        super.onHold()
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onHold]")
        // The telecom state is set to held before the SIP calls are put on hold.
        setOnHold()
        callManager.holdActiveCalls()
    }

    override fun onPlayDtmfTone(c: Char) {
        super.onPlayDtmfTone(c)
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onPlayDtmfTone $c]")
        // The tone character is passed to the current call exactly as telecom delivered it.
        callManager.sendDTMFtoCurrentCall(c)
    }

    override fun onReject() {
        super.onReject()
        // When no unanswered incoming call exists, nothing is declined and the connection is not
        // disconnected.
        callManager.findFirstIncomingAndNotAnsweredCall()?.let {
            val uuid = it.id
            callManager.declineCall(uuid)
            setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
            LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onReject]")
        }
    }

    override fun onShowIncomingCallUi() {
        super.onShowIncomingCallUi()
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onShowIncomingCallUi]")
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onStateChanged] -> $state")
    }

    override fun onUnhold() {
        super.onUnhold()
        LogWrapper.other(LogLevel.INFO, "[CallCenterTelecomApiConnection:onUnhold]")
        // The connection is marked active before the call manager's holdUnhold is invoked.
        setActive()
        callManager.holdUnhold()
    }

}
