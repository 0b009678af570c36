/*
 * Fills the two injected fields of GrandStreamHookEventReceiver from providers. create or the
 * constructor stores one provider per dependency. injectMembers asks each provider for an instance
 * and writes it through the matching static setter. The setters can also be called directly to set
 * a single field.
 */
package center.call.app.receiver;

import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GrandStreamHookEventReceiver_MembersInjector implements MembersInjector<GrandStreamHookEventReceiver> {
  private final Provider<CallManager> callManagerProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  /**
   * Providers are kept rather than instances, so each injectMembers call fetches the values anew
   * from them.
   */
  public GrandStreamHookEventReceiver_MembersInjector(Provider<CallManager> callManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
  }

  public static MembersInjector<GrandStreamHookEventReceiver> create(
      Provider<CallManager> callManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    return new GrandStreamHookEventReceiver_MembersInjector(callManagerProvider, callCenterAudioManagerProvider);
  }

  @Override
  public void injectMembers(GrandStreamHookEventReceiver instance) {
    // The call manager is set first and the audio manager second. The two setters do not depend on
    // each other's result.
    injectCallManager(instance, callManagerProvider.get());
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
  }

  /**
   * Writes straight to the package-private field, which is why this class lives in the receiver's
   * package.
   */
  @InjectedFieldSignature("center.call.app.receiver.GrandStreamHookEventReceiver.callManager")
  public static void injectCallManager(GrandStreamHookEventReceiver instance,
      CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("center.call.app.receiver.GrandStreamHookEventReceiver.callCenterAudioManager")
  public static void injectCallCenterAudioManager(GrandStreamHookEventReceiver instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }
}
