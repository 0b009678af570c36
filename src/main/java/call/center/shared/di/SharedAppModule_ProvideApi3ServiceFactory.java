/*
 * Produces an Api3Service from SharedAppModule.provideApi3Service, feeding it a Context taken from
 * the injected provider. get resolves the Context first and then calls the module, without caching
 * either value.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.api3.authorization.Api3Service;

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
public final class SharedAppModule_ProvideApi3ServiceFactory implements Factory<Api3Service> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideApi3ServiceFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Api3Service get() {
    // Each get pulls the Context afresh, so a provider that returns different instances yields
    // services built on different contexts.
    return provideApi3Service(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideApi3ServiceFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideApi3ServiceFactory(module, contextProvider);
  }

  // A null return from the module is rejected with a NullPointerException.
  public static Api3Service provideApi3Service(SharedAppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideApi3Service(context));
  }
}
