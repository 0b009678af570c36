/*
 * Yields a DBContactManager built by Corev2Module.provideDBContactManager from a
 * DBPhoneNumberManager taken from its provider. get() fetches the phone number manager and then
 * delegates to the static helper, so the non-null rule holds on both paths. Nothing is cached.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.phone.DBPhoneNumberManager;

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
public final class Corev2Module_ProvideDBContactManagerFactory implements Factory<DBContactManager> {
  private final Corev2Module module;

  private final Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider;

  public Corev2Module_ProvideDBContactManagerFactory(Corev2Module module,
      Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider) {
    this.module = module;
    this.dbPhoneNumberManagerProvider = dbPhoneNumberManagerProvider;
  }

  @Override
  public DBContactManager get() {
    // A new phone number manager is requested on each call; sharing depends only on how its
    // provider is scoped.
    return provideDBContactManager(module, dbPhoneNumberManagerProvider.get());
  }

  public static Corev2Module_ProvideDBContactManagerFactory create(Corev2Module module,
      Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider) {
    return new Corev2Module_ProvideDBContactManagerFactory(module, dbPhoneNumberManagerProvider);
  }

  public static DBContactManager provideDBContactManager(Corev2Module instance,
      DBPhoneNumberManager dbPhoneNumberManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBContactManager(dbPhoneNumberManager));
  }
}
