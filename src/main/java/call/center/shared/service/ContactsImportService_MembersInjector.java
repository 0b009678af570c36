/*
 * Gives a ContactsImportService four dependencies: the contacts manager, the system contacts
 * account, app preferences and a greenrobot EventBus. The constructor or create captures the
 * providers, and injectMembers reads them and passes each value to a static setter that stores it
 * in the service. In one place the field name differs from its type: the SystemContactsAccount
 * value lands in a field called systemAccountManager, which matters when searching for its uses.
 */
package call.center.shared.service;

import center.call.contacts.accounts.SystemContactsAccount;
import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.contacts.ContactsManager;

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
public final class ContactsImportService_MembersInjector implements MembersInjector<ContactsImportService> {
  private final Provider<ContactsManager> contactsManagerProvider;

  // The type is SystemContactsAccount even though the name reads like a manager; the setter and
  // the service field keep the same name.
  private final Provider<SystemContactsAccount> systemAccountManagerProvider;

  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  public ContactsImportService_MembersInjector(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SystemContactsAccount> systemAccountManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider, Provider<EventBus> eventBusProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.systemAccountManagerProvider = systemAccountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ContactsImportService> create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SystemContactsAccount> systemAccountManagerProvider,
      Provider<CallCenterPreferences> preferencesProvider, Provider<EventBus> eventBusProvider) {
    return new ContactsImportService_MembersInjector(contactsManagerProvider, systemAccountManagerProvider, preferencesProvider, eventBusProvider);
  }

  // The providers are read in a fixed order: contacts, account, preferences, then event bus. Each
  // result is assigned by a setter with no null check of its own.
  @Override
  public void injectMembers(ContactsImportService instance) {
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSystemAccountManager(instance, systemAccountManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.service.ContactsImportService.contactsManager")
  public static void injectContactsManager(ContactsImportService instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.service.ContactsImportService.systemAccountManager")
  public static void injectSystemAccountManager(ContactsImportService instance,
      SystemContactsAccount systemAccountManager) {
    instance.systemAccountManager = systemAccountManager;
  }

  @InjectedFieldSignature("call.center.shared.service.ContactsImportService.preferences")
  public static void injectPreferences(ContactsImportService instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  // The EventBus comes from the provider rather than from EventBus.getDefault(), so the service
  // uses whatever bus instance the graph binds.
  @InjectedFieldSignature("call.center.shared.service.ContactsImportService.eventBus")
  public static void injectEventBus(ContactsImportService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
