/*
 * Supplies PhoneNumberManager by handing Corev2Module.providePhoneNumberManager() a
 * DBPhoneNumberManager obtained from its provider at get() time. The static create() builds the
 * factory from a module and a provider. The static providePhoneNumberManager() serves callers that
 * already hold both objects. Results are not cached, and a null from the module becomes
 * NullPointerException.
 */
package center.call.corev2.injection;

import center.call.corev2.data.contacts.PhoneNumberManager;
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
public final class Corev2Module_ProvidePhoneNumberManagerFactory implements Factory<PhoneNumberManager> {
  private final Corev2Module module;

  private final Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider;

  public Corev2Module_ProvidePhoneNumberManagerFactory(Corev2Module module,
      Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider) {
    this.module = module;
    this.dbPhoneNumberManagerProvider = dbPhoneNumberManagerProvider;
  }

  @Override
  public PhoneNumberManager get() {
    // The provider is queried on every call, so whether each call gets a fresh or a shared
    // DBPhoneNumberManager depends on how that provider was bound.
    return providePhoneNumberManager(module, dbPhoneNumberManagerProvider.get());
  }

  public static Corev2Module_ProvidePhoneNumberManagerFactory create(Corev2Module module,
      Provider<DBPhoneNumberManager> dbPhoneNumberManagerProvider) {
    return new Corev2Module_ProvidePhoneNumberManagerFactory(module, dbPhoneNumberManagerProvider);
  }

  public static PhoneNumberManager providePhoneNumberManager(Corev2Module instance,
      DBPhoneNumberManager dbPhoneNumberManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberManager(dbPhoneNumberManager));
  }
}
