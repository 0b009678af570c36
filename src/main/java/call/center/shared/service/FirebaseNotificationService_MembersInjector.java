/*
 * Populates a FirebaseNotificationService with eight collaborators: domain preferences, the
 * notifications manager, the contacts manager, the call-center API manager, the SIP lines manager,
 * the call history manager, an activity task utility and the account manager. Each has a provider
 * held in a final field. injectMembers walks them in declaration order, calls get() once per
 * provider and hands each value to a static setter that writes the matching field on the service.
 * The injector keeps no state beyond the providers, so one instance can inject any number of
 * services.
 */
package call.center.shared.service;

import call.center.shared.CallCenterApiManager;

import center.call.corev2.data.account.AccountManager;
import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.data.notifications.NotificationsManager;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.utils.ActivityTaskUtil;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseNotificationService_MembersInjector implements MembersInjector<FirebaseNotificationService> {
  // This Preferences type comes from the domain repository package and is a different type from
  // the CallCenterPreferences used by ContactsImportService, so the two are separate bindings.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationsManager> notificationsManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CallCenterApiManager> callCenterApiManagerProvider;

  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<ActivityTaskUtil> activityTaskUtilProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // The eight parameters must line up with create and with the fields. Every type in this list is
  // distinct, so no two providers can be confused by type.
  public FirebaseNotificationService_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallCenterApiManager> callCenterApiManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.callCenterApiManagerProvider = callCenterApiManagerProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.activityTaskUtilProvider = activityTaskUtilProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  // Factory that mirrors the constructor; it returns the instance as the MembersInjector
  // interface, so callers see only injectMembers.
  public static MembersInjector<FirebaseNotificationService> create(
      Provider<Preferences> preferencesProvider,
      Provider<NotificationsManager> notificationsManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CallCenterApiManager> callCenterApiManagerProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new FirebaseNotificationService_MembersInjector(preferencesProvider, notificationsManagerProvider, contactsManagerProvider, callCenterApiManagerProvider, sipLinesManagerProvider, callHistoryManagerProvider, activityTaskUtilProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseNotificationService instance) {
    // A field is not set until its provider returns. If a get() throws partway through, the fields
    // before it are already set and the rest keep their previous values.
    injectPreferences(instance, preferencesProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCallCenterApiManager(instance, callCenterApiManagerProvider.get());
    injectSipLinesManager(instance, sipLinesManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectActivityTaskUtil(instance, activityTaskUtilProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.preferences")
  public static void injectPreferences(FirebaseNotificationService instance,
      Preferences preferences) {
    // Each setter below is a plain field store. The service fields they target must be
    // non-private, and their names must match the InjectedFieldSignature strings.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.notificationsManager")
  public static void injectNotificationsManager(FirebaseNotificationService instance,
      NotificationsManager notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.contactsManager")
  public static void injectContactsManager(FirebaseNotificationService instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.callCenterApiManager")
  public static void injectCallCenterApiManager(FirebaseNotificationService instance,
      CallCenterApiManager callCenterApiManager) {
    // CallCenterApiManager comes from the shared package next to the service, not from corev2 like
    // most of the other managers here.
    instance.callCenterApiManager = callCenterApiManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.sipLinesManager")
  public static void injectSipLinesManager(FirebaseNotificationService instance,
      SipLinesManager sipLinesManager) {
    instance.sipLinesManager = sipLinesManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.callHistoryManager")
  public static void injectCallHistoryManager(FirebaseNotificationService instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.activityTaskUtil")
  public static void injectActivityTaskUtil(FirebaseNotificationService instance,
      ActivityTaskUtil activityTaskUtil) {
    instance.activityTaskUtil = activityTaskUtil;
  }

  @InjectedFieldSignature("call.center.shared.service.FirebaseNotificationService.accountManager")
  public static void injectAccountManager(FirebaseNotificationService instance,
      AccountManager accountManager) {
    // Adding a dependency takes a field, a provider, matching constructor and create parameters, a
    // get() in injectMembers and a setter like this one, all kept in the same order.
    instance.accountManager = accountManager;
  }
}
