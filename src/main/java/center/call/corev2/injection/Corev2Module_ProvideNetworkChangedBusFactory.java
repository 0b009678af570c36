/*
 * Supplies a PublishBus<Unit> by calling Corev2Module.provideNetworkChangedBus(), as a binding
 * separate from the NetworkChangedBus one. Each get() goes back to the module, and
 * checkNotNullFromProvides rejects a null result.
 */
package center.call.corev2.injection;

import center.call.corev2.events.PublishBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

/**
 * The element type is kotlin.Unit, which has a single value, so items on this bus carry no
 * information beyond their arrival.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideNetworkChangedBusFactory implements Factory<PublishBus<Unit>> {
  private final Corev2Module module;

  public Corev2Module_ProvideNetworkChangedBusFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public PublishBus<Unit> get() {
    return provideNetworkChangedBus(module);
  }

  public static Corev2Module_ProvideNetworkChangedBusFactory create(Corev2Module module) {
    return new Corev2Module_ProvideNetworkChangedBusFactory(module);
  }

  public static PublishBus<Unit> provideNetworkChangedBus(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkChangedBus());
  }
}
