/*
 * Creates the Authorize use case from three repositories (authorization, configuration and contact
 * method) via SharedAppModule.provideAuthorizeUseCase. Dependencies are held as providers and only
 * resolved when get runs, after which the static provide method calls the module and rejects a
 * null result. Each get repeats the full resolution instead of returning an earlier instance.
 */
package call.center.shared.di;

import center.call.domain.interactor.Authorize;
import center.call.domain.repository.AuthorizationRepository;
import center.call.domain.repository.ConfigurationRepository;
import center.call.domain.repository.ContactMethodRepository;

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
public final class SharedAppModule_ProvideAuthorizeUseCaseFactory implements Factory<Authorize> {
  private final SharedAppModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ContactMethodRepository> contactMethodRepositoryProvider;

  public SharedAppModule_ProvideAuthorizeUseCaseFactory(SharedAppModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contactMethodRepositoryProvider = contactMethodRepositoryProvider;
  }

  @Override
  public Authorize get() {
    // Resolution order matches the parameter list; a provider that throws stops the chain before
    // the later providers or the module are called.
    return provideAuthorizeUseCase(module, authorizationRepositoryProvider.get(), configurationRepositoryProvider.get(), contactMethodRepositoryProvider.get());
  }

  // Static entry point that wraps the providers without touching them, so building the factory has
  // no side effects on the repositories.
  public static SharedAppModule_ProvideAuthorizeUseCaseFactory create(SharedAppModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContactMethodRepository> contactMethodRepositoryProvider) {
    return new SharedAppModule_ProvideAuthorizeUseCaseFactory(module, authorizationRepositoryProvider, configurationRepositoryProvider, contactMethodRepositoryProvider);
  }

  // Also callable directly with ready repositories; a null use case from the module ends in a
  // NullPointerException.
  public static Authorize provideAuthorizeUseCase(SharedAppModule module,
      AuthorizationRepository authorizationRepository,
      ConfigurationRepository configurationRepository,
      ContactMethodRepository contactMethodRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizeUseCase(authorizationRepository, configurationRepository, contactMethodRepository));
  }
}
