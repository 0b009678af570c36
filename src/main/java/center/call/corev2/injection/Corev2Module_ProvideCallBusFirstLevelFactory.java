/*
 * Dagger factory for the first-level CallBus, produced by Corev2Module.provideCallBusFirstLevel
 * with no other inputs.
 */
package center.call.corev2.injection;

import center.call.corev2.events.call.CallBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class Corev2Module_ProvideCallBusFirstLevelFactory implements Factory<CallBus> {
  private final Corev2Module module;

  public Corev2Module_ProvideCallBusFirstLevelFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public CallBus get() {
    return provideCallBusFirstLevel(module);
  }

  public static Corev2Module_ProvideCallBusFirstLevelFactory create(Corev2Module module) {
    return new Corev2Module_ProvideCallBusFirstLevelFactory(module);
  }

  public static CallBus provideCallBusFirstLevel(Corev2Module instance) {
    // Whether each get yields the same bus is up to the module method, since this factory holds
    // only the module; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCallBusFirstLevel());
  }
}
