/*
 * Builds an AuthorizationRemote through SharedAppModule.provideAuthorizationRemote from a base URL
 * source and a Context. The Context is resolved on every get. The base URL arrives as an
 * unresolved Provider, leaving it to the module to read the URL when and as often as it needs.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.authorization.AuthorizationRemote;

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
public final class SharedAppModule_ProvideAuthorizationRemoteFactory implements Factory<AuthorizationRemote> {
  private final SharedAppModule module;

  // Kept as a Provider and handed on as such; get never calls it.
  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideAuthorizationRemoteFactory(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorizationRemote get() {
    return provideAuthorizationRemote(module, baseUrlProvider, contextProvider.get());
  }

  public static SharedAppModule_ProvideAuthorizationRemoteFactory create(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideAuthorizationRemoteFactory(module, baseUrlProvider, contextProvider);
  }

  // A null result from the module becomes a NullPointerException here instead of reaching the
  // caller.
  public static AuthorizationRemote provideAuthorizationRemote(SharedAppModule module,
      Provider<String> baseUrlProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthorizationRemote(baseUrlProvider, context));
  }
}
