/*
 * Supplies an EnvironmentInfoProvider by fetching a Context from its provider and handing it to
 * SharedAppModule.provideEnvironmentInfoProvider. The static method makes the call and does the
 * null check, so it can be used without a factory instance.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.environment.EnvironmentInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideEnvironmentInfoProviderFactory implements Factory<EnvironmentInfoProvider> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideEnvironmentInfoProviderFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentInfoProvider get() {
    // The Context is fetched again on each get() and nothing is cached, so repeated calls return
    // whatever the module method produces each time.
    return provideEnvironmentInfoProvider(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideEnvironmentInfoProviderFactory create(
      SharedAppModule module, Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideEnvironmentInfoProviderFactory(module, contextProvider);
  }

  public static EnvironmentInfoProvider provideEnvironmentInfoProvider(SharedAppModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentInfoProvider(context));
  }
}
