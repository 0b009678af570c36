/*
 * Supplies the NetworkChangedBus binding by calling Corev2Module.provideNetworkChangeBus() on each
 * get(), with no caching here. The static create() and provideNetworkChangeBus() let callers build
 * the factory or get the value directly from a module.
 */
package center.call.corev2.injection;

import center.call.corev2.events.NetworkChangedBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideNetworkChangeBusFactory implements Factory<NetworkChangedBus> {
  private final Corev2Module module;

  public Corev2Module_ProvideNetworkChangeBusFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public NetworkChangedBus get() {
    return provideNetworkChangeBus(module);
  }

  public static Corev2Module_ProvideNetworkChangeBusFactory create(Corev2Module module) {
    return new Corev2Module_ProvideNetworkChangeBusFactory(module);
  }

  public static NetworkChangedBus provideNetworkChangeBus(Corev2Module instance) {
    // A null from the module raises NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkChangeBus());
  }
}
