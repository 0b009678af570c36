/*
 * Builds CompanyDirectoryInteractor objects for Dagger. The three constructor dependencies are
 * held as providers, resolved only when get() is called, and then passed through newInstance to
 * the interactor's constructor.
 */
package call.center.shared.mvp.contacts;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyDirectoryInteractor_Factory implements Factory<CompanyDirectoryInteractor> {
  // Providers are kept rather than their values, so nothing is looked up while the factory is
  // being built; each get() asks all three providers again.
  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public CompanyDirectoryInteractor_Factory(
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  @Override
  public CompanyDirectoryInteractor get() {
    // Arguments are evaluated left to right, so the accounts manager is fetched first and the
    // accounts factory last; if any provider throws, no interactor is built. Each call returns a
    // new interactor, because newInstance always runs the constructor.
    return newInstance(dbContactsAccountsManagerProvider.get(), preferencesProvider.get(), contactsAccountsFactoryProvider.get());
  }

  // Static entry point that only wraps the given providers in a new factory; it performs no
  // lookups.
  public static CompanyDirectoryInteractor_Factory create(
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    return new CompanyDirectoryInteractor_Factory(dbContactsAccountsManagerProvider, preferencesProvider, contactsAccountsFactoryProvider);
  }

  // Builds an interactor from values that are already resolved, skipping the providers entirely.
  public static CompanyDirectoryInteractor newInstance(
      DBContactsAccountsManager dbContactsAccountsManager, Preferences preferences,
      ContactsAccountsFactory contactsAccountsFactory) {
    return new CompanyDirectoryInteractor(dbContactsAccountsManager, preferences, contactsAccountsFactory);
  }
}
