/*
 * Supplies a DBCallManager from Corev2Module.provideDBCallManager, with no provider inputs. Both
 * get() and the static helper pass the result through Dagger's non-null check, and each get()
 * repeats the module call.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.call.DBCallManager;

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
public final class Corev2Module_ProvideDBCallManagerFactory implements Factory<DBCallManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideDBCallManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DBCallManager get() {
    return provideDBCallManager(module);
  }

  public static Corev2Module_ProvideDBCallManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideDBCallManagerFactory(module);
  }

  public static DBCallManager provideDBCallManager(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBCallManager());
  }
}
