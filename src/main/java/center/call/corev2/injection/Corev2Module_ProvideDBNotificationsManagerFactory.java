/*
 * Supplies a DBNotificationsManager from Corev2Module.provideDBNotificationsManager, with no
 * provider inputs. The factory's get() and direct callers of the static helper both have the
 * result checked for null. Because nothing is cached, repeated get() calls repeat the module call.
 */
package center.call.corev2.injection;

import center.call.dbv2.manager.notifications.DBNotificationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"

})
public final class Corev2Module_ProvideDBNotificationsManagerFactory implements Factory<DBNotificationsManager> {
  private final Corev2Module module;

  public Corev2Module_ProvideDBNotificationsManagerFactory(Corev2Module module) {
    this.module = module;
  }

  @Override
  public DBNotificationsManager get() {
    return provideDBNotificationsManager(module);
  }

  public static Corev2Module_ProvideDBNotificationsManagerFactory create(Corev2Module module) {
    return new Corev2Module_ProvideDBNotificationsManagerFactory(module);
  }

  public static DBNotificationsManager provideDBNotificationsManager(Corev2Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBNotificationsManager());
  }
}
