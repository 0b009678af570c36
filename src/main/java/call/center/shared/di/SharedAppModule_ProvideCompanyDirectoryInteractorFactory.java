/*
 * Supplies an ICompanyDirectoryInteractor built by
 * SharedAppModule.provideCompanyDirectoryInteractor from a DBContactsAccountsManager, Preferences
 * and a ContactsAccountsFactory. The three providers are stored when the factory is made and are
 * resolved only when get() runs, on every run. Each call therefore yields whatever the module
 * method returns at that moment. A null result makes checkNotNullFromProvides throw instead of
 * handing null to the caller.
 */
package call.center.shared.di;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideCompanyDirectoryInteractorFactory implements Factory<ICompanyDirectoryInteractor> {
  private final SharedAppModule module;

  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  public SharedAppModule_ProvideCompanyDirectoryInteractorFactory(SharedAppModule module,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    this.module = module;
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  @Override
  public ICompanyDirectoryInteractor get() {
    // All three dependencies are resolved here, before the module method runs, in this order:
    // database manager, preferences, accounts factory. A failure in an earlier provider means the
    // later ones are never asked.
    return provideCompanyDirectoryInteractor(module, dbContactsAccountsManagerProvider.get(), preferencesProvider.get(), contactsAccountsFactoryProvider.get());
  }

  public static SharedAppModule_ProvideCompanyDirectoryInteractorFactory create(
      SharedAppModule module,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    return new SharedAppModule_ProvideCompanyDirectoryInteractorFactory(module, dbContactsAccountsManagerProvider, preferencesProvider, contactsAccountsFactoryProvider);
  }

  /**
   * get() delegates to this static path, so the null check on the module's result covers both
   * routes. Callers that already hold the three objects can call it without a factory instance.
   */
  public static ICompanyDirectoryInteractor provideCompanyDirectoryInteractor(
      SharedAppModule instance, DBContactsAccountsManager dbContactsAccountsManager,
      Preferences prefs, ContactsAccountsFactory contactsAccountsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyDirectoryInteractor(dbContactsAccountsManager, prefs, contactsAccountsFactory));
  }
}
