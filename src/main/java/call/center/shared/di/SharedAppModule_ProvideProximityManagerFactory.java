/*
 * Builds a ProximityManager by handing four dependencies to
 * SharedAppModule.provideProximityManager. The component calls create with the module and one
 * Provider per dependency. Each get call then pulls a PowerManager, SensorManager,
 * CallHistoryManager and CallCenterAudioManager from those providers, in that order, and passes
 * them to the static provideProximityManager. Nothing is cached here, so every get call runs the
 * module method again and returns whatever it yields.
 */
package call.center.shared.di;

import android.hardware.SensorManager;
import android.os.PowerManager;

import call.center.shared.utils.ProximityManager;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.media.CallCenterAudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedAppModule_ProvideProximityManagerFactory implements Factory<ProximityManager> {
  // Module instance whose provideProximityManager does the construction; the static helper needs
  // it passed in explicitly.
  private final SharedAppModule module;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<CallHistoryManager> callHistoryManagerProvider;

  private final Provider<CallCenterAudioManager> callCenterAudioManagerProvider;

  public SharedAppModule_ProvideProximityManagerFactory(SharedAppModule module,
      Provider<PowerManager> powerManagerProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    this.module = module;
    this.powerManagerProvider = powerManagerProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.callHistoryManagerProvider = callHistoryManagerProvider;
    this.callCenterAudioManagerProvider = callCenterAudioManagerProvider;
  }

  @Override
  public ProximityManager get() {
    // Providers are resolved here at call time rather than in the constructor, so each provider's
    // own scoping decides whether the same dependency instance is reused between calls.
    return provideProximityManager(module, powerManagerProvider.get(), sensorManagerProvider.get(), callHistoryManagerProvider.get(), callCenterAudioManagerProvider.get());
  }

  // Stores the providers without calling any of them, so wiring the graph does no work until get
  // runs.
  public static SharedAppModule_ProvideProximityManagerFactory create(SharedAppModule module,
      Provider<PowerManager> powerManagerProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<CallHistoryManager> callHistoryManagerProvider,
      Provider<CallCenterAudioManager> callCenterAudioManagerProvider) {
    return new SharedAppModule_ProvideProximityManagerFactory(module, powerManagerProvider, sensorManagerProvider, callHistoryManagerProvider, callCenterAudioManagerProvider);
  }

  public static ProximityManager provideProximityManager(SharedAppModule module,
      PowerManager powerManager, SensorManager sensorManager, CallHistoryManager callHistoryManager,
      CallCenterAudioManager callCenterAudioManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // injection sites never receive a null ProximityManager.
    return Preconditions.checkNotNullFromProvides(module.provideProximityManager(powerManager, sensorManager, callHistoryManager, callCenterAudioManager));
  }
}
