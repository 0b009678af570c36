/*
 * Supplies SoundManager by passing a Context, taken from contextProvider when get() runs, to
 * Corev2Module.provideSoundManager(context). No SoundManager is retained here, so each get()
 * invokes the module again. checkNotNullFromProvides rejects a null result with
 * NullPointerException.
 */
package center.call.corev2.injection;

import android.content.Context;

import center.call.corev2.media.sounds.SoundManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideSoundManagerFactory implements Factory<SoundManager> {
  private final Corev2Module module;

  private final Provider<Context> contextProvider;

  public Corev2Module_ProvideSoundManagerFactory(Corev2Module module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundManager get() {
    return provideSoundManager(module, contextProvider.get());
  }

  public static Corev2Module_ProvideSoundManagerFactory create(Corev2Module module,
      Provider<Context> contextProvider) {
    return new Corev2Module_ProvideSoundManagerFactory(module, contextProvider);
  }

  // Lets a caller that already holds a Context obtain a SoundManager without a Provider.
  public static SoundManager provideSoundManager(Corev2Module instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSoundManager(context));
  }
}
