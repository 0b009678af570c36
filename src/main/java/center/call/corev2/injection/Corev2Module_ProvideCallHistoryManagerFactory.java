/*
 * Dagger factory for CallHistoryManager that gathers four dependencies (two CallBus instances, a
 * DBCallManager and a ContactsManager) and passes them to Corev2Module.provideCallHistoryManager.
 * Each get reads all four providers in parameter order and throws if the module returns null.
 */
package center.call.corev2.injection;

import center.call.corev2.data.call.CallHistoryManager;
import center.call.corev2.data.contacts.ContactsManager;
import center.call.corev2.events.call.CallBus;
import center.call.dbv2.manager.call.DBCallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideCallHistoryManagerFactory implements Factory<CallHistoryManager> {
  private final Corev2Module module;

  /**
   * Supplies the bus passed as the first CallBus argument.
   */
  private final Provider<CallBus> callBusProvider;

  /**
   * Has the same type as callBusProvider, so only position tells the two apart: swapping them in
   * the constructor or in create still compiles but hands the module the buses in reverse.
   */
  private final Provider<CallBus> secondLevelCallBusProvider;

  private final Provider<DBCallManager> dbCallManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  public Corev2Module_ProvideCallHistoryManagerFactory(Corev2Module module,
      Provider<CallBus> callBusProvider, Provider<CallBus> secondLevelCallBusProvider,
      Provider<DBCallManager> dbCallManagerProvider,
      Provider<ContactsManager> contactsManagerProvider) {
    this.module = module;
    this.callBusProvider = callBusProvider;
    this.secondLevelCallBusProvider = secondLevelCallBusProvider;
    this.dbCallManagerProvider = dbCallManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public CallHistoryManager get() {
    // Each provider is read once per call, in argument order: first bus, second bus, database
    // manager, contacts manager.
    return provideCallHistoryManager(module, callBusProvider.get(), secondLevelCallBusProvider.get(), dbCallManagerProvider.get(), contactsManagerProvider.get());
  }

  public static Corev2Module_ProvideCallHistoryManagerFactory create(Corev2Module module,
      Provider<CallBus> callBusProvider, Provider<CallBus> secondLevelCallBusProvider,
      Provider<DBCallManager> dbCallManagerProvider,
      Provider<ContactsManager> contactsManagerProvider) {
    return new Corev2Module_ProvideCallHistoryManagerFactory(module, callBusProvider, secondLevelCallBusProvider, dbCallManagerProvider, contactsManagerProvider);
  }

  public static CallHistoryManager provideCallHistoryManager(Corev2Module instance,
      CallBus callBus, CallBus secondLevelCallBus, DBCallManager dbCallManager,
      ContactsManager contactsManager) {
    // A null CallHistoryManager from the module raises a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCallHistoryManager(callBus, secondLevelCallBus, dbCallManager, contactsManager));
  }
}
