/*
 * Fills the eight dependency fields of an ActionButtonsPresenter from Dagger providers. These
 * fields cover eventing, SIP lines, call history, contacts, call handling, audio and preferences.
 * The injector holds one unresolved Provider per field, built through the constructor or create.
 * injectMembers walks the providers in a fixed order, calls get() on each one and passes the
 * result to a public static setter that assigns the field. Those setters can also be called alone,
 * and they need the presenter's fields to be visible from this package.
 */
package call.center.shared.mvp.action_buttons;

import call.center.shared.CallMediator;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The class is final, so its injection behaviour cannot be changed by subclassing. The suppression
 * covers unchecked and raw-type warnings only.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionButtonsPresenter_MembersInjector implements MembersInjector<ActionButtonsPresenter> {
  // There is one final Provider per injected field, and all are set once by the constructor.
  // EventBus here is the greenrobot library's bus type.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  // The eight parameter types all differ. Passing providers in the wrong order therefore fails to
  // compile, rather than wiring a field to an object of the wrong kind.
  public ActionButtonsPresenter_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<Preferences> preferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.callManagerProvider = callManagerProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Forwards its eight providers unchanged to the constructor and returns the result as a
  // MembersInjector.
  public static MembersInjector<ActionButtonsPresenter> create(
      Provider<EventBus> eventBusProvider, Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallMediator> callMediatorProvider, Provider<CallManager> callManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionButtonsPresenter_MembersInjector(eventBusProvider, sipLinesManagerProvider, callHistoryManagerProvider, contactsManagerProvider, callMediatorProvider, callManagerProvider, callCenterAudioManagerProvider, preferencesProvider);
  }

  // The event bus is set first and preferences last. If any get() throws, the fields already set
  // keep their new values and the rest keep their old ones, so a failure can leave the presenter
  // partly injected.
  @Override
  public void injectMembers(ActionButtonsPresenter instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Only stores the reference, with no null check. It does not register the presenter on the bus
  // or subscribe it to any event.
  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.eventBus")
  public static void injectEventBus(ActionButtonsPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.sipLinesManager")
  public static void injectSipLinesManager(ActionButtonsPresenter instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ActionButtonsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.contactsManager")
  public static void injectContactsManager(ActionButtonsPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.callMediator")
  public static void injectCallMediator(ActionButtonsPresenter instance,
      CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.callManager")
  public static void injectCallManager(ActionButtonsPresenter instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.callCenterAudioManager")
  public static void injectCallCenterAudioManager(ActionButtonsPresenter instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  // This is the last field written by injectMembers. A null instance throws a
  // NullPointerException, while a null preferences value is stored without complaint.
  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.ActionButtonsPresenter.preferences")
  public static void injectPreferences(ActionButtonsPresenter instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
