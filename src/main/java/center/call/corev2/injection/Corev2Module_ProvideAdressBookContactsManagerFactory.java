/*
 * Dagger factory that supplies an AddressBookContactsManager by passing the Context from its
 * provider to the module's provideAdressBookContactsManager on each get.
 */
package center.call.corev2.injection;

import android.content.Context;

import center.call.contacts.managers.AddressBookContactsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class Corev2Module_ProvideAdressBookContactsManagerFactory implements Factory<AddressBookContactsManager> {
  private final Corev2Module module;

  private final Provider<Context> contextProvider;

  public Corev2Module_ProvideAdressBookContactsManagerFactory(Corev2Module module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressBookContactsManager get() {
    // No instance is cached, so each get call asks the module again, and the lifetime of the
    // result depends on what the module returns.
    return provideAdressBookContactsManager(module, contextProvider.get());
  }

  public static Corev2Module_ProvideAdressBookContactsManagerFactory create(Corev2Module module,
      Provider<Context> contextProvider) {
    return new Corev2Module_ProvideAdressBookContactsManagerFactory(module, contextProvider);
  }

  public static AddressBookContactsManager provideAdressBookContactsManager(Corev2Module instance,
      Context context) {
    // A null return from the module method makes this throw a NullPointerException rather than
    // inject null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdressBookContactsManager(context));
  }
}
