/*
 * Yields the Android PowerManager that SharedAppModule.providePowerManager obtains from a Context
 * supplied by its provider. get() resolves the Context and delegates to the static method.
 */
package call.center.shared.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvidePowerManagerFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // The Context and the PowerManager are both fetched again on every call; the factory keeps
    // neither.
    return providePowerManager(module, contextProvider.get());
  }

  public static SharedAppModule_ProvidePowerManagerFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(SharedAppModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null PowerManager from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
  }
}
