/*
 * Yields a DBActionManager built by Corev2Module.provideDBActionManager from a DBContactManager
 * and a DBCallManager, each taken from its own provider. get() resolves both dependencies and then
 * delegates to the static provideDBActionManager, so direct callers and the factory path apply the
 * same non-null rule. No instance is cached here.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.action.DBActionManager;
import center.call.dbv2.manager.call.DBCallManager;
import center.call.dbv2.manager.contact.DBContactManager;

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
public final class Corev2Module_ProvideDBActionManagerFactory implements Factory<DBActionManager> {
  private final Corev2Module module;

  private final Provider<DBContactManager> dbContactManagerProvider;

  private final Provider<DBCallManager> dbCallManagerProvider;

  public Corev2Module_ProvideDBActionManagerFactory(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBCallManager> dbCallManagerProvider) {
    this.module = module;
    this.dbContactManagerProvider = dbContactManagerProvider;
    this.dbCallManagerProvider = dbCallManagerProvider;
  }

  @Override
  public DBActionManager get() {
    // The contact manager is obtained before the call manager because of left-to-right argument
    // evaluation. If either provider throws, the module method is never reached.
    return provideDBActionManager(module, dbContactManagerProvider.get(), dbCallManagerProvider.get());
  }

  public static Corev2Module_ProvideDBActionManagerFactory create(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider,
      Provider<DBCallManager> dbCallManagerProvider) {
    return new Corev2Module_ProvideDBActionManagerFactory(module, dbContactManagerProvider, dbCallManagerProvider);
  }

  // Lets callers that already hold both managers build the action manager without a factory
  // instance. It rejects a null module result with NullPointerException.
  public static DBActionManager provideDBActionManager(Corev2Module instance,
      DBContactManager dbContactManager, DBCallManager dbCallManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBActionManager(dbContactManager, dbCallManager));
  }
}
