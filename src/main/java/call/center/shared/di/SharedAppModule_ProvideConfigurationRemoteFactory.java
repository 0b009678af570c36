/*
 * Supplies a ConfigurationRemote through SharedAppModule.provideConfigurationRemote, built from a
 * base-URL provider plus an Android Context. The module is called afresh on every get(), and a
 * null result is turned into an exception.
 */
package call.center.shared.di;

import android.content.Context;

import center.call.data.repository.configuration.ConfigurationRemote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideConfigurationRemoteFactory implements Factory<ConfigurationRemote> {
  private final SharedAppModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideConfigurationRemoteFactory(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationRemote get() {
    // Only the Context is resolved here. The base-URL Provider itself goes to the module, which
    // decides when to read it.
    return provideConfigurationRemote(module, baseUrlProvider, contextProvider.get());
  }

  public static SharedAppModule_ProvideConfigurationRemoteFactory create(SharedAppModule module,
      Provider<String> baseUrlProvider, Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideConfigurationRemoteFactory(module, baseUrlProvider, contextProvider);
  }

  public static ConfigurationRemote provideConfigurationRemote(SharedAppModule instance,
      Provider<String> baseUrlProvider, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRemote(baseUrlProvider, context));
  }
}
