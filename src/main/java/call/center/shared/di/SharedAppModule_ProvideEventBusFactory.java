/*
 * Hands out the EventBus returned by SharedAppModule.provideEventBus, which takes no dependencies,
 * so get() delegates straight to the static helper.
 */
package call.center.shared.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

@DaggerGenerated
public final class SharedAppModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideEventBusFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideEventBus(module);
  }

  public static SharedAppModule_ProvideEventBusFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideEventBusFactory(module);
  }

  public static EventBus provideEventBus(SharedAppModule instance) {
    // A null result throws NullPointerException; whether callers share one bus depends on what the
    // module method returns, since this factory keeps no copy.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
