/*
 * Produces a SyncConfiguration use case from two dependencies, a ConfigurationRepository and
 * Preferences, both passed to SharedAppModule.provideSyncConfigurationUseCase. create stores the
 * module and both providers without resolving them. Each get call fetches the repository first,
 * then the preferences, and calls the module. A fresh module call happens on every get, so any
 * sharing of the use case comes from the module or the component.
 */
package call.center.shared.di;

import center.call.domain.interactor.SyncConfiguration;
import center.call.domain.repository.ConfigurationRepository;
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
public final class SharedAppModule_ProvideSyncConfigurationUseCaseFactory implements Factory<SyncConfiguration> {
  private final SharedAppModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // Typed as Preferences, the same binding type the RxSharedPreferences factory produces.
  private final Provider<Preferences> preferencesProvider;

  public SharedAppModule_ProvideSyncConfigurationUseCaseFactory(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncConfiguration get() {
    // Arguments are evaluated left to right, so the repository provider runs before the
    // preferences provider; an exception in the first skips the second.
    return provideSyncConfigurationUseCase(module, configurationRepositoryProvider.get(), preferencesProvider.get());
  }

  public static SharedAppModule_ProvideSyncConfigurationUseCaseFactory create(
      SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SharedAppModule_ProvideSyncConfigurationUseCaseFactory(module, configurationRepositoryProvider, preferencesProvider);
  }

  public static SyncConfiguration provideSyncConfigurationUseCase(SharedAppModule module,
      ConfigurationRepository configurationRepository, Preferences preferences) {
    // A null use case from the module is turned into a NullPointerException before it can be
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideSyncConfigurationUseCase(configurationRepository, preferences));
  }
}
