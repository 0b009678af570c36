/*
 * Supplies SipLineBus through Corev2Module.provideSipLineBus(). get() delegates to the static
 * method, which calls the module and rejects a null result; nothing is cached between calls.
 */
package center.call.corev2.injection;

import center.call.corev2.events.sip_line.SipLineBus;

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
public final class Corev2Module_ProvideSipLineBusFactory implements Factory<SipLineBus> {
  private final Corev2Module module;

  public Corev2Module_ProvideSipLineBusFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public SipLineBus get() {
    return provideSipLineBus(module);
  }

  public static Corev2Module_ProvideSipLineBusFactory create(Corev2Module module) {
    return new Corev2Module_ProvideSipLineBusFactory(module);
  }

  // Callable directly with a module, so a SipLineBus can be produced without constructing the
  // factory.
  public static SipLineBus provideSipLineBus(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSipLineBus());
  }
}
