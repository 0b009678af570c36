/*
 * Dagger factory for CallCenterAudioManager: each get passes the Application from its provider to
 * Corev2Module.provideCallCenterAudioManager and rejects a null result.
 */
package center.call.corev2.injection;

import android.app.Application;

import center.call.corev2.media.CallCenterAudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideCallCenterAudioManagerFactory implements Factory<CallCenterAudioManager> {
  private final Corev2Module module;

  private final Provider<Application> applicationProvider;

  public Corev2Module_ProvideCallCenterAudioManagerFactory(Corev2Module module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CallCenterAudioManager get() {
    // The Application is pulled from the provider on every get and no result is stored, so any
    // single shared manager must come from the module or from component scope.
    return provideCallCenterAudioManager(module, applicationProvider.get());
  }

  public static Corev2Module_ProvideCallCenterAudioManagerFactory create(Corev2Module module,
      Provider<Application> applicationProvider) {
    return new Corev2Module_ProvideCallCenterAudioManagerFactory(module, applicationProvider);
  }

  public static CallCenterAudioManager provideCallCenterAudioManager(Corev2Module instance,
      Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCallCenterAudioManager(application));
  }
}
