/*
 * Dagger factory whose only input is the module itself: each get returns whatever
 * Corev2Module.provideApplication yields.
 */
package center.call.corev2.injection;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class Corev2Module_ProvideApplicationFactory implements Factory<Application> {
  private final Corev2Module module;

  public Corev2Module_ProvideApplicationFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static Corev2Module_ProvideApplicationFactory create(Corev2Module module) {
    return new Corev2Module_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(Corev2Module instance) {
    // checkNotNullFromProvides turns a null Application from the module into a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
