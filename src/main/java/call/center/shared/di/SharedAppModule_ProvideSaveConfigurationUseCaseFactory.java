/*
 * Produces a SaveConfiguration use case by handing a ConfigurationRepository to
 * SharedAppModule.provideSaveConfigurationUseCase. The repository provider is queried only inside
 * get, not at construction, so building the factory through create triggers no dependency work.
 * Each get call repeats the module call and may return a new use case object unless the module
 * reuses one.
 */
package call.center.shared.di;

import center.call.domain.interactor.SaveConfiguration;
import center.call.domain.repository.ConfigurationRepository;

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
public final class SharedAppModule_ProvideSaveConfigurationUseCaseFactory implements Factory<SaveConfiguration> {
  private final SharedAppModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SharedAppModule_ProvideSaveConfigurationUseCaseFactory(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SaveConfiguration get() {
    // Resolve the repository first, then delegate to the same static path direct callers use.
    return provideSaveConfigurationUseCase(module, configurationRepositoryProvider.get());
  }

  public static SharedAppModule_ProvideSaveConfigurationUseCaseFactory create(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SharedAppModule_ProvideSaveConfigurationUseCaseFactory(module, configurationRepositoryProvider);
  }

  public static SaveConfiguration provideSaveConfigurationUseCase(SharedAppModule module,
      ConfigurationRepository configurationRepository) {
    // Rejects a null use case from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSaveConfigurationUseCase(configurationRepository));
  }
}
