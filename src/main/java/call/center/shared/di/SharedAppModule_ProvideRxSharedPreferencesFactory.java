/*
 * Supplies the Preferences binding by passing a CallCenterPreferences to
 * SharedAppModule.provideRxSharedPreferences. The CallCenterPreferences is fetched from its
 * provider on each get call. The static helper can also be called directly with a ready
 * CallCenterPreferences, skipping the provider.
 */
package call.center.shared.di;

import center.call.corev2.data.CallCenterPreferences;
import center.call.domain.repository.Preferences;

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
public final class SharedAppModule_ProvideRxSharedPreferencesFactory implements Factory<Preferences> {
  private final SharedAppModule module;

  private final Provider<CallCenterPreferences> callCenterPreferencesProvider;

  public SharedAppModule_ProvideRxSharedPreferencesFactory(SharedAppModule module,
      Provider<CallCenterPreferences> callCenterPreferencesProvider) {
    this.module = module;
    this.callCenterPreferencesProvider = callCenterPreferencesProvider;
  }

  @Override
  public Preferences get() {
    // No result is kept, so two get calls make two module calls; sharing depends on the module or
    // the provider scoping.
    return provideRxSharedPreferences(module, callCenterPreferencesProvider.get());
  }

  public static SharedAppModule_ProvideRxSharedPreferencesFactory create(SharedAppModule module,
      Provider<CallCenterPreferences> callCenterPreferencesProvider) {
    return new SharedAppModule_ProvideRxSharedPreferencesFactory(module, callCenterPreferencesProvider);
  }

  public static Preferences provideRxSharedPreferences(SharedAppModule module,
      CallCenterPreferences callCenterPreferences) {
    // A null from the module becomes a NullPointerException here instead of a null Preferences
    // downstream.
    return Preconditions.checkNotNullFromProvides(module.provideRxSharedPreferences(callCenterPreferences));
  }
}
