/*
 * Turns an EnvironmentInfoProvider into an EnvironmentInfoRepository through
 * SharedAppModule.provideEnvironmentInfoRepository, reading the provider's value at the moment
 * get() runs. It depends only on an EnvironmentInfoProvider, so whatever the graph binds to that
 * type is what the repository receives.
 */
package call.center.shared.di;

import center.call.data.repository.environment.EnvironmentInfoProvider;
import center.call.domain.repository.EnvironmentInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideEnvironmentInfoRepositoryFactory implements Factory<EnvironmentInfoRepository> {
  private final SharedAppModule module;

  /**
   * This field holds a Provider wrapper, not the EnvironmentInfoProvider itself; the actual value
   * comes from calling get() on it.
   */
  private final Provider<EnvironmentInfoProvider> environmentInfoProvider;

  public SharedAppModule_ProvideEnvironmentInfoRepositoryFactory(SharedAppModule module,
      Provider<EnvironmentInfoProvider> environmentInfoProvider) {
    this.module = module;
    this.environmentInfoProvider = environmentInfoProvider;
  }

  @Override
  public EnvironmentInfoRepository get() {
    // Resolves the dependency on each call; no instance is kept between calls.
    return provideEnvironmentInfoRepository(module, environmentInfoProvider.get());
  }

  public static SharedAppModule_ProvideEnvironmentInfoRepositoryFactory create(
      SharedAppModule module, Provider<EnvironmentInfoProvider> environmentInfoProvider) {
    return new SharedAppModule_ProvideEnvironmentInfoRepositoryFactory(module, environmentInfoProvider);
  }

  public static EnvironmentInfoRepository provideEnvironmentInfoRepository(SharedAppModule instance,
      EnvironmentInfoProvider environmentInfoProvider) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentInfoRepository(environmentInfoProvider));
  }
}
