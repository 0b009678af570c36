/*
 * Fills nine dependency fields of a CallAreaFragment from Dagger providers. The providers are
 * stored once, through the constructor or the static create factory. Each injectMembers call then
 * asks every provider for a value and hands it to a static per-field method that assigns it. Those
 * static methods can also set a single field without any provider. Because the fields are assigned
 * directly from this class, they cannot be private in CallAreaFragment.
 */
package center.call.app.ui.fragment.actionarea;

import call.center.shared.CallMediator;
import call.center.shared.dragndrop.DragConditions;

import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.interactor.GetEnvironmentInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class CallAreaFragment_MembersInjector implements MembersInjector<CallAreaFragment> {
  /**
   * Providers are kept rather than resolved values, so every injectMembers call resolves again;
   * whether it gets a fresh or a shared object depends on the scope of the Dagger binding.
   */
  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<ActionManager> actionManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<DragConditions> dragConditionsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetEnvironmentInfo> getEnvironmentInfoProvider;

  /**
   * Only stores the providers and performs no checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public CallAreaFragment_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<CallMediator> callMediatorProvider, Provider<ActionManager> actionManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DragConditions> dragConditionsProvider, Provider<EventBus> eventBusProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    this.callManagerProvider = callManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.dragConditionsProvider = dragConditionsProvider;
    this.eventBusProvider = eventBusProvider;
    this.getEnvironmentInfoProvider = getEnvironmentInfoProvider;
  }

  /**
   * Static factory equivalent to the constructor. The nine parameter types are all distinct, so
   * passing arguments in the wrong order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<CallAreaFragment> create(
      Provider<CallManager> callManagerProvider, Provider<CallMediator> callMediatorProvider,
      Provider<ActionManager> actionManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DragConditions> dragConditionsProvider, Provider<EventBus> eventBusProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider) {
    return new CallAreaFragment_MembersInjector(callManagerProvider, callMediatorProvider, actionManagerProvider, sipLinesManagerProvider, callHistoryManagerProvider, contactsManagerProvider, dragConditionsProvider, eventBusProvider, getEnvironmentInfoProvider);
  }

  /**
   * Resolves and assigns in a fixed order, each provider just before its own field. If a get call
   * throws, the fields already assigned stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(CallAreaFragment instance) {
    injectCallManager(instance, callManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectActionManager(instance, actionManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectDragConditions(instance, dragConditionsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectGetEnvironmentInfo(instance, getEnvironmentInfoProvider.get());
  }

  /**
   * The annotation names the exact target field, and the body is a plain assignment with no null
   * check. A null callManager simply leaves the field null.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.callManager")
  public static void injectCallManager(CallAreaFragment instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.callMediator")
  public static void injectCallMediator(CallAreaFragment instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.actionManager")
  public static void injectActionManager(CallAreaFragment instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.sipLinesManager")
  public static void injectSipLinesManager(CallAreaFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.callHistoryManager")
  public static void injectCallHistoryManager(CallAreaFragment instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.contactsManager")
  public static void injectContactsManager(CallAreaFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.dragConditions")
  public static void injectDragConditions(CallAreaFragment instance,
      DragConditions dragConditions) {
    instance.dragConditions = dragConditions;
  }

  /**
   * The EventBus arrives like every other dependency; nothing here registers the fragment as a
   * subscriber.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.eventBus")
  public static void injectEventBus(CallAreaFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.actionarea.CallAreaFragment.getEnvironmentInfo")
  public static void injectGetEnvironmentInfo(CallAreaFragment instance,
      GetEnvironmentInfo getEnvironmentInfo) {
    instance.getEnvironmentInfo = getEnvironmentInfo;
  }
}
