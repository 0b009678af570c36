/*
 * Creates the GetConfiguration use case from a ConfigurationRepository via
 * SharedAppModule.provideGetConfigurationUseCase. The instance method get() pulls the repository
 * from its provider and forwards it to the static method. The static create helper only wraps the
 * constructor, so wiring code can build the factory from a module and a provider.
 */
package call.center.shared.di;

import center.call.domain.interactor.GetConfiguration;
import center.call.domain.repository.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideGetConfigurationUseCaseFactory implements Factory<GetConfiguration> {
  private final SharedAppModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SharedAppModule_ProvideGetConfigurationUseCaseFactory(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetConfiguration get() {
    // The repository is looked up at call time, not at construction, so the factory can be built
    // before the repository is ever requested.
    return provideGetConfigurationUseCase(module, configurationRepositoryProvider.get());
  }

  public static SharedAppModule_ProvideGetConfigurationUseCaseFactory create(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SharedAppModule_ProvideGetConfigurationUseCaseFactory(module, configurationRepositoryProvider);
  }

  public static GetConfiguration provideGetConfigurationUseCase(SharedAppModule instance,
      ConfigurationRepository configurationRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConfigurationUseCase(configurationRepository));
  }
}
