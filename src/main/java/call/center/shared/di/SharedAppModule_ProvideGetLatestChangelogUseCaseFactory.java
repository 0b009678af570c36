/*
 * Supplies GetLatestVersionChangelog through SharedAppModule.provideGetLatestChangelogUseCase, fed
 * by the same ConfigurationRepository type that the GetConfiguration factory takes. get() resolves
 * the repository from the provider and passes it to the static method, which calls the module and
 * rejects a null result.
 */
package call.center.shared.di;

import center.call.domain.interactor.GetLatestVersionChangelog;
import center.call.domain.repository.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideGetLatestChangelogUseCaseFactory implements Factory<GetLatestVersionChangelog> {
  private final SharedAppModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SharedAppModule_ProvideGetLatestChangelogUseCaseFactory(SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public GetLatestVersionChangelog get() {
    // The repository is taken from the provider at call time, and the result is not cached.
    return provideGetLatestChangelogUseCase(module, configurationRepositoryProvider.get());
  }

  public static SharedAppModule_ProvideGetLatestChangelogUseCaseFactory create(
      SharedAppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SharedAppModule_ProvideGetLatestChangelogUseCaseFactory(module, configurationRepositoryProvider);
  }

  public static GetLatestVersionChangelog provideGetLatestChangelogUseCase(SharedAppModule instance,
      ConfigurationRepository configurationRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLatestChangelogUseCase(configurationRepository));
  }
}
