/*
 * Yields a ContactsManager by taking a DBContactManager from its provider and passing it to
 * Corev2Module.provideContactManager. get() routes through the static provideContactManager, so
 * both paths get the same non-null check. Nothing is cached, and each get() repeats the provider
 * lookup and the module call.
 */
package center.call.corev2.injection;

import center.call.corev2.data.contacts.ContactsManager;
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
public final class Corev2Module_ProvideContactManagerFactory implements Factory<ContactsManager> {
  private final Corev2Module module;

  private final Provider<DBContactManager> dbContactManagerProvider;

  public Corev2Module_ProvideContactManagerFactory(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider) {
    this.module = module;
    this.dbContactManagerProvider = dbContactManagerProvider;
  }

  @Override
  public ContactsManager get() {
    return provideContactManager(module, dbContactManagerProvider.get());
  }

  public static Corev2Module_ProvideContactManagerFactory create(Corev2Module module,
      Provider<DBContactManager> dbContactManagerProvider) {
    return new Corev2Module_ProvideContactManagerFactory(module, dbContactManagerProvider);
  }

  public static ContactsManager provideContactManager(Corev2Module instance,
      DBContactManager dbContactManager) {
    // checkNotNullFromProvides returns the module's value unchanged, or throws
    // NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideContactManager(dbContactManager));
  }
}
