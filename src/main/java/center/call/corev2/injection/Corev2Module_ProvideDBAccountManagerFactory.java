/*
 * Supplies a DBAccountManager straight from Corev2Module.provideDBAccountManager, with no provider
 * inputs. get() calls the static helper, so both paths share one null check. Each call reaches the
 * module again, because the factory stores no result.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.account.DBAccountManager;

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
public final class Corev2Module_ProvideDBAccountManagerFactory implements Factory<DBAccountManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideDBAccountManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DBAccountManager get() {
    return provideDBAccountManager(module);
  }

  public static Corev2Module_ProvideDBAccountManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideDBAccountManagerFactory(module);
  }

  public static DBAccountManager provideDBAccountManager(Corev2Module instance) {
    // The module method must not return null; if it does, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDBAccountManager());
  }
}
