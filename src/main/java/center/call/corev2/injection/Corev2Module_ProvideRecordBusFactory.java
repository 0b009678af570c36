/*
 * Supplies RecordingBus through Corev2Module.provideRecordBus(), which takes no arguments, so the
 * only state here is the module reference. Each get() calls the module again, and
 * checkNotNullFromProvides rejects a null bus.
 */
package center.call.corev2.injection;

import center.call.corev2.events.recording.RecordingBus;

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
public final class Corev2Module_ProvideRecordBusFactory implements Factory<RecordingBus> {
  private final Corev2Module module;

  public Corev2Module_ProvideRecordBusFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public RecordingBus get() {
    return provideRecordBus(module);
  }

  public static Corev2Module_ProvideRecordBusFactory create(Corev2Module module) {
    return new Corev2Module_ProvideRecordBusFactory(module);
  }

  // Usable without a factory instance when only the module is at hand.
  public static RecordingBus provideRecordBus(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordBus());
  }
}
