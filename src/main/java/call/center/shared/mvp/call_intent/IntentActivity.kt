/*
 * Handles a URI opened from outside the app. It injects its dependencies, parses the intent's data
 * string into a ParseUriResult, records one statistics event and dispatches to a single action.
 * Dialpad, registration and error results forward to another activity with an extra. Call-control
 * results act through CallMediator and then open the main activity. Outgoing calls first start the
 * SIP service and wait on the sip lines stream for a registered default line; onStop disposes that
 * wait.
 */
package call.center.shared.mvp.call_intent

import android.content.Intent
import android.os.Bundle

import call.center.shared.BaseCallCenterApp
import call.center.shared.CallMediator
import call.center.shared.databinding.ActivityCallIntentBinding
import call.center.shared.di.Injector
import call.center.shared.ext.startActivityAndFinish
import call.center.shared.mvp.authorization.AuthorizationActivity
import call.center.shared.mvp.base.BaseActivity
import call.center.shared.mvp.main.MainContract
import call.center.shared.service.SipService
import call.center.shared.uri.AnswerCall
import call.center.shared.uri.CallTo
import call.center.shared.uri.CcCall
import call.center.shared.uri.CcDialpad
import call.center.shared.uri.EmptyCallNumber
import call.center.shared.uri.EmptyRegCode
import call.center.shared.uri.HangupCall
import call.center.shared.uri.HoldCall
import call.center.shared.uri.MuteCall
import call.center.shared.uri.ParseError
import call.center.shared.uri.ParseUri
import call.center.shared.uri.ParseUriResult
import call.center.shared.uri.Register
import call.center.shared.uri.RejectCall
import call.center.shared.uri.Tel
import call.center.shared.uri.TooLong
import call.center.shared.uri.TransferCall

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.repository.Preferences
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.syranix.logger.LogLevel
import com.syranix.logger.LogWrapper

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class IntentActivity : BaseActivity() {
    /**
     * Longest wait, in milliseconds, for a sip lines emission that passes the filter in makeCall;
     * exceeding it ends the wait with Result.Fail.
     */
    private val waitTimeout = 5000L
    /**
     * Pause in milliseconds between seeing a registered default line and placing the call.
     */
    private val waitDelay = 500L

    /**
     * Holds the line wait started by makeCall; starting as an empty disposable lets onStop dispose
     * it even when no call was requested.
     */
    private var sipLinesSubscription: Disposable = Disposables.empty()

    @Inject
    lateinit var parseUri: ParseUri
    @Inject
    lateinit var callHistoryManager: CallHistoryManager
    @Inject
    lateinit var callMediator: CallMediator
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var mainInteractor: MainContract.Interactor
    @Inject
    lateinit var sipLinesManager: SipLinesManager
    @Inject
    lateinit var networkUtil: NetworkUtil

    /**
     * Outcome of the line wait; both cases keep the number so onResult can either dial it or pass
     * it on as an error extra.
     */
    sealed class Result {
        data class Success(val number: String) : Result()
        data class Fail(val number: String) : Result()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogWrapper.ui(LogLevel.INFO, "IntentActivity:onCreate[$intent]")

        // Must run before parseUri and the other lateinit fields below are read, or Kotlin throws
        // UninitializedPropertyAccessException.
        Injector.component.inject(this)

        val binding = ActivityCallIntentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the intent or its data is null, the nullable toString yields the text "null", and
        // that is what ParseUri receives.
        val uri = intent?.data.toString()
        LogWrapper.ui(LogLevel.INFO, "IntentActivity:processParseResult[$uri]")
        processParseResult(parseUri.execute(uri))
    }

    override fun onStop() {
        super.onStop()
        // Disposing here cancels a pending line wait, so leaving the screen before a line
        // registers drops the call without reaching onResult.
        sipLinesSubscription.dispose()
    }

    private fun processParseResult(parseResult: ParseUriResult) {
        LogWrapper.ui(LogLevel.INFO, "IntentActivity:processParseResult[$parseResult]")

        // Tel and CallTo follow the immediate-call preference: with it set they dial, otherwise
        // they only prefill the dialpad, and the statistics label records which path was taken.
        if (parseResult is Tel) {
            if (preferences.isStartCallImmediately()) {
                StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolTel, "Call")
                makeCall(parseResult.number)
            } else {
                StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolTel, "Dialpad")
                fillDialpad(parseResult.number)
            }
        } else if (parseResult is CallTo) {
            if (preferences.isStartCallImmediately()) {
                StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallTo, "Call")
                makeCall(parseResult.number)
            } else {
                StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallTo, "Dialpad")
                fillDialpad(parseResult.number)
            }
        } else if (parseResult is CcCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterCall, "Call")
            makeCall(parseResult.number)
        } else if (parseResult is CcDialpad) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterDialpad, "Dialpad")
            fillDialpad(parseResult.number)
        } else if (parseResult is Register) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterRegister, "Register")
            tryToAuthorize(parseResult.token)
        } else if (parseResult is TransferCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterTransfer, "Transfer")
            transferCall(parseResult.number)
        } else if (parseResult is RejectCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterReject, "Reject")
            rejectCall()
        } else if (parseResult is AnswerCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterAnswer, "Answer")
            answerCall()
        } else if (parseResult is HangupCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterHangup, "Hangup")
            hangupCall()
        } else if (parseResult is MuteCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterMuteUnmute, "MuteUnmute")
            muteCall()
        } else if (parseResult is HoldCall) {
            StatisticsManager.getInstance().trackEvent(EventCategory.Protocol, EventName.ProtocolCallCenterHoldUnhold, "HoldUnhold")
            holdCall()
        } else if (parseResult is ParseError || parseResult == TooLong || parseResult == EmptyCallNumber || parseResult == EmptyRegCode) {
            showParseError()
        }
    }

    private fun fillDialpad(number: String) {
        val activityClass = BaseCallCenterApp.instance.mainActivityClass
        val dialIntent = Intent(this, activityClass)
        // The number travels under FILL_DIALPAD_KEY to the main activity class the application
        // reports.
        dialIntent.putExtra(FILL_DIALPAD_KEY, number)
        startActivityAndFinish(dialIntent)
    }

    private fun tryToAuthorize(token: String) {
        // The registration token from the link goes to AuthorizationActivity under EXTRA_REG_CODE.
        val dialIntent = Intent(this, AuthorizationActivity::class.java).putExtra("EXTRA_REG_CODE", token)
        startActivityAndFinish(dialIntent)
    }

    /**
     * Every call-control handler has the same shape: act on the current call through CallMediator,
     * then open the main activity with runActivity.
     */
    private fun transferCall(callNumber: String) {
        callMediator.transferCall(callNumber)
        runActivity()
    }


    private fun rejectCall() {
        LogWrapper.ui(LogLevel.INFO, "User click link reject")
        callMediator.rejectCall()
        runActivity()
    }

    private fun answerCall() {
        LogWrapper.ui(LogLevel.INFO, "User click link answer")
        callMediator.answer()
        runActivity()
    }

    private fun hangupCall() {
        LogWrapper.ui(LogLevel.INFO, "User click link hangup")
        callMediator.hangUp()
        runActivity()
    }

    private fun muteCall() {
        LogWrapper.ui(LogLevel.INFO, "User click link mute_unmute")
        callMediator.muteUnmuteAll()
        runActivity()
    }

    private fun holdCall() {
        LogWrapper.ui(LogLevel.INFO, "User click link hold_unhold")
        callMediator.holdUnhold()
        runActivity()
    }

    /**
     * Opens the application's main activity class with no extras.
     */
    private fun runActivity() {
        val activityClass = BaseCallCenterApp.instance.mainActivityClass
        val mainIntent = Intent(this, activityClass)
        startActivityAndFinish(mainIntent)
    }

    private fun showParseError() {
        val activityClass = BaseCallCenterApp.instance.mainActivityClass
        // Only a true flag is sent, so the main activity cannot tell ParseError, TooLong,
        // EmptyCallNumber and EmptyRegCode apart.
        val errorIntent = Intent(this, activityClass).putExtra("EXTRA_PARSE_URI_ERROR", true)
        startActivityAndFinish(errorIntent)
    }

    private fun makeCall(callNumber: String) {
        // The SIP service is started before subscribing, so line registration can begin while the
        // wait runs.
        SipService.actionUiStarted(this)

        val sipLinesObservable = sipLinesManager.sipLinesObservable
            .filter { it.any { sipLine -> sipLine.default && sipLine.status == SipAccountStatus.Registered } }

        // The operator order matters. Timeout bounds the wait for the first matching list at 5000
        // ms, delay holds that list 500 ms, and take(1) stops after one. onErrorReturn turns any
        // error, the timeout included, into Fail, leaving processError for failures it does not
        // cover. Example: a registered default line at 1200 ms gives Success at about 1700 ms, and
        // none by 5000 ms gives Fail. Timeout and delay use RxJava's computation scheduler, so
        // onResult runs off the main thread.
        sipLinesSubscription = sipLinesObservable
            .timeout(waitTimeout, TimeUnit.MILLISECONDS)
            .delay(waitDelay, TimeUnit.MILLISECONDS)
            .take(1)
            .flatMap { Flowable.just(Result.Success(callNumber) as Result) }
            .onErrorReturn { Result.Fail(callNumber) as Result }
            .subscribe(
                { onResult(it) },
                { processError(it) }
            )
    }

    private fun onResult(result: Result) {
        LogWrapper.ui(LogLevel.INFO, "IntentActivity:onResult[$result]")
        when(result) {
            is Result.Fail -> {
                val activityClass = BaseCallCenterApp.instance.mainActivityClass
                val mainIntent = Intent(this@IntentActivity, activityClass).putExtra("EXTRA_CALL_INTENT_ERROR", result.number)
                startActivityAndFinish(mainIntent)
            }
            is Result.Success -> {
                // An empty number skips dialling but still opens the main activity.
                if (result.number.isNotEmpty()) {
                    callMediator.makeCall(result.number, this)
                }

                val activityClass = BaseCallCenterApp.instance.mainActivityClass
                startActivityAndFinish(Intent(this@IntentActivity, activityClass))
            }
        }
    }

    private fun processError(t: Throwable) {
        // Only logs the throwable; no activity is started from here.
        LogWrapper.other(LogLevel.INFO, "CallIntent unexpected exception", t)
    }

    companion object {
        /**
         * Extra key under which fillDialpad hands the number to the main activity class.
         */
        const val FILL_DIALPAD_KEY = "FILL_DIALPAD"
    }
}
