/*
 * Supplies the base URL string by passing Preferences, resolved from its provider on each get, to
 * SharedAppModule.provideBaseUrl. The value is not cached here; each get asks the module again
 * with freshly resolved Preferences.
 */
package call.center.shared.di;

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
public final class SharedAppModule_ProvideBaseUrlFactory implements Factory<String> {
  private final SharedAppModule module;

  private final Provider<Preferences> preferencesProvider;

  public SharedAppModule_ProvideBaseUrlFactory(SharedAppModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public String get() {
    return provideBaseUrl(module, preferencesProvider.get());
  }

  public static SharedAppModule_ProvideBaseUrlFactory create(SharedAppModule module,
      Provider<Preferences> preferencesProvider) {
    return new SharedAppModule_ProvideBaseUrlFactory(module, preferencesProvider);
  }

  // A null URL from the module raises a NullPointerException instead of reaching whatever injects
  // the string.
  public static String provideBaseUrl(SharedAppModule module, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseUrl(preferences));
  }
}
