/*
 * Fills the injectable fields of an already built CallCenterApiManager with seventeen
 * dependencies: the Android Context, preferences, several managers and the SIP line bus, a set of
 * interactors for syncing and patching device and contact data, two repositories, the company
 * directory interactor and a contacts-accounts factory. The constructor or the create factory
 * stores one javax.inject provider per field. injectMembers later takes one value from each
 * provider and hands it to the matching static inject method, which assigns it directly to the
 * manager's field. Five of these types are also injected into BaseCallCenterApp. Whether both
 * receive the same instance depends on how those providers are bound, not on this code.
 */
package call.center.shared;

import android.content.Context;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.events.sip_line.SipLineBus;
import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.interactor.PatchContactMethod;
import center.call.domain.interactor.PatchDevice;
import center.call.domain.interactor.PatchDeviceOwner;
import center.call.domain.interactor.PatchDeviceSipAccount;
import center.call.domain.interactor.SendAvatarToServer;
import center.call.domain.interactor.SyncConfiguration;
import center.call.domain.repository.ConfigurationRepository;
import center.call.domain.repository.ContactMethodRepository;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * DaggerGenerated marks the class as part of Dagger's injection code. The unchecked and rawtypes
 * warnings are silenced for the whole class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallCenterApiManager_MembersInjector implements MembersInjector<CallCenterApiManager> {
  // The providers are stored, not their values. Nothing is resolved until injectMembers calls get,
  // so creating the injector cannot fail on a missing dependency.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SipLineBus> sipLineBusProvider;

  private final Provider<SyncConfiguration> syncConfigurationProvider;

  private final Provider<PatchDevice> patchDeviceProvider;

  // This provider yields a PatchContactMethod, but it feeds the field named
  // patchCallCenterContactMethod. The provider name follows the field name, not the type name.
  private final Provider<PatchContactMethod> patchCallCenterContactMethodProvider;

  private final Provider<PatchDeviceSipAccount> patchDeviceSipAccountProvider;

  private final Provider<GetEnvironmentInfo> getEnvironmentInfoProvider;

  private final Provider<SendAvatarToServer> sendAvatarToServerProvider;

  private final Provider<PatchDeviceOwner> patchDeviceOwnerProvider;

  private final Provider<ContactMethodRepository> contactMethodRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  private final Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider;

  // Accepts the seventeen providers in a fixed order and keeps them without null checks. A null
  // provider surfaces only as a NullPointerException when injectMembers reaches it. This parameter
  // order is the order in which injectMembers queries the providers.
  public CallCenterApiManager_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<SipLineBus> sipLineBusProvider,
      Provider<SyncConfiguration> syncConfigurationProvider,
      Provider<PatchDevice> patchDeviceProvider,
      Provider<PatchContactMethod> patchCallCenterContactMethodProvider,
      Provider<PatchDeviceSipAccount> patchDeviceSipAccountProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider,
      Provider<SendAvatarToServer> sendAvatarToServerProvider,
      Provider<PatchDeviceOwner> patchDeviceOwnerProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    // These are plain assignments into final fields. The injector never swaps a provider, so every
    // injectMembers call reads from the same set.
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.sipLineBusProvider = sipLineBusProvider;
    this.syncConfigurationProvider = syncConfigurationProvider;
    this.patchDeviceProvider = patchDeviceProvider;
    this.patchCallCenterContactMethodProvider = patchCallCenterContactMethodProvider;
    this.patchDeviceSipAccountProvider = patchDeviceSipAccountProvider;
    this.getEnvironmentInfoProvider = getEnvironmentInfoProvider;
    this.sendAvatarToServerProvider = sendAvatarToServerProvider;
    this.patchDeviceOwnerProvider = patchDeviceOwnerProvider;
    this.contactMethodRepositoryProvider = contactMethodRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
    this.contactsAccountsFactoryProvider = contactsAccountsFactoryProvider;
  }

  // Static factory that mirrors the constructor and returns the injector as the MembersInjector
  // interface. Every parameter type here is distinct, so arguments passed in the wrong positions
  // are rejected by the compiler instead of being miswired.
  public static MembersInjector<CallCenterApiManager> create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<SipLineBus> sipLineBusProvider,
      Provider<SyncConfiguration> syncConfigurationProvider,
      Provider<PatchDevice> patchDeviceProvider,
      Provider<PatchContactMethod> patchCallCenterContactMethodProvider,
      Provider<PatchDeviceSipAccount> patchDeviceSipAccountProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider,
      Provider<SendAvatarToServer> sendAvatarToServerProvider,
      Provider<PatchDeviceOwner> patchDeviceOwnerProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<ContactsAccountsFactory> contactsAccountsFactoryProvider) {
    return new CallCenterApiManager_MembersInjector(contextProvider, preferencesProvider, accountManagerProvider, sipLinesManagerProvider, contactsManagerProvider, sipLineBusProvider, syncConfigurationProvider, patchDeviceProvider, patchCallCenterContactMethodProvider, patchDeviceSipAccountProvider, getEnvironmentInfoProvider, sendAvatarToServerProvider, patchDeviceOwnerProvider, contactMethodRepositoryProvider, configurationRepositoryProvider, companyDirectoryInteractorProvider, contactsAccountsFactoryProvider);
  }

  // Each static setter assigns one value to the named field of the manager, so that field must be
  // reachable from this package. The annotation names the fully qualified field. The value is not
  // validated, so null is stored as given, and a null instance throws NullPointerException.
  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.accountManager")
  public static void injectAccountManager(CallCenterApiManager instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.companyDirectoryInteractor")
  public static void injectCompanyDirectoryInteractor(CallCenterApiManager instance,
      ICompanyDirectoryInteractor companyDirectoryInteractor) {
    instance.companyDirectoryInteractor = companyDirectoryInteractor;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.configurationRepository")
  public static void injectConfigurationRepository(CallCenterApiManager instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.contactMethodRepository")
  public static void injectContactMethodRepository(CallCenterApiManager instance,
      ContactMethodRepository contactMethodRepository) {
    instance.contactMethodRepository = contactMethodRepository;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.contactsAccountsFactory")
  public static void injectContactsAccountsFactory(CallCenterApiManager instance,
      ContactsAccountsFactory contactsAccountsFactory) {
    instance.contactsAccountsFactory = contactsAccountsFactory;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.contactsManager")
  public static void injectContactsManager(CallCenterApiManager instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  // The Context is written as given. This injector does not convert it to an application context,
  // so the bound provider decides which Context the manager holds.
  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.context")
  public static void injectContext(CallCenterApiManager instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.getEnvironmentInfo")
  public static void injectGetEnvironmentInfo(CallCenterApiManager instance,
      GetEnvironmentInfo getEnvironmentInfo) {
    instance.getEnvironmentInfo = getEnvironmentInfo;
  }

  // Of the seventeen setters, this is the only one whose field name differs from its parameter
  // type's name. Renaming the field means changing the assignment and the annotation string
  // together.
  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.patchCallCenterContactMethod")
  public static void injectPatchCallCenterContactMethod(CallCenterApiManager instance,
      PatchContactMethod patchCallCenterContactMethod) {
    instance.patchCallCenterContactMethod = patchCallCenterContactMethod;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.patchDevice")
  public static void injectPatchDevice(CallCenterApiManager instance, PatchDevice patchDevice) {
    instance.patchDevice = patchDevice;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.patchDeviceOwner")
  public static void injectPatchDeviceOwner(CallCenterApiManager instance,
      PatchDeviceOwner patchDeviceOwner) {
    instance.patchDeviceOwner = patchDeviceOwner;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.patchDeviceSipAccount")
  public static void injectPatchDeviceSipAccount(CallCenterApiManager instance,
      PatchDeviceSipAccount patchDeviceSipAccount) {
    instance.patchDeviceSipAccount = patchDeviceSipAccount;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.preferences")
  public static void injectPreferences(CallCenterApiManager instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.sendAvatarToServer")
  public static void injectSendAvatarToServer(CallCenterApiManager instance,
      SendAvatarToServer sendAvatarToServer) {
    instance.sendAvatarToServer = sendAvatarToServer;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.sipLineBus")
  public static void injectSipLineBus(CallCenterApiManager instance, SipLineBus sipLineBus) {
    instance.sipLineBus = sipLineBus;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.sipLinesManager")
  public static void injectSipLinesManager(CallCenterApiManager instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.CallCenterApiManager.syncConfiguration")
  public static void injectSyncConfiguration(CallCenterApiManager instance,
      SyncConfiguration syncConfiguration) {
    instance.syncConfiguration = syncConfiguration;
  }

  // Works on a manager that already exists and never constructs it. Each provider's get is called
  // exactly once per call, in constructor-parameter order, so dependencies that still need
  // building are built in that sequence. An exception from any get stops the sequence: the earlier
  // fields are already set and the later ones keep their previous values. Calling this again
  // reassigns all seventeen fields with whatever the providers return then.
  @Override
  public void injectMembers(CallCenterApiManager instance) {
    // The Context is fetched and stored first, ahead of preferences and the managers, so a failure
    // while obtaining it leaves every field untouched.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSipLineBus(instance, sipLineBusProvider.get());
    injectSyncConfiguration(instance, syncConfigurationProvider.get());
    injectPatchDevice(instance, patchDeviceProvider.get());
    // Setters are called in the constructor's order, not in the alphabetical order in which they
    // are declared. For example, this one runs eighth, after patchDevice and before
    // patchDeviceSipAccount.
    injectPatchCallCenterContactMethod(instance, patchCallCenterContactMethodProvider.get());
    injectPatchDeviceSipAccount(instance, patchDeviceSipAccountProvider.get());
    injectGetEnvironmentInfo(instance, getEnvironmentInfoProvider.get());
    injectSendAvatarToServer(instance, sendAvatarToServerProvider.get());
    injectPatchDeviceOwner(instance, patchDeviceOwnerProvider.get());
    injectContactMethodRepository(instance, contactMethodRepositoryProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectCompanyDirectoryInteractor(instance, companyDirectoryInteractorProvider.get());
    // The contacts-accounts factory is the last field set. Only when this line returns has every
    // one of the seventeen fields been given its provider's value.
    injectContactsAccountsFactory(instance, contactsAccountsFactoryProvider.get());
  }
}
