/*
 * Produces the SystemContactsAccount by handing five collaborators to
 * Corev2Module.provideSystemContactsManager(): DBContactManager, DBContactsAccountsManager,
 * AddressBookContactsManager, IContactsInteractor and DBActionManager. The factory stores one
 * Provider per collaborator and resolves them all inside get(). It then routes through the static
 * provideSystemContactsManager(), which calls the module and throws NullPointerException if it
 * returns null. Nothing is cached, so each get() resolves the providers and calls the module
 * afresh.
 */
package center.call.corev2.injection;

import center.call.contacts.accounts.SystemContactsAccount;
import center.call.contacts.managers.AddressBookContactsManager;
import center.call.dbv2.manager.action.DBActionManager;
import center.call.dbv2.manager.contact.DBContactManager;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;
import center.call.domain.repository.IContactsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is SystemContactsAccount even though the module method is named
 * provideSystemContactsManager, so consumers request SystemContactsAccount.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class Corev2Module_ProvideSystemContactsManagerFactory implements Factory<SystemContactsAccount> {
  private final Corev2Module module;

  private final Provider<DBContactManager> dbContactManagerProvider;

  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  private final Provider<AddressBookContactsManager> addressBookContactsManagerProvider;

  // Typed by the interface from center.call.domain.repository, so whatever implementation is bound
  // to IContactsInteractor is what reaches the module.
  private final Provider<IContactsInteractor> contactInteractorProvider;

  private final Provider<DBActionManager> dbActionManagerProvider;

  public Corev2Module_ProvideSystemContactsManagerFactory(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<AddressBookContactsManager> addressBookContactsManagerProvider,
      Provider<IContactsInteractor> contactInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider) {
    this.module = module;
    this.dbContactManagerProvider = dbContactManagerProvider;
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
    this.addressBookContactsManagerProvider = addressBookContactsManagerProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.dbActionManagerProvider = dbActionManagerProvider;
  }

  @Override
  public SystemContactsAccount get() {
    // Arguments are evaluated left to right: DBContactManager is resolved first and
    // DBActionManager last. An exception from any provider prevents the later ones from being
    // resolved and the module from being called.
    return provideSystemContactsManager(module, dbContactManagerProvider.get(), dbContactsAccountsManagerProvider.get(), addressBookContactsManagerProvider.get(), contactInteractorProvider.get(), dbActionManagerProvider.get());
  }

  public static Corev2Module_ProvideSystemContactsManagerFactory create(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider,
      Provider<AddressBookContactsManager> addressBookContactsManagerProvider,
      Provider<IContactsInteractor> contactInteractorProvider,
      Provider<DBActionManager> dbActionManagerProvider) {
    return new Corev2Module_ProvideSystemContactsManagerFactory(module, dbContactManagerProvider, dbContactsAccountsManagerProvider, addressBookContactsManagerProvider, contactInteractorProvider, dbActionManagerProvider);
  }

  // All five parameters have distinct types, so a signature mismatch with the module method is a
  // compile error rather than a swapped dependency.
  public static SystemContactsAccount provideSystemContactsManager(Corev2Module instance,
      DBContactManager dbContactManager, DBContactsAccountsManager dbContactsAccountsManager,
      AddressBookContactsManager addressBookContactsManager, IContactsInteractor contactInteractor,
      DBActionManager dbActionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSystemContactsManager(dbContactManager, dbContactsAccountsManager, addressBookContactsManager, contactInteractor, dbActionManager));
  }
}
