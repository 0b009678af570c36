/*
 * Populates an existing ContactInfoPresenter with seven dependencies: an EventBus, contacts and
 * phone number managers, the call mediator, call history, call recording and a factory for contact
 * accounts. Construction, through either the constructor or create, records the providers and
 * nothing more. Each injectMembers call draws a value from every provider in turn and routes it
 * through a static setter that assigns the presenter field named in its annotation. Because the
 * setters are public and static, fields can be filled one at a time without this injector.
 */
package call.center.shared.mvp.contact_info;

import call.center.shared.CallMediator;
import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.contacts.PhoneNumberManager;
import center.call.corev2.media.CallRecordManager;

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
public final class ContactInfoPresenter_MembersInjector implements MembersInjector<ContactInfoPresenter> {
  // The order of these providers matches the order of get calls in injectMembers.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<CallMediator> callMediatorProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  // The provider name says recordManager while its type is CallRecordManager; the setter and the
  // annotated field keep the shorter recordManager name.
  private final Provider<CallRecordManager> recordManagerProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public ContactInfoPresenter_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallRecordManager> recordManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.callMediatorProvider = callMediatorProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.recordManagerProvider = recordManagerProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  public static MembersInjector<ContactInfoPresenter> create(Provider<EventBus> eventBusProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<CallMediator> callMediatorProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallRecordManager> recordManagerProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    // All seven element types differ, so a misplaced argument is a compile error instead of a
    // silent miswiring.
    return new ContactInfoPresenter_MembersInjector(eventBusProvider, contactsManagerProvider, phoneNumberManagerProvider, callMediatorProvider, callHistoryManagerProvider, recordManagerProvider, contactsAccountsFactoryProvider);
  }

  @Override
  public void injectMembers(ContactInfoPresenter instance) {
    // The EventBus goes in first and the accounts factory last. If any get throws, every field
    // after it keeps whatever value it held before this call.
    injectEventBus(instance, eventBusProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectPhoneNumberManager(instance, phoneNumberManagerProvider.get());
    injectCallMediator(instance, callMediatorProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectRecordManager(instance, recordManagerProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ContactInfoPresenter instance,
      CallHistoryManager callHistoryManager) {
    // Plain assignment with no null check; injecting twice replaces the earlier manager with
    // whatever the provider returns on the second call.
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.callMediator")
  public static void injectCallMediator(ContactInfoPresenter instance, CallMediator callMediator) {
    instance.callMediator = callMediator;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(ContactInfoPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    // The factory instance itself is stored; this class never calls it.
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.contactsManager")
  public static void injectContactsManager(ContactInfoPresenter instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.eventBus")
  public static void injectEventBus(ContactInfoPresenter instance, EventBus eventBus) {
    // The presenter receives the bus through this field only; this code does not register the
    // presenter with it.
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.phoneNumberManager")
  public static void injectPhoneNumberManager(ContactInfoPresenter instance,
      PhoneNumberManager phoneNumberManager) {
    // Assigned third, right after contactsManager, during injectMembers.
    instance.phoneNumberManager = phoneNumberManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_info.ContactInfoPresenter.recordManager")
  public static void injectRecordManager(ContactInfoPresenter instance,
      CallRecordManager recordManager) {
    // The field name recordManager, not the type name, is what the annotation string must match.
    instance.recordManager = recordManager;
  }
}
