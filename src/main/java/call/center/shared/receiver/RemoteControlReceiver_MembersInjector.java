/*
 * Sets the callManager field of a RemoteControlReceiver from a provider stored at construction,
 * reading that provider once per injectMembers call.
 */
package call.center.shared.receiver;

import center.call.corev2.sip.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteControlReceiver_MembersInjector implements MembersInjector<RemoteControlReceiver> {
  private final Provider<CallManager> callManagerProvider;

  public RemoteControlReceiver_MembersInjector(Provider<CallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  public static MembersInjector<RemoteControlReceiver> create(
      Provider<CallManager> callManagerProvider) {
    return new RemoteControlReceiver_MembersInjector(callManagerProvider);
  }

  @Override
  public void injectMembers(RemoteControlReceiver instance) {
    // The provider is read on every call, so injecting the same receiver again replaces
    // callManager with the provider's current result.
    injectCallManager(instance, callManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.receiver.RemoteControlReceiver.callManager")
  public static void injectCallManager(RemoteControlReceiver instance, CallManager callManager) {
    // This writes the package-visible field directly, so making callManager private would break
    // the assignment.
    instance.callManager = callManager;
  }
}
