/*
 * Fills the five injected fields of ContactDetailsFragment from Dagger providers. The constructor
 * and the static create factory both store one Provider per dependency. injectMembers then calls
 * get() on each provider in a fixed order and passes each result to a static setter that writes
 * the matching field directly. The setters can also be called one at a time to set a single field.
 */
package center.call.app.ui.fragment.contactinfo;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;
import call.center.shared.ui.SipLineColorUIFacade;

import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.contacts.PhoneNumberManager;
import center.call.corev2.data.sip_lines.SipLinesManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContactDetailsFragment_MembersInjector implements MembersInjector<ContactDetailsFragment> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call,
   * so whether two fragments share an instance depends on the provider's scope, not on this class.
   */
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<PhoneNumberManager> phoneNumberManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public ContactDetailsFragment_MembersInjector(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.phoneNumberManagerProvider = phoneNumberManagerProvider;
    this.sipLineColorUIFacadeProvider = sipLineColorUIFacadeProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns the interface type so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<ContactDetailsFragment> create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<PhoneNumberManager> phoneNumberManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorUIFacadeProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    return new ContactDetailsFragment_MembersInjector(contactsManagerProvider, sipLinesManagerProvider, phoneNumberManagerProvider, sipLineColorUIFacadeProvider, contactsAccountsFactoryProvider);
  }

  @Override
  public void injectMembers(ContactDetailsFragment instance) {
    // Fields are filled in this order; if a provider's get() throws, the fields already assigned
    // stay set and the later ones stay unset.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectPhoneNumberManager(instance, phoneNumberManagerProvider.get());
    injectSipLineColorUIFacade(instance, sipLineColorUIFacadeProvider.get());
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field each setter targets, which ties the setter to
   * that exact field name.
   */
  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactDetailsFragment.contactsManager")
  public static void injectContactsManager(ContactDetailsFragment instance,
      ContactsManager contactsManager) {
    // Plain field assignment, so the field in ContactDetailsFragment must stay non-private and
    // this class must stay in the same package.
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactDetailsFragment.sipLinesManager")
  public static void injectSipLinesManager(ContactDetailsFragment instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactDetailsFragment.phoneNumberManager")
  public static void injectPhoneNumberManager(ContactDetailsFragment instance,
      PhoneNumberManager phoneNumberManager) {
    instance.phoneNumberManager = phoneNumberManager;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactDetailsFragment.sipLineColorUIFacade")
  public static void injectSipLineColorUIFacade(ContactDetailsFragment instance,
      SipLineColorUIFacade sipLineColorUIFacade) {
    instance.sipLineColorUIFacade = sipLineColorUIFacade;
  }

  @InjectedFieldSignature("center.call.app.ui.fragment.contactinfo.ContactDetailsFragment.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(ContactDetailsFragment instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }
}
