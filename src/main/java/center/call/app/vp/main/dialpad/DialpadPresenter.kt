/*
 * Runs the dialpad screen. It holds the current number, shows it in the view and sets the contact
 * icon from a contact lookup. Each key also sends a DTMF tone to an active call. The number comes
 * from key presses, typed text, event bus events and the copy saved in preferences. Bus delivery
 * runs from onFirstViewAttach to onDestroy. dialedContact is filled in the background from
 * dialedNumberSubject and read by clickAddContact and onDragOverActiveCall.
 */
package center.call.app.vp.main.dialpad

import call.center.shared.event.CallInitiatedEvent
import call.center.shared.event.DialpadNumberChangedEvent
import call.center.shared.event.InitLastDialedPhoneNumberEvent
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory
import call.center.shared.ui.dialpad.CommonDialpad

import center.call.app.injection.PhoneInjector
import center.call.corev2.data.contacts.ContactsManager
import center.call.corev2.media.sounds.SoundManager
import center.call.corev2.sip.CallManager
import center.call.domain.model.Contact
import center.call.domain.model.PhoneNumber
import center.call.domain.repository.Preferences

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.syranix.logger.rx.RxErrorHandler
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenbeza.retrooptional.Optional

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@InjectViewState
class DialpadPresenter : MvpPresenter<DialpadContract.View>(), DialpadContract.Presenter {

  @Inject lateinit var callManager: CallManager
  @Inject lateinit var contactsAccFactory: ContactsAccountsFactory
  @Inject lateinit var contactsManager: ContactsManager
  @Inject lateinit var eventBus: EventBus
  @Inject lateinit var preferences: Preferences
  /**
   * Set from outside, not injected; while it is null, clickAddContact does nothing.
   */
  var router: DialpadRouter? = null
  @Inject lateinit var soundManager: SoundManager

  /**
   * Current number on screen; used for clearing, the 50-character limit, transfer and saving.
   */
  private var dialpadNumber = ""
  /**
   * Starts as "" and carries typed numbers; every value it emits starts a contact lookup in init.
   */
  private val dialedNumberSubject: BehaviorRelay<String> = BehaviorRelay.createDefault("")
  private var dialpadEnabledSound = true
  /**
   * Contact matching the last value emitted by dialedNumberSubject, or null. It is set on the main
   * thread after the lookup, so it can lag behind dialpadNumber.
   */
  private var dialedContact: Contact? = null

  init {
    // Injection must come first, because the lookup below reads contactsManager and the relay
    // emits its default "" as soon as it is subscribed.
    PhoneInjector.component.inject(this)
    dialedNumberSubject.map { dialedNumber ->
      try {
        contactsManager.getContactByPhoneNumber(dialedNumber, false)
      } catch (error: Exception) {
        RxErrorHandler.handleOnError(error)
        Optional.empty<Contact>()
      }
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ contact: Optional<Contact> -> dialedContact = contact.orElse(null) }, { error: Throwable ->
        RxErrorHandler.handleOnError(
          error
        )
      })
  }

   /**
    * Does not emit on dialedNumberSubject or post to the bus, so dialedContact keeps its old
    * value.
    */
   private fun changeDiapladNumber(dialedNumber: String, ) {
    dialpadNumber = dialedNumber
    viewState.showNumber(dialedNumber)
    setAddContactIcon(dialedNumber)
  }

  /**
   * Looks the contact up on the caller's thread. The edit icon shows only when a match has a
   * contactAccountId other than -1; no match, or -1, hides it.
   */
  private fun setAddContactIcon(number: String) {
    val contact = contactsManager.getContactByPhoneNumber(number, false).orElse(null)

    if (contact != null && contact.contactAccountId != -1L) {
      viewState.showContactEditIcon(true)
    } else {
      viewState.showContactEditIcon(false)
    }
  }

  /**
   * Saves the number to preferences first, then edits dialedContact if one is set, otherwise opens
   * contact creation.
   */
  fun clickAddContact() {
    CommonDialpad.saveDialpadPhoneNumberString(dialpadNumber, preferences)
    dialedContact?.run {
      router?.navigateToEditContact(this)
    } ?: run {
      router?.navigateToCreateContact()
    }
  }

  override fun clickDelete() {
    // Nothing to remove from an empty number; dialpadNumber itself is not changed here.
    if (dialpadNumber.isEmpty()) return
    viewState.removeDigit()
  }

  override fun longClickDelete(): Boolean {
    // Returns false for an empty number, true after clearing it.
    if (dialpadNumber.isEmpty()) {
      return false
    }
    changeDiapladNumber("")
    return true
  }

  /**
   * Clears the number and saves the now empty string.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCallInitiated(event: CallInitiatedEvent) {
    changeDiapladNumber("")
    CommonDialpad.saveDialpadPhoneNumberString(dialpadNumber, preferences)
  }

  override fun onDestroy() {
    // Posts an empty number so other listeners drop the dialpad number, then stops bus delivery.
    eventBus.post(DialpadNumberChangedEvent(""))
    eventBus.unregister(this)
  }

  /**
   * DTMF goes to an active call for every key, even one the 50-character limit keeps off the
   * display. The key sound plays only when enabled in preferences (read in onStart) and in normal
   * sound mode; '5' plays code 53.
   */
  override fun onDialpadButtonClick(character: Char) {
    if (callManager.haveActiveCall()) {
      callManager.sendDTMFtoCurrentCall(character)
    }
    if (dialpadNumber.length >= 50) {
      return
    }
    if (dialpadEnabledSound && soundManager.isNormalSoundMode()) {
      soundManager.playSound(character.code)
    }
    viewState.appendDigit(character)
  }

  /**
   * Uses the matched contact if there is one, otherwise wraps the number in a new Contact with one
   * phone number.
   */
  fun onDragOverActiveCall() {
    if (dialpadNumber.isNotEmpty()) {
      viewState.showTransfer(dialedContact ?: Contact(phoneNumbers = listOf(PhoneNumber(number = dialpadNumber))))
    }
  }

  fun onDragOverNumberDisplay() {
    if (dialpadNumber.isNotEmpty()) {
      viewState.showTransfer(dialpadNumber)
    }
  }

  override fun onDragOverStart() {
    // This presenter listens for CallInitiatedEvent too, so onCallInitiated also runs here while
    // it is registered.
    eventBus.post(CallInitiatedEvent())
  }

  override fun onFirstViewAttach() {
    // Registered once, on first attach; onDestroy unregisters.
    eventBus.register(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLastDialedPhoneNumberInitialized(lastNumber: InitLastDialedPhoneNumberEvent) {
    changeDiapladNumber(lastNumber.number)
  }

  /**
   * Typed text sets dialpadNumber, emits on dialedNumberSubject, posts DialpadNumberChangedEvent
   * and runs the icon lookup on the calling thread.
   */
  fun onNumberChangedByEditText(number: String) {
    dialpadNumber = number
    dialedNumberSubject.accept(number)
    eventBus.post(DialpadNumberChangedEvent(dialpadNumber))
    setAddContactIcon(number)
  }

  fun onStart() {
    dialpadEnabledSound = preferences.getEnabledDialpadSound()
    // Re-emits the current value so the lookup runs again; value is not null because the relay
    // starts with "".
    dialedNumberSubject.accept(dialedNumberSubject.value!!)
  }

  fun onStop() {
    CommonDialpad.saveDialpadPhoneNumberString(dialpadNumber, preferences)
  }

  fun onViewCreated(phoneNumberArg: String?) {
    // A passed number wins; otherwise the number saved by onStop, clickAddContact or
    // onCallInitiated is restored.
    changeDiapladNumber(phoneNumberArg ?: CommonDialpad.getDialpadPhoneNumberString(preferences))
  }

  override fun transferCallToContact(callId: Int, number: String) {
    callManager.transferCallToNumber(callId, number)
  }
}
