/*
 * Dagger factory for CallCenterPreferences: get pulls the Application from its provider and hands
 * it to Corev2Module.provideCallCenterPreferences.
 */
package center.call.corev2.injection;

import android.app.Application;

import center.call.corev2.data.CallCenterPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideCallCenterPreferencesFactory implements Factory<CallCenterPreferences> {
  private final Corev2Module module;

  private final Provider<Application> applicationProvider;

  public Corev2Module_ProvideCallCenterPreferencesFactory(Corev2Module module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CallCenterPreferences get() {
    // Nothing is cached in the factory, so two get calls each reach the module method with a
    // freshly fetched Application.
    return provideCallCenterPreferences(module, applicationProvider.get());
  }

  public static Corev2Module_ProvideCallCenterPreferencesFactory create(Corev2Module module,
      Provider<Application> applicationProvider) {
    return new Corev2Module_ProvideCallCenterPreferencesFactory(module, applicationProvider);
  }

  public static CallCenterPreferences provideCallCenterPreferences(Corev2Module instance,
      Application application) {
    // Can also be called directly with a module and an Application; a null preferences object from
    // the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallCenterPreferences(application));
  }
}
