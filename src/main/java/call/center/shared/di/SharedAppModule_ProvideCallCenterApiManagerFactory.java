/*
 * Provides the CallCenterApiManager through SharedAppModule.provideCallCenterApiManager with no
 * dependencies. The instance only remembers the module and calls it anew on every get.
 */
package call.center.shared.di;

import call.center.shared.CallCenterApiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedAppModule_ProvideCallCenterApiManagerFactory implements Factory<CallCenterApiManager> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideCallCenterApiManagerFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public CallCenterApiManager get() {
    return provideCallCenterApiManager(module);
  }

  public static SharedAppModule_ProvideCallCenterApiManagerFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideCallCenterApiManagerFactory(module);
  }

  // checkNotNullFromProvides makes a null manager from the module fail with a NullPointerException
  // at this point.
  public static CallCenterApiManager provideCallCenterApiManager(SharedAppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCallCenterApiManager());
  }
}
