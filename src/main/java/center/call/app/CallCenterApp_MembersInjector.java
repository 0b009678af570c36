/*
 * Fills the injected fields of a CallCenterApp instance from sixteen Provider objects handed in at
 * construction. The providers are kept as final fields and are read only when injectMembers runs,
 * so each call fetches values at that moment rather than values captured when the injector was
 * built. Fourteen of the fields belong to the base application type and are written through
 * BaseCallCenterApp_MembersInjector's static helpers. The last two, getEnvironmentInfo and
 * configuration, are written by this class's own static injectors. The instance must already exist
 * before injectMembers is called, and its injected fields can be used only after that call
 * returns.
 */
package center.call.app;

import call.center.shared.BaseCallCenterApp_MembersInjector;
import call.center.shared.service.notifications.NotificationChannelsManager;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.action.ActionManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.notes.NotesManager;
import center.call.corev2.data.notifications.NotificationsManager;
import center.call.corev2.events.sip_line.SipLineBus;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.sip.SipManager;
import center.call.corev2.utils.NetworkUtil;
import center.call.data.ConfigurationDataRepository;
import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for CallCenterApp and holds no state besides the
 * providers, so one injector can fill any number of instances.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CallCenterApp_MembersInjector implements MembersInjector<CallCenterApp> {
  // Each provider field feeds exactly one target field; get() is not called when the provider is
  // stored, so a dependency that cannot be built fails only once injectMembers reaches it.
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActionManager> actionManagerProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<NotesManager> notesManagerProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<SipLineBus> sipLineBusProvider;

  private final Provider<SipManager> sipManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider;

  private final Provider<GetEnvironmentInfo> getEnvironmentInfoProvider;

  private final Provider<ConfigurationDataRepository> configurationProvider;

  // Stores the providers without calling them or checking them for null; a null provider shows up
  // only as a NullPointerException when injectMembers calls its get().
  public CallCenterApp_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<ActionManager> actionManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<NotesManager> notesManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<SipLineBus> sipLineBusProvider, Provider<SipManager> sipManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider,
      Provider<ConfigurationDataRepository> configurationProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.actionManagerProvider = actionManagerProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.notesManagerProvider = notesManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.sipLineBusProvider = sipLineBusProvider;
    this.sipManagerProvider = sipManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.companyDirectoryInteractorProvider = companyDirectoryInteractorProvider;
    this.getEnvironmentInfoProvider = getEnvironmentInfoProvider;
    this.configurationProvider = configurationProvider;
  }

  // Static factory that does the same as the constructor but returns the interface type, so
  // callers depend only on MembersInjector<CallCenterApp>.
  public static MembersInjector<CallCenterApp> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActionManager> actionManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<NotesManager> notesManagerProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<SipLineBus> sipLineBusProvider, Provider<SipManager> sipManagerProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<NotificationChannelsManager> notificationChannelsManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider,
      Provider<GetEnvironmentInfo> getEnvironmentInfoProvider,
      Provider<ConfigurationDataRepository> configurationProvider) {
    return new CallCenterApp_MembersInjector(accountManagerProvider, actionManagerProvider, callCenterAudioManagerProvider, callHistoryManagerProvider, callManagerProvider, contactsManagerProvider, notesManagerProvider, notificationsManagerProvider, sipLineBusProvider, sipManagerProvider, networkUtilProvider, notificationChannelsManagerProvider, preferencesProvider, companyDirectoryInteractorProvider, getEnvironmentInfoProvider, configurationProvider);
  }

  // Assigns the configuration field directly, which requires that field to be visible from this
  // package; it can be called on its own to set only this field without any of the providers.
  @InjectedFieldSignature("center.call.app.CallCenterApp.configuration")
  public static void injectConfiguration(CallCenterApp instance,
      ConfigurationDataRepository configuration) {
    instance.configuration = configuration;
  }

  // Same direct assignment for getEnvironmentInfo; the argument is not checked, so a null value is
  // stored as null.
  @InjectedFieldSignature("center.call.app.CallCenterApp.getEnvironmentInfo")
  public static void injectGetEnvironmentInfo(CallCenterApp instance,
      GetEnvironmentInfo getEnvironmentInfo) {
    instance.getEnvironmentInfo = getEnvironmentInfo;
  }

  // Base-class fields are set first and this class's two fields last. Every provider is asked once
  // per call, so injecting two instances asks each provider twice, and whether both instances
  // receive the same object depends on how that provider is bound.
  @Override
  public void injectMembers(CallCenterApp instance) {
    BaseCallCenterApp_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectActionManager(instance, actionManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectCallManager(instance, callManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectContactsManager(instance, contactsManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNotesManager(instance, notesManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNotificationsManager(instance, notificationsManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectSipLineBus(instance, sipLineBusProvider.get());
    BaseCallCenterApp_MembersInjector.injectSipManager(instance, sipManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    BaseCallCenterApp_MembersInjector.injectNotificationChannelsManager(instance, notificationChannelsManagerProvider.get());
    BaseCallCenterApp_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseCallCenterApp_MembersInjector.injectCompanyDirectoryInteractor(instance, companyDirectoryInteractorProvider.get());
    // These two fields are declared on CallCenterApp itself rather than on the base type, so they
    // go through this class's own helpers instead of the base injector.
    injectGetEnvironmentInfo(instance, getEnvironmentInfoProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }
}
