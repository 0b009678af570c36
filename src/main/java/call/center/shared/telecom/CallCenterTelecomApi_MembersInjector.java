/*
 * Assigns the six field dependencies of CallCenterTelecomApi from Dagger providers. The
 * constructor and create store one provider per field. injectMembers reads each provider once, in
 * a fixed order, and hands the value to the matching public static inject method, which writes the
 * field directly. CallCenterTelecomApi_Factory calls those static methods itself after
 * constructing the object, so they serve both that path and injection into an instance built
 * elsewhere; the TelecomManager constructor argument is not handled here.
 */
package call.center.shared.telecom;

import android.content.Context;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;
import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CallCenterTelecomApi_MembersInjector implements MembersInjector<CallCenterTelecomApi> {
  private final Provider<Context> contextProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  private final Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider;

  private final Provider<CallManager> callManagerProvider;

  public CallCenterTelecomApi_MembersInjector(Provider<Context> contextProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider,
      Provider<CallManager> callManagerProvider) {
    this.contextProvider = contextProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
    this.telecomApiConnectionsHolderProvider = telecomApiConnectionsHolderProvider;
    this.callManagerProvider = callManagerProvider;
  }

  /**
   * Static counterpart of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CallCenterTelecomApi> create(Provider<Context> contextProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider,
      Provider<TelecomApiConnectionsHolder> telecomApiConnectionsHolderProvider,
      Provider<CallManager> callManagerProvider) {
    return new CallCenterTelecomApi_MembersInjector(contextProvider, callHistoryManagerProvider, preferencesProvider, callCenterAudioManagerProvider, telecomApiConnectionsHolderProvider, callManagerProvider);
  }

  @Override
  public void injectMembers(CallCenterTelecomApi instance) {
    injectContext(instance, contextProvider.get());
    injectCallHistoryManager(instance, callHistoryManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
    injectTelecomApiConnectionsHolder(instance, telecomApiConnectionsHolderProvider.get());
    injectCallManager(instance, callManagerProvider.get());
  }

  /**
   * The annotation names the field written; since the assignment comes from this class, the field
   * must be visible within the call.center.shared.telecom package.
   */
  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.context")
  public static void injectContext(CallCenterTelecomApi instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.callHistoryManager")
  public static void injectCallHistoryManager(CallCenterTelecomApi instance,
      CallHistoryManager callHistoryManager) {
    instance.callHistoryManager = callHistoryManager;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.preferences")
  public static void injectPreferences(CallCenterTelecomApi instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.callCenterAudioManager")
  public static void injectCallCenterAudioManager(CallCenterTelecomApi instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }

  /**
   * Same assignment pattern as the other inject methods; CallCenterTelecomApi_Factory calls this
   * method directly, so renaming it or its field means changing that factory too.
   */
  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.telecomApiConnectionsHolder")
  public static void injectTelecomApiConnectionsHolder(CallCenterTelecomApi instance,
      TelecomApiConnectionsHolder telecomApiConnectionsHolder) {
    instance.telecomApiConnectionsHolder = telecomApiConnectionsHolder;
  }

  @InjectedFieldSignature("call.center.shared.telecom.CallCenterTelecomApi.callManager")
  public static void injectCallManager(CallCenterTelecomApi instance, CallManager callManager) {
    instance.callManager = callManager;
  }
}
