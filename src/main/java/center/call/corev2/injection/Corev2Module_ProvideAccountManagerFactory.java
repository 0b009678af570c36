/*
 * Dagger factory for AccountManager: get pulls a DBAccountManager from its provider and hands it
 * to Corev2Module.provideAccountManager through the static helper, which rejects a null result.
 */
package center.call.corev2.injection;

import center.call.corev2.data.account.AccountManager;
import center.call.dbv2.manager.account.DBAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final Corev2Module module;

  private final Provider<DBAccountManager> dbAccountManagerProvider;

  public Corev2Module_ProvideAccountManagerFactory(Corev2Module module,
      Provider<DBAccountManager> dbAccountManagerProvider) {
    this.module = module;
    this.dbAccountManagerProvider = dbAccountManagerProvider;
  }

  @Override
  public AccountManager get() {
    // The database manager is fetched on every get and the factory stores no result of its own.
    return provideAccountManager(module, dbAccountManagerProvider.get());
  }

  public static Corev2Module_ProvideAccountManagerFactory create(Corev2Module module,
      Provider<DBAccountManager> dbAccountManagerProvider) {
    return new Corev2Module_ProvideAccountManagerFactory(module, dbAccountManagerProvider);
  }

  public static AccountManager provideAccountManager(Corev2Module instance,
      DBAccountManager dbAccountManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(dbAccountManager));
  }
}
