/*
 * Produces NotificationsManager by passing a DBNotificationsManager, fetched from
 * dbNotificationsManagerProvider during get(), to Corev2Module.provideNotificationsManager(). The
 * dependency is resolved before the module method runs, so a failure in that provider surfaces
 * before the module is called. checkNotNullFromProvides turns a null return from the module into
 * NullPointerException, and nothing is stored between calls.
 */
package center.call.corev2.injection;

import center.call.corev2.data.notifications.NotificationsManager;
import center.call.dbv2.manager.notifications.DBNotificationsManager;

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
public final class Corev2Module_ProvideNotificationsManagerFactory implements Factory<NotificationsManager> {
  private final Corev2Module module;

  // Stored rather than resolved in the constructor, so building this factory does not create a
  // DBNotificationsManager.
  private final Provider<DBNotificationsManager> dbNotificationsManagerProvider;

  public Corev2Module_ProvideNotificationsManagerFactory(Corev2Module module,
      Provider<DBNotificationsManager> dbNotificationsManagerProvider) {
    this.module = module;
    this.dbNotificationsManagerProvider = dbNotificationsManagerProvider;
  }

  @Override
  public NotificationsManager get() {
    return provideNotificationsManager(module, dbNotificationsManagerProvider.get());
  }

  public static Corev2Module_ProvideNotificationsManagerFactory create(Corev2Module module,
      Provider<DBNotificationsManager> dbNotificationsManagerProvider) {
    return new Corev2Module_ProvideNotificationsManagerFactory(module, dbNotificationsManagerProvider);
  }

  public static NotificationsManager provideNotificationsManager(Corev2Module instance,
      DBNotificationsManager dbNotificationsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsManager(dbNotificationsManager));
  }
}
