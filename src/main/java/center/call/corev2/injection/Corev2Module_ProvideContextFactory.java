/*
 * Hands out the Android Context that Corev2Module.provideContext returns, with no other
 * dependencies. get() delegates to the static provideContext, which throws NullPointerException if
 * the module yields null.
 */
package center.call.corev2.injection;

import android.content.Context;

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
public final class Corev2Module_ProvideContextFactory implements Factory<Context> {
  private final Corev2Module module;

  public Corev2Module_ProvideContextFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Corev2Module_ProvideContextFactory create(Corev2Module module) {
    return new Corev2Module_ProvideContextFactory(module);
  }

  public static Context provideContext(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
