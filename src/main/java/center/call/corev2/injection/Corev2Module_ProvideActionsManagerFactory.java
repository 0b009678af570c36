/*
 * Dagger factory for ActionManager: each get fetches a DBActionManager and a CallBus from their
 * providers and passes both, in that order, to Corev2Module.provideActionsManager, failing on a
 * null result.
 */
package center.call.corev2.injection;

import center.call.corev2.data.action.ActionManager;
import center.call.corev2.events.call.CallBus;
import center.call.dbv2.manager.action.DBActionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideActionsManagerFactory implements Factory<ActionManager> {
  private final Corev2Module module;

  private final Provider<DBActionManager> dbActionManagerProvider;

  private final Provider<CallBus> callBusProvider;

  public Corev2Module_ProvideActionsManagerFactory(Corev2Module module,
      Provider<DBActionManager> dbActionManagerProvider, Provider<CallBus> callBusProvider) {
    this.module = module;
    this.dbActionManagerProvider = dbActionManagerProvider;
    this.callBusProvider = callBusProvider;
  }

  @Override
  public ActionManager get() {
    // Both providers are read on every get and the factory keeps no instance of its own, so
    // repeated calls may yield different managers unless the module method or an outer scope
    // returns the same one.
    return provideActionsManager(module, dbActionManagerProvider.get(), callBusProvider.get());
  }

  public static Corev2Module_ProvideActionsManagerFactory create(Corev2Module module,
      Provider<DBActionManager> dbActionManagerProvider, Provider<CallBus> callBusProvider) {
    return new Corev2Module_ProvideActionsManagerFactory(module, dbActionManagerProvider, callBusProvider);
  }

  public static ActionManager provideActionsManager(Corev2Module instance,
      DBActionManager dbActionManager, CallBus callBus) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideActionsManager(dbActionManager, callBus));
  }
}
