/*
 * Exposes a SensorManager for injection by asking SharedAppModule.provideSensorManager for one,
 * given a Context. The Context comes from its provider each time get runs, and the module call is
 * repeated every time.
 */
package call.center.shared.di;

import android.content.Context;
import android.hardware.SensorManager;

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
public final class SharedAppModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final SharedAppModule module;

  private final Provider<Context> contextProvider;

  public SharedAppModule_ProvideSensorManagerFactory(SharedAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorManager get() {
    // The Context is resolved lazily, so the factory can be created before a Context binding is
    // ready.
    return provideSensorManager(module, contextProvider.get());
  }

  public static SharedAppModule_ProvideSensorManagerFactory create(SharedAppModule module,
      Provider<Context> contextProvider) {
    return new SharedAppModule_ProvideSensorManagerFactory(module, contextProvider);
  }

  public static SensorManager provideSensorManager(SharedAppModule module, Context context) {
    // A null SensorManager from the module fails here with NullPointerException rather than
    // reaching its consumers.
    return Preconditions.checkNotNullFromProvides(module.provideSensorManager(context));
  }
}
