/*
 * Builds the GetEnvironmentInfo use case on top of an EnvironmentInfoRepository by calling
 * SharedAppModule.provideGetEnvironmentInfoUseCase. get() fetches the repository from its provider
 * and delegates to the static method. That method makes the call and the null check, and can be
 * used directly when a repository is already at hand.
 */
package call.center.shared.di;

import center.call.domain.interactor.GetEnvironmentInfo;
import center.call.domain.repository.EnvironmentInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory implements Factory<GetEnvironmentInfo> {
  private final SharedAppModule module;

  private final Provider<EnvironmentInfoRepository> environmentInfoRepositoryProvider;

  public SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory(SharedAppModule module,
      Provider<EnvironmentInfoRepository> environmentInfoRepositoryProvider) {
    this.module = module;
    this.environmentInfoRepositoryProvider = environmentInfoRepositoryProvider;
  }

  @Override
  public GetEnvironmentInfo get() {
    // Neither the repository nor the resulting use case is kept, so two get() calls invoke the
    // module method twice.
    return provideGetEnvironmentInfoUseCase(module, environmentInfoRepositoryProvider.get());
  }

  public static SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory create(
      SharedAppModule module,
      Provider<EnvironmentInfoRepository> environmentInfoRepositoryProvider) {
    return new SharedAppModule_ProvideGetEnvironmentInfoUseCaseFactory(module, environmentInfoRepositoryProvider);
  }

  public static GetEnvironmentInfo provideGetEnvironmentInfoUseCase(SharedAppModule instance,
      EnvironmentInfoRepository environmentInfoRepository) {
    // A null use case from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEnvironmentInfoUseCase(environmentInfoRepository));
  }
}
