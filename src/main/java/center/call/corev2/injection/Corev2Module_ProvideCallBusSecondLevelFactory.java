/*
 * Dagger factory for the second-level CallBus; it has the same shape as the first-level factory
 * but calls Corev2Module.provideCallBusSecondLevel.
 */
package center.call.corev2.injection;

import center.call.corev2.events.call.CallBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class Corev2Module_ProvideCallBusSecondLevelFactory implements Factory<CallBus> {
  private final Corev2Module module;

  public Corev2Module_ProvideCallBusSecondLevelFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public CallBus get() {
    return provideCallBusSecondLevel(module);
  }

  public static Corev2Module_ProvideCallBusSecondLevelFactory create(Corev2Module module) {
    return new Corev2Module_ProvideCallBusSecondLevelFactory(module);
  }

  public static CallBus provideCallBusSecondLevel(Corev2Module instance) {
    // Both bus factories produce the same type, so the module method chosen here is what sets this
    // bus apart from the first-level one; a null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCallBusSecondLevel());
  }
}
