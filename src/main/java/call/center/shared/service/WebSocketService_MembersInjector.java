/*
 * Fills the dependency fields of a WebSocketService after the service object already exists,
 * following Dagger's MembersInjector contract. create and the constructor only store nine
 * providers. injectMembers later calls get on each provider in a fixed order and passes each
 * result to a static setter that assigns the matching field on the service. A component that
 * already has the objects can call those setters directly.
 */
package call.center.shared.service;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.events.NetworkChangedBus;
import center.call.corev2.utils.ActivityTaskUtil;
import center.call.corev2.utils.NetworkUtil;
import center.call.data.repository.company_directory.CompanyDirectoryRequests;
import center.call.data.repository.file_utils.IFileUtils;
import center.call.dbv2.manager.contact.DBContactManager;
import center.call.domain.repository.ICacheInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps no state apart from its final providers, so one instance can inject any number of
 * WebSocketService objects, fetching new values from the providers on each call.
 */
@DaggerGenerated
public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  private final Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider;

  /**
   * Supplies a DBContactManager, while the contactsManager field in SipService is a
   * ContactsManager. The two injectors are separate classes, so their static setters of the same
   * name do not clash.
   */
  private final Provider<DBContactManager> contactsManagerProvider;

  private final Provider<IFileUtils> fileUtilsProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ICacheInteractor> cacheInteractorProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<NetworkChangedBus> networkChangeBusProvider;

  private final Provider<ContactsAccountsFactory> accountsFactoryProvider;

  private final Provider<ActivityTaskUtil> activityTaskUtilProvider;

  /**
   * Only stores the providers. Each has a distinct Provider type, so a swapped argument is caught
   * at compile time.
   */
  public WebSocketService_MembersInjector(
      Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider,
      Provider<DBContactManager> contactsManagerProvider, Provider<IFileUtils> fileUtilsProvider,
      Provider<Preferences> preferencesProvider, Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NetworkChangedBus> networkChangeBusProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider) {
    this.companyDirectoryRequestsProvider = companyDirectoryRequestsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.networkChangeBusProvider = networkChangeBusProvider;
    this.accountsFactoryProvider = accountsFactoryProvider;
    this.activityTaskUtilProvider = activityTaskUtilProvider;
  }

  /**
   * Factory used by a component; it passes its nine arguments unchanged, in order, to the
   * constructor.
   */
  public static MembersInjector<WebSocketService> create(
      Provider<CompanyDirectoryRequests> companyDirectoryRequestsProvider,
      Provider<DBContactManager> contactsManagerProvider, Provider<IFileUtils> fileUtilsProvider,
      Provider<Preferences> preferencesProvider, Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NetworkChangedBus> networkChangeBusProvider,
      Provider<ContactsAccountsFactory> accountsFactoryProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider) {
    return new WebSocketService_MembersInjector(companyDirectoryRequestsProvider, contactsManagerProvider, fileUtilsProvider, preferencesProvider, cacheInteractorProvider, networkUtilProvider, networkChangeBusProvider, accountsFactoryProvider, activityTaskUtilProvider);
  }

  /**
   * Runs the nine setters in field order. A provider that throws stops the rest, leaving later
   * fields untouched. Returned values are assigned without any null check, and injecting the same
   * service again replaces every field.
   */
  @Override
  public void injectMembers(WebSocketService instance) {
    injectCompanyDirectoryRequests(instance, companyDirectoryRequestsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCacheInteractor(instance, cacheInteractorProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectNetworkChangeBus(instance, networkChangeBusProvider.get());
    injectAccountsFactory(instance, accountsFactoryProvider.get());
    injectActivityTaskUtil(instance, activityTaskUtilProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. As the assignment comes
   * from another class in the same package, WebSocketService.companyDirectoryRequests and the
   * other targets below cannot be private.
   */
  @InjectedFieldSignature("call.center.shared.service.WebSocketService.companyDirectoryRequests")
  public static void injectCompanyDirectoryRequests(WebSocketService instance,
      CompanyDirectoryRequests companyDirectoryRequests) {
    instance.companyDirectoryRequests = companyDirectoryRequests;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.contactsManager")
  public static void injectContactsManager(WebSocketService instance,
      DBContactManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.fileUtils")
  public static void injectFileUtils(WebSocketService instance, IFileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.preferences")
  public static void injectPreferences(WebSocketService instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.cacheInteractor")
  public static void injectCacheInteractor(WebSocketService instance,
      ICacheInteractor cacheInteractor) {
    instance.cacheInteractor = cacheInteractor;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.networkUtil")
  public static void injectNetworkUtil(WebSocketService instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.networkChangeBus")
  public static void injectNetworkChangeBus(WebSocketService instance,
      NetworkChangedBus networkChangeBus) {
    instance.networkChangeBus = networkChangeBus;
  }

  @InjectedFieldSignature("call.center.shared.service.WebSocketService.accountsFactory")
  public static void injectAccountsFactory(WebSocketService instance,
      ContactsAccountsFactory accountsFactory) {
    instance.accountsFactory = accountsFactory;
  }

  /**
   * Last setter in injectMembers' order, so activityTaskUtil is the final field a WebSocketService
   * gets during injection.
   */
  @InjectedFieldSignature("call.center.shared.service.WebSocketService.activityTaskUtil")
  public static void injectActivityTaskUtil(WebSocketService instance,
      ActivityTaskUtil activityTaskUtil) {
    instance.activityTaskUtil = activityTaskUtil;
  }
}
