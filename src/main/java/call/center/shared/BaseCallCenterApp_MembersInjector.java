/*
 * Fills the injectable fields of an already built BaseCallCenterApp with fourteen dependencies,
 * one from each javax.inject provider. The providers are handed in once, through the constructor
 * or the create factory, and kept in final fields, and nothing is fetched from them until
 * injectMembers runs. injectMembers then asks each provider for one value and passes it to the
 * matching static inject method, which writes it straight into the app's field. The static setters
 * can also be called alone to set a single field without going through a provider.
 */
package call.center.shared;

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
import center.call.domain.repository.ICompanyDirectoryInteractor;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * DaggerGenerated marks the class as part of Dagger's injection code. The unchecked and rawtypes
 * warnings are silenced for the whole class, not only for single statements.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCallCenterApp_MembersInjector implements MembersInjector<BaseCallCenterApp> {
  // There is one provider per injected field. Each is held for the injector's whole lifetime and
  // queried only inside injectMembers, so building the injector does not resolve any dependency.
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

  // Stores the providers without checking them. A null provider is noticed only when injectMembers
  // calls get on it and a NullPointerException is thrown. The parameter order here is also the
  // order in which injectMembers queries the providers.
  public BaseCallCenterApp_MembersInjector(Provider<AccountManager> accountManagerProvider,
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
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider) {
    // These are plain assignments, and no provider is ever replaced afterwards, so the same
    // providers serve every later injectMembers call.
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
  }

  // Static factory with the same parameter list as the constructor, returned as the
  // MembersInjector interface. All fourteen parameter types are distinct, so passing arguments in
  // the wrong positions fails to compile rather than silently wiring the wrong dependency.
  public static MembersInjector<BaseCallCenterApp> create(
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
      Provider<ICompanyDirectoryInteractor> companyDirectoryInteractorProvider) {
    return new BaseCallCenterApp_MembersInjector(accountManagerProvider, actionManagerProvider, callCenterAudioManagerProvider, callHistoryManagerProvider, callManagerProvider, contactsManagerProvider, notesManagerProvider, notificationsManagerProvider, sipLineBusProvider, sipManagerProvider, networkUtilProvider, notificationChannelsManagerProvider, preferencesProvider, companyDirectoryInteractorProvider);
  }

  // Each static setter writes one value into the named field with a plain assignment, so that
  // field must be visible from this package. The annotation records the fully qualified field the
  // setter targets. The value is not checked, so null is stored as given, and a null instance
  // throws NullPointerException.
  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.accountManager")
  public static void injectAccountManager(BaseCallCenterApp instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.actionManager")
  public static void injectActionManager(BaseCallCenterApp instance, ActionManager actionManager) {
    instance.actionManager = actionManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.callCenterAudioManager")
  public static void injectCallCenterAudioManager(BaseCallCenterApp instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.callHistoryManager")
  public static void injectCallHistoryManager(BaseCallCenterApp instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.callManager")
  public static void injectCallManager(BaseCallCenterApp instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  // The setters are listed alphabetically by field name, which is not the order injectMembers
  // uses. Moving them here has no effect on the order of injection.
  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.companyDirectoryInteractor")
  public static void injectCompanyDirectoryInteractor(BaseCallCenterApp instance,
      ICompanyDirectoryInteractor companyDirectoryInteractor) {
    instance.companyDirectoryInteractor = companyDirectoryInteractor;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.contactsManager")
  public static void injectContactsManager(BaseCallCenterApp instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.networkUtil")
  public static void injectNetworkUtil(BaseCallCenterApp instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.notesManager")
  public static void injectNotesManager(BaseCallCenterApp instance, NotesManager notesManager) {
    instance.notesManager = notesManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.notificationChannelsManager")
  public static void injectNotificationChannelsManager(BaseCallCenterApp instance,
      NotificationChannelsManager notificationChannelsManager) {
    instance.notificationChannelsManager = notificationChannelsManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.notificationsManager")
  public static void injectNotificationsManager(BaseCallCenterApp instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.preferences")
  public static void injectPreferences(BaseCallCenterApp instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.sipLineBus")
  public static void injectSipLineBus(BaseCallCenterApp instance, SipLineBus sipLineBus) {
    instance.sipLineBus = sipLineBus;
  }

  @InjectedFieldSignature("call.center.shared.BaseCallCenterApp.sipManager")
  public static void injectSipManager(BaseCallCenterApp instance, SipManager sipManager) {
    instance.sipManager = sipManager;
  }

  // Works on an app object that already exists and never creates one. Each provider's get runs
  // exactly once per call, in constructor-parameter order, so any dependency that still has to be
  // built is built in that sequence. If one get throws, the fields before it are already set and
  // the rest keep their old values. Calling this again reassigns all fourteen fields with whatever
  // the providers return at that time.
  @Override
  public void injectMembers(BaseCallCenterApp instance) {
    // The account manager is fetched first, so a failure while obtaining it leaves every field of
    // the app untouched.
    injectAccountManager(instance, accountManagerProvider.get());
    injectActionManager(instance, actionManagerProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNotesManager(instance, notesManagerProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectSipLineBus(instance, sipLineBusProvider.get());
    injectSipManager(instance, sipManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectNotificationChannelsManager(instance, notificationChannelsManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCompanyDirectoryInteractor(instance, companyDirectoryInteractorProvider.get());
  }
}
