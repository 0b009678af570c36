/*
 * Yields a DBContactsAccountsManager built by Corev2Module.provideDBContactsAccountsManager from a
 * DBContactManager supplied by its provider. The instance get() path and the static helper share
 * one null check.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;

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
public final class Corev2Module_ProvideDBContactsAccountsManagerFactory implements Factory<DBContactsAccountsManager> {
  private final Corev2Module module;

  private final Provider<DBContactManager> dbContactManagerProvider;

  public Corev2Module_ProvideDBContactsAccountsManagerFactory(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider) {
    this.module = module;
    this.dbContactManagerProvider = dbContactManagerProvider;
  }

  @Override
  public DBContactsAccountsManager get() {
    // The contact manager is fetched on every get(). If its provider is unscoped, each accounts
    // manager receives its own contact manager.
    return provideDBContactsAccountsManager(module, dbContactManagerProvider.get());
  }

  public static Corev2Module_ProvideDBContactsAccountsManagerFactory create(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider) {
    return new Corev2Module_ProvideDBContactsAccountsManagerFactory(module, dbContactManagerProvider);
  }

  public static DBContactsAccountsManager provideDBContactsAccountsManager(Corev2Module instance,
      DBContactManager dbContactManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBContactsAccountsManager(dbContactManager));
  }
}
