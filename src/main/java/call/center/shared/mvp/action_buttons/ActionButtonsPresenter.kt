package call.center.shared.mvp.action_buttons

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import call.center.shared.CallMediator
import call.center.shared.di.Injector
import call.center.shared.dragndrop.DragConditions
import call.center.shared.event.CallInitiatedEvent
import call.center.shared.event.DialpadNumberChangedEvent
import call.center.shared.event.InitLastDialedPhoneNumberEvent
import call.center.shared.mvp.action_buttons.views.ActionButtonsView
import call.center.shared.ui.getSipLineUiIdentityForContact

import center.call.corev2.data.call.CallHistoryManager
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.data.sip_lines.SipLinesManager
import center.call.corev2.media.CallCenterAudioManager
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType.BLUETOOTH
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType.HEADPHONES
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType.LOUD_SPEAKER
import center.call.corev2.media.CallCenterAudioManager.AudioOutputType.PHONE_SPEAKER
import center.call.corev2.sip.CallManager
import center.call.domain.model.Call
import center.call.domain.model.Contact
import center.call.domain.model.SipLine
import center.call.domain.repository.Preferences
import center.call.statistics.EventCategory
import center.call.statistics.EventName
import center.call.statistics.StatisticsManager

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.fenbeza.retrooptional.Optional

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Drives the call, hold, mute, decline and sound buttons from the live call lists, the SIP lines,
 * the dialpad text and the opened contact. Every stream is observed on the main thread, so all
 * state fields are read and written there.
 */
@InjectViewState
class ActionButtonsPresenter : MvpPresenter<ActionButtonsView>(),
        CallCenterAudioManager.OnAudioOutputChangeListener {

    /**
     * Injection runs at construction, so the lateinit fields are set before any lifecycle callback
     * uses them.
     */
    init {
        Injector.component.inject(this)
    }

    @Inject
    lateinit var callCenterAudioManager: CallCenterAudioManager

    @Inject
    lateinit var callHistoryManager: CallHistoryManager

    @Inject
    lateinit var callManager: CallManager

    @Inject
    lateinit var callMediator: CallMediator

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var sipLinesManager: SipLinesManager

    /**
     * Empty until the first SIP line emission. Call-state labels resolve against this list.
     */
    private var latestSipLines: List<SipLine> = emptyList()

    private var callToAnswer: Call? = null
    private var dialedContact: Contact? = null
    private var dialedNumber: String = ""
    private var dialpadOpened: Boolean = false
    private var haveActiveCalls: Boolean = false
    private var haveOutgoingCallWaitingForAnswer: Boolean = false
    private var isDragging: Boolean = false
    private var nextCallToUnhold: Call? = null
    private var nextCallToUnmute: Call? = null
    private var openedContact: Contact? = null

    private val compositeSubscription: CompositeDisposable = CompositeDisposable()

    private var dialedContactSubscription: Disposable = Disposables.empty()
    private var openedContactSubscription: Disposable = Disposables.empty()

    /**
     * throttleLast keeps only the newest list per 100 ms window, so a burst of call updates
     * redraws the buttons once. On error the same source is resubscribed, so the stream keeps
     * running.
     */
    private fun getCallsInCallObservable(error: Throwable? = null): Flowable<List<Call>> {
        return callHistoryManager.getCallsInCall()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getCallsInCallObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCallsInHoldObservable(error: Throwable? = null): Flowable<List<Call>> {
        return callHistoryManager.getCallsInHold()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getCallsInHoldObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCallsInMuteObservable(error: Throwable? = null): Flowable<List<Call>> {
        return callHistoryManager.getCallsInMute()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getCallsInMuteObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getCallsWaitingForAnswerObservable(error: Throwable? = null): Flowable<List<Call>> {
        return callHistoryManager.getCallsWaitingForAnswer()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getCallsWaitingForAnswerObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getIncomingCallsObservable(error: Throwable? = null): Flowable<List<Call>> {
        return callHistoryManager.getIncomingCalls()
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getIncomingCallsObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getSipLinesObservable(error: Throwable? = null): Flowable<List<SipLine>?> {
        return sipLinesManager.sipLinesObservable
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .onErrorResumeNext({ throwable: Throwable? -> getSipLinesObservable(throwable) })
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun onCallsInHoldLoaded(callsInHold: List<Call>) {
        // Only the first held call is unheld by clickHold; null means nothing is on hold.
        this.nextCallToUnhold = callsInHold.firstOrNull()
        updateHoldButtonState()
    }

    private fun onCallsInMuteLoaded(callsInMute: List<Call>) {
        this.nextCallToUnmute = callsInMute.firstOrNull()
        updateMuteButtonState()
    }

    private fun processLoadedSipLines(sipLines: List<SipLine>?) {
        // A null emission is treated as no lines rather than kept as null.
        this.latestSipLines = sipLines ?: emptyList()
        updateCallButtonState()
    }

    private fun showAnswerState(call: Call?) {
        viewState.setCallButtonAnswerState(call?.sipLineId)
    }

    private fun showCallState(contact: Contact?) {
        viewState.setCallButtonCallState(latestSipLines.getSipLineUiIdentityForContact(contact))
    }

    private fun showLastCallNumber() {
        // The emitted number is not used. The emission only triggers showing the call state with
        // no contact.
        compositeSubscription.add(
                preferences.getLastDialedNumber()
                        .subscribe { _ ->
                            viewState.setCallButtonCallState(latestSipLines.getSipLineUiIdentityForContact(null))
                        }
        )
    }

    private fun showLastDialedPhoneNumber() {
        compositeSubscription.add(
                preferences.getLastDialedNumber()
                        .subscribe { lastNumber: String ->
                            eventBus.post(InitLastDialedPhoneNumberEvent(lastNumber))
                        }
        )
    }

    private fun subscribeToCalls() {
        subscribeToCallsInMute()
        subscribeToCallsInHold()
        subscribeToCallsInCall()
        subscribeToCallsWaitingForAnswer()
        subscribeToIncomingCalls()
    }

    private fun subscribeToCallsInCall() {
        compositeSubscription.add(
                getCallsInCallObservable()
                .subscribe({ calls: List<Call> ->
                    haveActiveCalls = calls.isNotEmpty()
                    updateButtonsState()
                }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun subscribeToCallsInHold() {
        compositeSubscription.add(
                getCallsInHoldObservable()
                .subscribe({ calls: List<Call> ->
                    onCallsInHoldLoaded(calls)
                }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun subscribeToCallsInMute() {
        compositeSubscription.add(
                getCallsInMuteObservable()
                .subscribe({ calls: List<Call> ->
                    onCallsInMuteLoaded(calls)
                }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun subscribeToCallsWaitingForAnswer() {
        compositeSubscription.add(
                getCallsWaitingForAnswerObservable()
                .subscribe({ calls: List<Call> ->
                    this.haveOutgoingCallWaitingForAnswer = calls.isNotEmpty()
                    updateCallButtonState()
                    // Whether an outgoing call is waiting also decides whether the sound button
                    // may be enabled.
                    updateAudioOptionsButton(callCenterAudioManager.getCurrentOutputType(),
                            callCenterAudioManager.getNextAvailableOutputType())
                }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun subscribeToDialedContact() {
        // Removing from the CompositeDisposable disposes the previous lookup, so a slow result for
        // an older number cannot overwrite dialedContact.
        compositeSubscription.remove(dialedContactSubscription)
        if (dialedNumber.isEmpty()) {
            dialedContact = null
            updateCallButtonState()
        } else {
            // The contact lookup runs on the io scheduler and delivers its result on the main
            // thread.
            dialedContactSubscription = Flowable.just(dialedNumber)
                    .map { _ ->
                        contactsManager.getContactByPhoneNumber(dialedNumber)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ contact: Optional<Contact> ->
                        this.dialedContact = contact.orElse(null)
                        updateCallButtonState()
                    }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
            compositeSubscription.add(dialedContactSubscription)
        }
    }

    private fun subscribeToIncomingCalls() {
        compositeSubscription.add(
                getIncomingCallsObservable()
                .subscribe({ calls: List<Call> ->
                    callToAnswer = calls.firstOrNull()
                    updateButtonsState()
                }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun subscribeToOpenedContact(contactId: Int) {
        // Disposes the previous lookup, as in subscribeToDialedContact.
        compositeSubscription.remove(openedContactSubscription)
        // -1 means no contact is open.
        if (contactId == -1) {
            openedContact = null
            updateCallButtonState()
        } else {
            openedContactSubscription = contactsManager.getContactByIdAsync(contactId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ contact: Contact? ->
                        openedContact = contact
                        updateCallButtonState()
                    }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
            compositeSubscription.add(openedContactSubscription)
        }
    }

    private fun subscribeToSipLines() {
        compositeSubscription.add(
                getSipLinesObservable()
                        .subscribe({ sipLines ->
                            processLoadedSipLines(sipLines)
                        }, { error: Throwable -> RxErrorHandler.handleOnError(error) })
        )
    }

    private fun updateAudioOptionsButton(currentType: AudioOutputType?, nextType: AudioOutputType?) {
        when (currentType) {
            LOUD_SPEAKER ->
                viewState.showSpeakerState()
            PHONE_SPEAKER ->
                viewState.showPhoneSpeakerState()
            HEADPHONES ->
                viewState.showHeadsetState()
            BLUETOOTH ->
                viewState.showBluetoothState()
            else -> {
                // NOP
            }
        }

        // The sound button is enabled only when another output exists and a call is active or
        // ringing out. If a muted call remains, the button is left as it is.
        if (nextType != null && (haveActiveCalls || haveOutgoingCallWaitingForAnswer)) {
            viewState.enableSoundButton()
        } else if (nextCallToUnmute == null) {
            viewState.disableSoundButton()
            // With no calls left, audio goes back to the default output.
            if (!callManager.haveCalls()) {
                callCenterAudioManager.switchAudioOutputToDefault()
            }
        }
    }

    private fun updateButtonsState() {
        updateCallButtonState()
        if (dialpadOpened) {
            viewState.hideButtons()
        } else {
            viewState.showButtons()
            updateHoldButtonState()
            updateMuteButtonState()
            updateDeclineButtonState()
        }
        updateAudioOptionsButton(callCenterAudioManager.getCurrentOutputType(),
                callCenterAudioManager.getNextAvailableOutputType())
    }

    /**
     * Order sets priority. The dialpad wins. While dragging, an incoming call shows answer even
     * over active calls. Otherwise, active or outgoing calls show hangup before answer.
     */
    private fun updateCallButtonState() {
        if (dialpadOpened && dialedNumber.isNotEmpty()) {
            showCallState(dialedContact)
        } else if (dialpadOpened && dialedNumber.isEmpty()) {
            showLastCallNumber()
        } else if (dialpadOpened) {
            viewState.setCallButtonBaseState()
        } else if (isDragging && callToAnswer != null) {
            showAnswerState(callToAnswer)
        } else if (haveActiveCalls || haveOutgoingCallWaitingForAnswer) {
            viewState.setCallButtonHangupState()
        } else if (callToAnswer != null) {
            showAnswerState(callToAnswer)
        } else if (openedContact != null) {
            showCallState(openedContact)
        } else {
            viewState.setCallButtonBaseState()
        }
    }

    private fun updateDeclineButtonState() {
        // Decline is shown for an incoming call unless a call is already active. While dragging it
        // is shown anyway.
        if (callToAnswer == null || (haveActiveCalls && !isDragging)) {
            viewState.hideDeclineButton()
        } else {
            viewState.showDeclineButton()
        }
    }

    private fun updateHoldButtonState() {
        // Disabled only when nothing is active and nothing is held. With active calls the toggle
        // is off and pressing holds them. With only held calls it is on and pressing unholds
        // nextCallToUnhold.
        if (!haveActiveCalls && nextCallToUnhold == null) {
            viewState.disableHoldButton()
            viewState.toggleHoldButtonOff()
        } else {
            viewState.enableHoldButton()
            if (haveActiveCalls) {
                viewState.toggleHoldButtonOff()
            } else {
                viewState.toggleHoldButtonOn()
            }
        }
    }

    private fun updateMuteButtonState() {
        // Same rule as the hold button, using muted calls.
        if (!haveActiveCalls && nextCallToUnmute == null) {
            viewState.disableMuteButton()
            viewState.toggleMuteButtonOff()
        } else {
            viewState.enableMuteButton()
            if (haveActiveCalls) {
                viewState.toggleMuteButtonOff()
            } else {
                viewState.toggleMuteButtonOn()
            }
        }
    }

    fun clickCall(activity: FragmentActivity) {
        // A dialed number takes priority over every call state. Without a matching contact, the
        // number is called directly.
        if (dialedNumber.isNotEmpty() && dialedContact == null) {
            StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionDialpadCall)
            preferences.setLastDialedNumber(dialedNumber)
            callMediator.makeCall(dialedNumber, activity)
            eventBus.post(CallInitiatedEvent())
        } else if (dialedNumber.isNotEmpty() && dialedContact != null) {
            StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionDialpadCall)
            preferences.setLastDialedNumber(dialedNumber)
            // With a matching contact, the call goes through the SIP line identity resolved for
            // that contact.
            val dialedSipLineIdentity = latestSipLines.getSipLineUiIdentityForContact(dialedContact)
            dialedContact?.let {
                callMediator.makeCall(dialedNumber, dialedSipLineIdentity, activity)
            }
            eventBus.post(CallInitiatedEvent())
        } else if (haveActiveCalls || haveOutgoingCallWaitingForAnswer) {
            callManager.hangupActiveCalls()
        } else if (callToAnswer != null) {
            // The SIP call id is converted with toInt before it is passed on.
            callToAnswer?.sipCallId?.let {
                callManager.acceptIncomingCall(it.toInt())
            }
        } else if (openedContact != null) {
            StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction, EventName.UIActionContactInfoCall)
            openedContact?.let {
                callMediator.makeCall(it, activity, latestSipLines)
            }
            eventBus.post(CallInitiatedEvent())
        } else {
            // With nothing to call and an empty dialpad, the last dialed number is posted so the
            // dialpad can be filled.
            if (dialedNumber.isEmpty()) {
                showLastDialedPhoneNumber()
            }
        }
    }

    fun clickDecline() {
        callToAnswer?.sipCallId?.let {
            callManager.hangupCall(it.toInt())
        }
    }

    fun clickHold() {
        if (haveActiveCalls) {
            callManager.holdActiveCalls()
        } else {
            nextCallToUnhold?.let {
                // A null or -1 conferenceId means the call is not in a conference. Otherwise the
                // whole conference is unheld.
                if (it.conferenceId != null && it.conferenceId != -1) {
                    callManager.unholdConference(it.conferenceId!!)
                } else {
                    it.sipCallId?.let { callId ->
                        callManager.unholdCall(callId.toInt())
                    }
                }
            }
        }
    }

    fun clickMute() {
        if (haveActiveCalls) {
            callManager.muteActiveCalls()
        } else {
            nextCallToUnmute?.let {
                if (it.conferenceId != null && it.conferenceId != -1) {
                    callManager.unmuteConference(it.conferenceId!!)
                } else {
                    it.sipCallId?.let { callId ->
                        callManager.unmuteCall(callId.toInt())
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun clickSound() {
        val enabledOutputDevices = callCenterAudioManager.getEnabledOutputDevices()
        // With more than two outputs, a chooser is shown. With two or fewer, pressing just cycles
        // to the next one.
        if (enabledOutputDevices.size > 2) {
            viewState.showChooseOutputSource()
        } else {
            callCenterAudioManager.switchAudioOutputToNextType()
        }
    }

    fun dialpadShowed(isOpen: Boolean) {
        this.dialpadOpened = isOpen
        updateButtonsState()
    }

    /**
     * Returns false only for an unknown action. Actions other than 1 and 5 cast data to Contact
     * unchecked, so the caller must pass a Contact for them.
     */
    fun droppedView(action: Int, data: Any?, activity: FragmentActivity): Boolean {
        when (action) {
            DragConditions.ANSWER -> {
                callManager.acceptIncomingCall((data as Contact).currentCallId)
            }
            DragConditions.HANGUP -> {
                callManager.hangupCall((data as Contact).currentCallId)
            }
            DragConditions.HOLD -> {
                callManager.holdCall((data as Contact).currentCallId)
            }
            DragConditions.CALL, DragConditions.ADD_NEW_CALL_TO_CONFERENCE -> {
                if (data is Contact) {
                    StatisticsManager.getInstance().trackEvent(EventCategory.CallUIAction,
                            EventName.UIActionDragDropCall)
                    callMediator.makeCall(data, activity)
                    eventBus.post(CallInitiatedEvent())
                }
            }
            DragConditions.ADD_TO_CONFERENCE -> {
                callManager.addCallToActiveConference((data as Contact).currentCallId)
            }
            DragConditions.MUTE -> {
                callManager.muteCall((data as Contact).currentCallId)
            }
            DragConditions.UNHOLD -> {
                callManager.unholdCall((data as Contact).currentCallId)
            }
            DragConditions.UNMUTE -> {
                callManager.unmuteCall((data as Contact).currentCallId)
            }
            else -> return false
        }
        return true
    }

    /**
     * Called while the listener is registered between onStart and onStop.
     */
    override fun onAudioOutputChange(currentType: AudioOutputType?, nextType: AudioOutputType?) {
        updateAudioOptionsButton(currentType, nextType)
    }

    fun onContactInfoOpened(contactId: Int) {
        // Opening a real contact clears the dialed number, so clickCall reaches the opened-contact
        // branch instead of the dialed-number branches.
        if (contactId != -1) {
            dialedNumber = ""
        }
        subscribeToOpenedContact(contactId)
    }

    /**
     * Pairs with the registration in onFirstViewAttach and ends every stream, including pending
     * contact lookups.
     */
    override fun onDestroy() {
        eventBus.unregister(this)
        compositeSubscription.dispose()
    }

    /**
     * Delivered on the main thread, matching the Rx streams that touch the same fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialpadNumberChanged(event: DialpadNumberChangedEvent) {
        dialedNumber = event.number
        subscribeToDialedContact()
    }

    fun onDragEnd() {
        isDragging = false
        updateButtonsState()
    }

    fun onDragOverEnd() {
        updateButtonsState()
    }

    /**
     * Only previews the call button for the hovered action. It always returns true, and the real
     * state is restored by onDragOverEnd or onDragEnd.
     */
    fun onDragOverStart(action: Int, data: Any?): Boolean {
        when (action) {
            DragConditions.HANGUP -> {
                viewState.setCallButtonHangupState()
            }
            DragConditions.ANSWER -> {
                if (data is Contact) {
                    // This call blocks the calling thread until the active call is found.
                    val call = callHistoryManager.getActiveCallByIdAsBlocking(data.currentCallId)
                    showAnswerState(call)
                }
            }
            DragConditions.CALL, DragConditions.ADD_TO_CONFERENCE, DragConditions.ADD_NEW_CALL_TO_CONFERENCE -> {
                if (data is Contact) {
                    showCallState(data)
                }
            }
        }
        return true
    }

    fun onDragStart() {
        isDragging = true
        updateButtonsState()
    }

    /**
     * Registering once here, not per view attach, keeps the event bus from seeing a duplicate
     * registration of this presenter.
     */
    override fun onFirstViewAttach() {
        eventBus.register(this)
        subscribeToSipLines()
        subscribeToCalls()
    }

    /**
     * Output changes made while stopped were not delivered, so the sound button is refreshed on
     * resume.
     */
    fun onResume() {
        updateAudioOptionsButton(callCenterAudioManager.getCurrentOutputType(),
                callCenterAudioManager.getNextAvailableOutputType())
    }

    fun onStart() {
        callCenterAudioManager.subscribeToAudioOutputChangeListener(this)
    }

    fun onStop() {
        callCenterAudioManager.unsubscribeFromAudioOutputChangeListener(this)
    }

}
