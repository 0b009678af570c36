/*
 * Supplies ICallManager by calling the argument-free Corev2Module.provideSipCallManager() on each
 * get(), with no caching in this class.
 */
package center.call.corev2.injection;

import com.syranix.sip.behavior.ICallManager;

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
public final class Corev2Module_ProvideSipCallManagerFactory implements Factory<ICallManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideSipCallManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public ICallManager get() {
    return provideSipCallManager(module);
  }

  public static Corev2Module_ProvideSipCallManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideSipCallManagerFactory(module);
  }

  public static ICallManager provideSipCallManager(Corev2Module instance) {
    // checkNotNullFromProvides makes a null module result fail here with NullPointerException,
    // rather than where the call manager is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideSipCallManager());
  }
}
