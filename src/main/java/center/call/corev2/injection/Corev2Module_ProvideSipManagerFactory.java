/*
 * Builds SipManager from CallCenterPreferences, SipLinesManager, CallCenterAudioManager and
 * NetworkUtil, all handed to Corev2Module.provideSipManager(). get() resolves the four providers
 * at call time and routes through the static provideSipManager(), which rejects a null module
 * result with NullPointerException. SipLinesManager is one of the inputs, so a SipManager cannot
 * be built until that dependency can be resolved.
 */
package center.call.corev2.injection;

import center.call.corev2.data.CallCenterPreferences;
import center.call.corev2.data.sip_lines.SipLinesManager;
import center.call.corev2.media.CallCenterAudioManager;
import center.call.corev2.sip.SipManager;
import center.call.corev2.utils.NetworkUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideSipManagerFactory implements Factory<SipManager> {
  private final Corev2Module module;

  private final Provider<CallCenterPreferences> preferencesProvider;

  // Resolved on each get(); this factory holds no SipLinesManager instance between calls.
  private final Provider<SipLinesManager> sipLinesManagerProvider;

  private final Provider<CallCenterAudioManager> audioManagerProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public Corev2Module_ProvideSipManagerFactory(Corev2Module module,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallCenterAudioManager> audioManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sipLinesManagerProvider = sipLinesManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public SipManager get() {
    // Arguments are evaluated left to right, so preferences are resolved first and NetworkUtil
    // last. An exception from one provider leaves the later ones untouched and the module method
    // uncalled.
    return provideSipManager(module, preferencesProvider.get(), sipLinesManagerProvider.get(), audioManagerProvider.get(), networkUtilProvider.get());
  }

  public static Corev2Module_ProvideSipManagerFactory create(Corev2Module module,
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<SipLinesManager> sipLinesManagerProvider,
      Provider<CallCenterAudioManager> audioManagerProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new Corev2Module_ProvideSipManagerFactory(module, preferencesProvider, sipLinesManagerProvider, audioManagerProvider, networkUtilProvider);
  }

  public static SipManager provideSipManager(Corev2Module instance,
      CallCenterPreferences preferences, SipLinesManager sipLinesManager,
      CallCenterAudioManager audioManager, NetworkUtil networkUtil) {
    return Preconditions.checkNotNullFromProvides(instance.provideSipManager(preferences, sipLinesManager, audioManager, networkUtil));
  }
}
