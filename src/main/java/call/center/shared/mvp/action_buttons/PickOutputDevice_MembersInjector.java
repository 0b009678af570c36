/*
 * Gives a PickOutputDevice its CallCenterAudioManager through Dagger's MembersInjector contract.
 * The provider is stored at construction. Each injectMembers call fetches a value with get() and
 * assigns it through the public static setter, which other code can also call directly.
 */
package call.center.shared.mvp.action_buttons;

import center.call.corev2.media.CallCenterAudioManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickOutputDevice_MembersInjector implements MembersInjector<PickOutputDevice> {
  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  public PickOutputDevice_MembersInjector(
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
  }

  public static MembersInjector<PickOutputDevice> create(
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    return new PickOutputDevice_MembersInjector(callCenterAudioManagerProvider);
  }

  // Injecting the same object again replaces its audio manager with whatever the provider returns
  // at that moment. A null instance throws a NullPointerException in the setter.
  @Override
  public void injectMembers(PickOutputDevice instance) {
    injectCallCenterAudioManager(instance, callCenterAudioManagerProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.action_buttons.PickOutputDevice.callCenterAudioManager")
  public static void injectCallCenterAudioManager(PickOutputDevice instance,
      CallCenterAudioManager callCenterAudioManager) {
    instance.callCenterAudioManager = callCenterAudioManager;
  }
}
