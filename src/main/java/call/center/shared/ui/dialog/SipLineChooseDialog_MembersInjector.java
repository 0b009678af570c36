/*
 * Fills six dependency fields of a SipLineChooseDialog for Dagger: SIP lines manager, contacts
 * manager, call mediator, line colour facade, event bus and network utility. The providers are
 * stored at construction. injectMembers asks each provider for a value and writes it through a
 * matching static setter. Each setter can also be called on its own to assign one field.
 */
package call.center.shared.ui.dialog;

import call.center.shared.CallMediator;
import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SipLineChooseDialog_MembersInjector implements MembersInjector<SipLineChooseDialog> {
  // The providers are final and are read only in injectMembers, so each injection gets whatever a
  // provider returns at that moment.
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkUtil> networkUtilsProvider;

  // Only stores the six providers without calling them; nothing is resolved until injectMembers
  // runs.
  public SipLineChooseDialog_MembersInjector(Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider, Provider<EventBus> eventBusProvider,
      Provider<NetworkUtil> networkUtilsProvider) {
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  // Forwards to the constructor, so callers receive the injector typed as a MembersInjector.
  public static MembersInjector<SipLineChooseDialog> create(
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider, Provider<EventBus> eventBusProvider,
      Provider<NetworkUtil> networkUtilsProvider) {
    return new SipLineChooseDialog_MembersInjector(sipLinesManagerProvider, contactsManagerProvider, callMediatorProvider, sipLineColorFacadeProvider, eventBusProvider, networkUtilsProvider);
  }

  // Fields are written in declaration order, with one get() per provider. A provider that throws
  // stops the sequence: if eventBusProvider.get() fails, the first four fields are set and
  // networkUtils is left as it was.
  @Override
  public void injectMembers(SipLineChooseDialog instance) {
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Each setter assigns the field directly, so the target field must be reachable from this
  // package and cannot be private. The annotation records which field the setter writes.
  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.sipLinesManager")
  public static void injectSipLinesManager(SipLineChooseDialog instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.contactsManager")
  public static void injectContactsManager(SipLineChooseDialog instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.callMediator")
  public static void injectCallMediator(SipLineChooseDialog instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.sipLineColorFacade")
  public static void injectSipLineColorFacade(SipLineChooseDialog instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  // Overwrites any bus already in the field; a second call replaces the value instead of adding
  // another.
  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.eventBus")
  public static void injectEventBus(SipLineChooseDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipLineChooseDialog.networkUtils")
  public static void injectNetworkUtils(SipLineChooseDialog instance, NetworkUtil networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
