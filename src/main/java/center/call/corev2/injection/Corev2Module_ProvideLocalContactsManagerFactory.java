/*
 * Yields a LocalContactsAccount built by Corev2Module.provideLocalContactsManager from four
 * dependencies, each taken from its own provider: a DBContactManager, a DBContactsAccountsManager,
 * an ICacheInteractor and a DBActionManager. get() resolves all four and then delegates to the
 * static helper, so both paths reject a null module result. The factory keeps no instance, so each
 * get() resolves every dependency and calls the module again.
 */
package center.call.corev2.injection;

import center.call.contacts.accounts.LocalContactsAccount;
import center.call.dbv2.manager.action.DBActionManager;
import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.domain.repository.ICacheInteractor;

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
public final class Corev2Module_ProvideLocalContactsManagerFactory implements Factory<LocalContactsAccount> {
  private final Corev2Module module;

  private final Provider<DBContactManager> dbContactManagerProvider;

  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  // Supplies the ICacheInteractor passed as the third module argument.
  private final Provider<ICacheInteractor> cacheInteractorProvider;

  private final Provider<DBActionManager> dbActionManagerProvider;

  public Corev2Module_ProvideLocalContactsManagerFactory(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider) {
    this.module = module;
    this.dbContactManagerProvider = dbContactManagerProvider;
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
    this.dbActionManagerProvider = dbActionManagerProvider;
  }

  @Override
  public LocalContactsAccount get() {
    // Arguments are evaluated left to right: the contact manager first, then the accounts manager,
    // cache interactor and action manager. The contact manager is requested separately from the
    // other managers, so if its provider is unscoped it is a different object from any contact
    // manager they were built with. A throwing provider stops the call before the module runs.
    return provideLocalContactsManager(module, dbContactManagerProvider.get(), dbContactsAccountsManagerProvider.get(), cacheInteractorProvider.get(), dbActionManagerProvider.get());
  }

  public static Corev2Module_ProvideLocalContactsManagerFactory create(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<ICacheInteractor> cacheInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider) {
    return new Corev2Module_ProvideLocalContactsManagerFactory(module, dbContactManagerProvider, dbContactsAccountsManagerProvider, cacheInteractorProvider, dbActionManagerProvider);
  }

  // Builds the account from dependencies already in hand, with no factory instance. It applies the
  // same NullPointerException check as get().
  public static LocalContactsAccount provideLocalContactsManager(Corev2Module instance,
      DBContactManager dbContactManager, DBContactsAccountsManager dbContactsAccountsManager,
      ICacheInteractor cacheInteractor, DBActionManager dbActionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalContactsManager(dbContactManager, dbContactsAccountsManager, cacheInteractor, dbActionManager));
  }
}
