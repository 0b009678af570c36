/*
 * Supplies a TelecomApiConnectionsHolder straight from SharedAppModule.provideConnectionsHolder,
 * which takes no dependencies. This class does not cache the holder, so each get() yields whatever
 * the module method returns on that call. A null return throws.
 */
package call.center.shared.di;

import call.center.shared.telecom.TelecomApiConnectionsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedAppModule_ProvideConnectionsHolderFactory implements Factory<TelecomApiConnectionsHolder> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideConnectionsHolderFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public TelecomApiConnectionsHolder get() {
    return provideConnectionsHolder(module);
  }

  public static SharedAppModule_ProvideConnectionsHolderFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideConnectionsHolderFactory(module);
  }

  public static TelecomApiConnectionsHolder provideConnectionsHolder(SharedAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionsHolder());
  }
}
