/*
 * Sets eleven dependency fields on an already constructed ContactsAccountsFactory, ranging from
 * the DB managers and interactors to the Context, Preferences and CompanyDirectoryRequests. The
 * constructor and the matching static create only store one Provider per field, so nothing is
 * fetched until injectMembers runs. injectMembers then calls the providers one after another in a
 * fixed order. It passes each result to a static setter that assigns the field directly, with no
 * checks.
 */
package call.center.shared.mvp.contact_settings;

import android.content.Context;

import center.call.contacts.managers.AddressBookContactsManager;
import center.call.data.repository.company_directory.CompanyDirectoryRequests;
import center.call.data.repository.file_utils.IFileUtils;
import center.call.dbv2.manager.action.DBActionManager;
import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.domain.repository.ICacheInteractor;
import center.call.domain.repository.IContactsInteractor;
import center.call.domain.repository.IWebSocketInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The only state is the eleven final providers, so one injector can fill any number of
 * ContactsAccountsFactory instances, each with whatever the providers return at that moment.
 */
@DaggerGenerated
public final class ContactsAccountsFactory_MembersInjector implements MembersInjector<ContactsAccountsFactory> {
  /**
   * Every provider has a different type argument, so passing them to the constructor or create in
   * the wrong order fails to compile instead of filling the wrong field.
   */
  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  private final Provider<DBContactManager> dbContactManagerProvider;

  private final Provider<AddressBookContactsManager> addressBookContactsManagerProvider;

  private final Provider<IContactsInteractor> contactInteractorProvider;

  private final Provider<IWebSocketInteractor> webSocketInteractorProvider;

  private final Provider<DBActionManager> dbActionManagerProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider;

  private final Provider<ICacheInteractor> cacheInteractorProvider;

  /**
   * Null providers are accepted here; the failure only shows when injectMembers calls get on one
   * and throws NullPointerException.
   */
  public ContactsAccountsFactory_MembersInjector(
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<AddressBookContactsManager> addressBookContactsManagerProvider,
      Provider<IContactsInteractor> contactInteractorProvider,
      Provider<IWebSocketInteractor> webSocketInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider, Provider<Context> appContextProvider,
      Provider<IFileUtils> fileUtilsProvider, Provider<Preferences> preferencesProvider,
      Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider,
      Provider<ICacheInteractor> cacheInteractorProvider) {
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
    this.dbContactManagerProvider = dbContactManagerProvider;
    this.addressBookContactsManagerProvider = addressBookContactsManagerProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.webSocketInteractorProvider = webSocketInteractorProvider;
    this.dbActionManagerProvider = dbActionManagerProvider;
    this.appContextProvider = appContextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesProvider = preferencesProvider;
    this.companyDirectoryRequestsProvider = companyDirectoryRequestsProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
  }

  /**
   * Equivalent to the constructor, but returns the new injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ContactsAccountsFactory> create(
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<AddressBookContactsManager> addressBookContactsManagerProvider,
      Provider<IContactsInteractor> contactInteractorProvider,
      Provider<IWebSocketInteractor> webSocketInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider, Provider<Context> appContextProvider,
      Provider<IFileUtils> fileUtilsProvider, Provider<Preferences> preferencesProvider,
      Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider,
      Provider<ICacheInteractor> cacheInteractorProvider) {
    return new ContactsAccountsFactory_MembersInjector(dbContactsAccountsManagerProvider, dbContactManagerProvider, addressBookContactsManagerProvider, contactInteractorProvider, webSocketInteractorProvider, dbActionManagerProvider, appContextProvider, fileUtilsProvider, preferencesProvider, companyDirectoryRequestsProvider, cacheInteractorProvider);
  }

  /**
   * Fetching and assigning happen pair by pair, top to bottom. If a provider throws, the fields
   * set before it keep their new values and the rest keep their old ones, leaving the factory
   * partly injected. Running it again on the same instance overwrites all eleven fields.
   */
  @Override
  public void injectMembers(ContactsAccountsFactory instance) {
    // With a null instance this first get still runs; the NullPointerException comes only from the
    // assignment inside injectDbContactsAccountsManager.
    injectDbContactsAccountsManager(instance, dbContactsAccountsManagerProvider.get());
    injectDbContactManager(instance, dbContactManagerProvider.get());
    injectAddressBookContactsManager(instance, addressBookContactsManagerProvider.get());
    injectContactInteractor(instance, contactInteractorProvider.get());
    injectWebSocketInteractor(instance, webSocketInteractorProvider.get());
    injectDbActionManager(instance, dbActionManagerProvider.get());
    // The Context is whatever is bound to the plain Context type; nothing here narrows it to a
    // particular kind of Context.
    injectAppContext(instance, appContextProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCompanyDirectoryRequests(instance, companyDirectoryRequestsProvider.get());
    injectCacheInteractor(instance, cacheInteractorProvider.get());
  }

  /**
   * Each static setter writes straight to the field, so that field in ContactsAccountsFactory must
   * stay visible from this package. The annotation string names the field by its fully qualified
   * path, so renaming the field leaves both this string and the assignment pointing at a name that
   * no longer exists.
   */
  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.dbContactsAccountsManager")
  public static void injectDbContactsAccountsManager(ContactsAccountsFactory instance,
      DBContactsAccountsManager dbContactsAccountsManager) {
    // A null argument is stored as is, clearing any earlier value.
    instance.dbContactsAccountsManager = dbContactsAccountsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.dbContactManager")
  public static void injectDbContactManager(ContactsAccountsFactory instance,
      DBContactManager dbContactManager) {
    instance.dbContactManager = dbContactManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.addressBookContactsManager")
  public static void injectAddressBookContactsManager(ContactsAccountsFactory instance,
      AddressBookContactsManager addressBookContactsManager) {
    instance.addressBookContactsManager = addressBookContactsManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.contactInteractor")
  public static void injectContactInteractor(ContactsAccountsFactory instance,
      IContactsInteractor contactInteractor) {
    instance.contactInteractor = contactInteractor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.webSocketInteractor")
  public static void injectWebSocketInteractor(ContactsAccountsFactory instance,
      IWebSocketInteractor webSocketInteractor) {
    instance.webSocketInteractor = webSocketInteractor;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.dbActionManager")
  public static void injectDbActionManager(ContactsAccountsFactory instance,
      DBActionManager dbActionManager) {
    instance.dbActionManager = dbActionManager;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.appContext")
  public static void injectAppContext(ContactsAccountsFactory instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.fileUtils")
  public static void injectFileUtils(ContactsAccountsFactory instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.preferences")
  public static void injectPreferences(ContactsAccountsFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.companyDirectoryRequests")
  public static void injectCompanyDirectoryRequests(ContactsAccountsFactory instance,
      CompanyDirectoryRequests companyDirectoryRequests) {
    instance.companyDirectoryRequests = companyDirectoryRequests;
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.ContactsAccountsFactory.cacheInteractor")
  public static void injectCacheInteractor(ContactsAccountsFactory instance,
      ICacheInteractor cacheInteractor) {
    // Last in the injectMembers order, so this is the field left unset on a fresh instance
    // whenever any earlier provider throws.
    instance.cacheInteractor = cacheInteractor;
  }
}
