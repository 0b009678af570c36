/*
 * Supplies a DBPhoneNumberManager straight from Corev2Module.provideDBPhoneNumberManager, with no
 * provider inputs. get() delegates to the static helper, so a null module result raises
 * NullPointerException on either path. The factory stores no result between calls.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.phone.DBPhoneNumberManager;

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
public final class Corev2Module_ProvideDBPhoneNumberManagerFactory implements Factory<DBPhoneNumberManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideDBPhoneNumberManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DBPhoneNumberManager get() {
    return provideDBPhoneNumberManager(module);
  }

  public static Corev2Module_ProvideDBPhoneNumberManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideDBPhoneNumberManagerFactory(module);
  }

  public static DBPhoneNumberManager provideDBPhoneNumberManager(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBPhoneNumberManager());
  }
}
