/*
 * Fills the dependency fields of a SipService after the service object already exists, following
 * Dagger's MembersInjector contract. A component obtains the injector through create, passing
 * fifteen providers that the constructor only stores, so no dependency is looked up when the
 * injector is built. Each call to injectMembers then asks every provider for its value in one
 * fixed order and hands each result to a matching static setter, which writes it straight into the
 * service's field. A component that already holds resolved objects can also call the static
 * setters on their own.
 */
package call.center.shared.service;

import call.center.shared.CallCenterApiManager;
import call.center.shared.telecom.CallCenterTelecomApi;
import call.center.shared.telecom.TelecomApiConnectionsHolder;
import call.center.shared.ui.SipLineColorUIFacade;
import call.center.shared.utils.KeyguardStateReceiver;
import call.center.shared.utils.NetworkChangeReceiver;
import call.center.shared.utils.ProximityManager;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.corev2.sip.SipManager;
import center.call.corev2.utils.ActivityTaskUtil;
import center.call.data.repository.environment.EnvironmentInfoProvider;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Final and stateless apart from its providers, so one injector can serve any number of SipService
 * instances; each injectMembers call reads the providers again rather than reusing objects from an
 * earlier call.
 */
@DaggerGenerated
public final class SipService_MembersInjector implements MembersInjector<SipService> {
  /**
   * Every provider field is final and assigned exactly once in the constructor. The injector keeps
   * the provider rather than the object so that the lookup happens at injection time, not when the
   * injector is created.
   */
  private final Provider<CallCenterApiManager> apiManagerProvider;

  private final Provider<SipManager> sipManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SipLineColorUIFacade> sipLineColorFacadeProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<ActivityTaskUtil> activityTaskUtilProvider;

  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  private final Provider<KeyguardStateReceiver> keyguardStateReceiverProvider;

  /**
   * The field name matches the target field SipService.environmentInfoProvider; it is still a
   * Provider and is read with get in injectMembers like the others.
   */
  private final Provider<EnvironmentInfoProvider> environmentInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider;

  private final Provider<CallCenterTelecomApi> callCenterTelecomApiProvider;

  private final Provider<ProximityManager> proximityManagerProvider;

  /**
   * Only stores the providers and calls none of them. Every parameter has a distinct Provider
   * type, so passing two of them in the wrong order fails to compile instead of wiring the wrong
   * object.
   */
  public SipService_MembersInjector(Provider<CallCenterApiManager> apiManagerProvider,
      Provider<SipManager> sipManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<KeyguardStateReceiver> keyguardStateReceiverProvider,
      Provider<EnvironmentInfoProvider> environmentInfoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider,
      Provider<CallCenterTelecomApi> callCenterTelecomApiProvider,
      Provider<ProximityManager> proximityManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.sipManagerProvider = sipManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.sipLineColorFacadeProvider = sipLineColorFacadeProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.activityTaskUtilProvider = activityTaskUtilProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    this.keyguardStateReceiverProvider = keyguardStateReceiverProvider;
    this.environmentInfoProvider = environmentInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectionHolderTelecomApiProvider = connectionHolderTelecomApiProvider;
    this.callCenterTelecomApiProvider = callCenterTelecomApiProvider;
    this.proximityManagerProvider = proximityManagerProvider;
  }

  /**
   * Static factory that a component calls instead of the constructor; it returns the
   * MembersInjector interface, so callers depend only on injectMembers and the static setters.
   */
  public static MembersInjector<SipService> create(
      Provider<CallCenterApiManager> apiManagerProvider,
      Provider<SipManager> sipManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SipLineColorUIFacade> sipLineColorFacadeProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<ActivityTaskUtil> activityTaskUtilProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<KeyguardStateReceiver> keyguardStateReceiverProvider,
      Provider<EnvironmentInfoProvider> environmentInfoProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TelecomApiConnectionsHolder> connectionHolderTelecomApiProvider,
      Provider<CallCenterTelecomApi> callCenterTelecomApiProvider,
      Provider<ProximityManager> proximityManagerProvider) {
    // Arguments go through in the same order as the constructor's parameters, one for one, with
    // nothing added or dropped.
    return new SipService_MembersInjector(apiManagerProvider, sipManagerProvider, callHistoryManagerProvider, callManagerProvider, contactsManagerProvider, sipLineColorFacadeProvider, callCenterAudioManagerProvider, activityTaskUtilProvider, networkChangeReceiverProvider, keyguardStateReceiverProvider, environmentInfoProvider, preferencesProvider, connectionHolderTelecomApiProvider, callCenterTelecomApiProvider, proximityManagerProvider);
  }

  /**
   * Runs the fifteen setters in the order of the field declarations. If a provider's get throws,
   * the remaining setters do not run, so fields earlier in the list are set while later ones keep
   * their old values. The value from get is assigned without any null check, and calling this
   * twice on one service overwrites every field with fresh results from the providers.
   */
  @Override
  public void injectMembers(SipService instance) {
    // Each line fetches the value and passes it to the static setter of the same name, so the
    // write into the field lives in one place whichever way the injection is done.
    injectApiManager(instance, apiManagerProvider.get());
    injectSipManager(instance, sipManagerProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSipLineColorFacade(instance, sipLineColorFacadeProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectActivityTaskUtil(instance, activityTaskUtilProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
    injectKeyguardStateReceiver(instance, keyguardStateReceiverProvider.get());
    injectEnvironmentInfoProvider(instance, environmentInfoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectConnectionHolderTelecomApi(instance, connectionHolderTelecomApiProvider.get());
    injectCallCenterTelecomApi(instance, callCenterTelecomApiProvider.get());
    injectProximityManager(instance, proximityManagerProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes, which ties the setter
   * to SipService.apiManager.
   */
  @InjectedFieldSignature("call.center.shared.service.SipService.apiManager")
  public static void injectApiManager(SipService instance, CallCenterApiManager apiManager) {
    // A plain field write from another class, so SipService.apiManager cannot be private; since
    // both classes sit in the same package it may be package-private or wider. The same holds for
    // every field set below.
    instance.apiManager = apiManager;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.sipManager")
  public static void injectSipManager(SipService instance, SipManager sipManager) {
    instance.sipManager = sipManager;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.callHistoryManager")
  public static void injectCallHistoryManager(SipService instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.callManager")
  public static void injectCallManager(SipService instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.contactsManager")
  public static void injectContactsManager(SipService instance, ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  /**
   * Writes the service's sipLineColorFacade field, whose type is SipLineColorUIFacade.
   */
  @InjectedFieldSignature("call.center.shared.service.SipService.sipLineColorFacade")
  public static void injectSipLineColorFacade(SipService instance,
      SipLineColorUIFacade sipLineColorFacade) {
    instance.sipLineColorFacade = sipLineColorFacade;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.callCenterAudioManager")
  public static void injectCallCenterAudioManager(SipService instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.activityTaskUtil")
  public static void injectActivityTaskUtil(SipService instance,
      ActivityTaskUtil activityTaskUtil) {
    instance.activityTaskUtil = activityTaskUtil;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.networkChangeReceiver")
  public static void injectNetworkChangeReceiver(SipService instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.keyguardStateReceiver")
  public static void injectKeyguardStateReceiver(SipService instance,
      KeyguardStateReceiver keyguardStateReceiver) {
    instance.keyguardStateReceiver = keyguardStateReceiver;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.environmentInfoProvider")
  public static void injectEnvironmentInfoProvider(SipService instance,
      EnvironmentInfoProvider environmentInfoProvider) {
    instance.environmentInfoProvider = environmentInfoProvider;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.preferences")
  public static void injectPreferences(SipService instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The provider field connectionHolderTelecomApiProvider feeds this setter, which writes
   * SipService.connectionHolderTelecomApi with a TelecomApiConnectionsHolder.
   */
  @InjectedFieldSignature("call.center.shared.service.SipService.connectionHolderTelecomApi")
  public static void injectConnectionHolderTelecomApi(SipService instance,
      TelecomApiConnectionsHolder connectionHolderTelecomApi) {
    instance.connectionHolderTelecomApi = connectionHolderTelecomApi;
  }

  @InjectedFieldSignature("call.center.shared.service.SipService.callCenterTelecomApi")
  public static void injectCallCenterTelecomApi(SipService instance,
      CallCenterTelecomApi callCenterTelecomApi) {
    instance.callCenterTelecomApi = callCenterTelecomApi;
  }

  /**
   * Last setter in the order used by injectMembers, so proximityManager is the final field a
   * SipService gets during injection.
   */
  @InjectedFieldSignature("call.center.shared.service.SipService.proximityManager")
  public static void injectProximityManager(SipService instance, ProximityManager proximityManager) {
    instance.proximityManager = proximityManager;
  }
}
