/*
 * Returns the NetworkChangeReceiver from SharedAppModule.provideNetworkChangeReceiver, a module
 * method with no arguments that is reached through get() or directly through the static helper.
 */
package call.center.shared.di;

import call.center.shared.utils.NetworkChangeReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedAppModule_ProvideNetworkChangeReceiverFactory implements Factory<NetworkChangeReceiver> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideNetworkChangeReceiverFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public NetworkChangeReceiver get() {
    // Each call runs the module method again; this factory keeps no receiver of its own.
    return provideNetworkChangeReceiver(module);
  }

  public static SharedAppModule_ProvideNetworkChangeReceiverFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideNetworkChangeReceiverFactory(module);
  }

  public static NetworkChangeReceiver provideNetworkChangeReceiver(SharedAppModule instance) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkChangeReceiver());
  }
}
