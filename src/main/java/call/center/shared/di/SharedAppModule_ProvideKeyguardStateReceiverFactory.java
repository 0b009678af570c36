/*
 * Returns the KeyguardStateReceiver made by SharedAppModule.provideKeyguardStateReceiver, which
 * takes no arguments; both get() and the static method lead to that single module call.
 */
package call.center.shared.di;

import call.center.shared.utils.KeyguardStateReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SharedAppModule_ProvideKeyguardStateReceiverFactory implements Factory<KeyguardStateReceiver> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideKeyguardStateReceiverFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public KeyguardStateReceiver get() {
    // No receiver is stored here, so each call yields whatever the module method returns at that
    // point.
    return provideKeyguardStateReceiver(module);
  }

  public static SharedAppModule_ProvideKeyguardStateReceiverFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideKeyguardStateReceiverFactory(module);
  }

  public static KeyguardStateReceiver provideKeyguardStateReceiver(SharedAppModule instance) {
    // A null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardStateReceiver());
  }
}
