/*
 * Assembles an AuthorizationRepository by handing an AuthorizationRemote, an
 * EnvironmentInfoProvider and Preferences to SharedAppModule.provideAuthorizationRepository. get
 * resolves each dependency from its provider and passes the values to the static provide method,
 * which performs the module call and the null check. No result is cached, so every get goes
 * through the module again.
 */
package call.center.shared.di;

import center.call.data.repository.authorization.AuthorizationRemote;
import center.call.data.repository.environment.EnvironmentInfoProvider;
import center.call.domain.repository.AuthorizationRepository;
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
public final class SharedAppModule_ProvideAuthorizationRepositoryFactory implements Factory<AuthorizationRepository> {
  private final SharedAppModule module;

  private final Provider<AuthorizationRemote> authorizationRemoteProvider;

  private final Provider<EnvironmentInfoProvider> environmentInfoProvider;

  private final Provider<Preferences> preferencesProvider;

  public SharedAppModule_ProvideAuthorizationRepositoryFactory(SharedAppModule module,
      Provider<AuthorizationRemote> authorizationRemoteProvider,
      Provider<EnvironmentInfoProvider> environmentInfoProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.authorizationRemoteProvider = authorizationRemoteProvider;
    this.environmentInfoProvider = environmentInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthorizationRepository get() {
    // Providers are read left to right on each call: remote, environment, then preferences. If any
    // of them throws, the module is never reached.
    return provideAuthorizationRepository(module, authorizationRemoteProvider.get(), environmentInfoProvider.get(), preferencesProvider.get());
  }

  // Stores the providers without resolving them, so none of the dependencies is created until get
  // runs.
  public static SharedAppModule_ProvideAuthorizationRepositoryFactory create(
      SharedAppModule module, Provider<AuthorizationRemote> authorizationRemoteProvider,
      Provider<EnvironmentInfoProvider> environmentInfoProvider,
      Provider<Preferences> preferencesProvider) {
    return new SharedAppModule_ProvideAuthorizationRepositoryFactory(module, authorizationRemoteProvider, environmentInfoProvider, preferencesProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException when the module returns null for the
  // repository.
  public static AuthorizationRepository provideAuthorizationRepository(SharedAppModule module,
      AuthorizationRemote authorizationRemote,
      EnvironmentInfoProvider environmentInfoProvider, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizationRepository(authorizationRemote, environmentInfoProvider, preferences));
  }
}
