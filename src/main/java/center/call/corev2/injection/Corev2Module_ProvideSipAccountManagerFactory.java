/*
 * Supplies the IAccountManager interface from com.syranix.sip.behavior by calling
 * Corev2Module.provideSipAccountManager(), which needs no inputs. get() and the static
 * provideSipAccountManager() follow the same path, and a null from the module raises
 * NullPointerException.
 */
package center.call.corev2.injection;

import com.syranix.sip.behavior.IAccountManager;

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
public final class Corev2Module_ProvideSipAccountManagerFactory implements Factory<IAccountManager> {
  // Sole source of values; the factory has no dependencies of its own to resolve.
  private final Corev2Module module;

  public Corev2Module_ProvideSipAccountManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public IAccountManager get() {
    return provideSipAccountManager(module);
  }

  public static Corev2Module_ProvideSipAccountManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideSipAccountManagerFactory(module);
  }

  public static IAccountManager provideSipAccountManager(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSipAccountManager());
  }
}
