/*
 * Sets the two dependency fields of a ContactsAccountSettingsPresenter that already exists,
 * following Dagger's MembersInjector contract. The constructor or the create factory captures one
 * Provider per field. Each injectMembers call then asks every Provider for a value and hands it to
 * a static setter that writes the matching field. The setters are public and static, so other
 * Dagger code can fill a single field without building this injector.
 */
package center.call.app.vp.contact_settings.account_settings;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.call.CallHistoryManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsAccountSettingsPresenter_MembersInjector implements MembersInjector<ContactsAccountSettingsPresenter> {
  // Providers are kept instead of resolved values, so every injectMembers call fetches its values
  // from the provider at that moment rather than at injector construction.
  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  public ContactsAccountSettingsPresenter_MembersInjector(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
  }

  public static MembersInjector<ContactsAccountSettingsPresenter> create(
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider) {
    return new ContactsAccountSettingsPresenter_MembersInjector(contactsAccountsFactoryProvider, callHistoryManagerProvider);
  }

  @Override
  public void injectMembers(ContactsAccountSettingsPresenter instance) {
    // The factory is written before the history manager, and each get() runs once per call. If the
    // first provider throws, callHistoryManager is left untouched.
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(
      ContactsAccountSettingsPresenter instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    // The field is assigned directly, so it must be non-private and visible from this package. No
    // null check is made, and whatever the provider returned is stored.
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("center.call.app.vp.contact_settings.account_settings.ContactsAccountSettingsPresenter.callHistoryManager")
  public static void injectCallHistoryManager(ContactsAccountSettingsPresenter instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }
}
