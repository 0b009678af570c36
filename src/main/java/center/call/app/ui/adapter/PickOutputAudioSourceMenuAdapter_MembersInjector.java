/*
 * Fills the audioManager field of a PickOutputAudioSourceMenuAdapter from a Dagger provider.
 * injectMembers takes one CallCenterAudioManager from the provider per call and writes it through
 * the static injectAudioManager. That helper can also be called directly and assigns the field
 * with no check on the value.
 */
package center.call.app.ui.adapter;

import center.call.corev2.media.CallCenterAudioManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickOutputAudioSourceMenuAdapter_MembersInjector implements MembersInjector<PickOutputAudioSourceMenuAdapter> {
  // Queried only inside injectMembers, never at construction, so the audio manager is built
  // lazily.
  private final Provider<CallCenterAudioManager> audioManagerProvider;

  public PickOutputAudioSourceMenuAdapter_MembersInjector(
      Provider<CallCenterAudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  public static MembersInjector<PickOutputAudioSourceMenuAdapter> create(
      Provider<CallCenterAudioManager> audioManagerProvider) {
    return new PickOutputAudioSourceMenuAdapter_MembersInjector(audioManagerProvider);
  }

  @Override
  public void injectMembers(PickOutputAudioSourceMenuAdapter instance) {
    injectAudioManager(instance, audioManagerProvider.get());
  }

  // The annotation names the field this helper assigns, so that field must be visible from this
  // package.
  @InjectedFieldSignature("center.call.app.ui.adapter.PickOutputAudioSourceMenuAdapter.audioManager")
  public static void injectAudioManager(PickOutputAudioSourceMenuAdapter instance,
      CallCenterAudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
