/*
 * Produces a ContactsAccountsFactory by delegating to SharedAppModule.provideAccountsFactory each
 * time get is called. Nothing here caches the result, so every get asks the module anew.
 */
package call.center.shared.di;

import call.center.shared.mvp.contact_settings.ContactsAccountsFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedAppModule_ProvideAccountsFactoryFactory implements Factory<ContactsAccountsFactory> {
  private final SharedAppModule module;

  public SharedAppModule_ProvideAccountsFactoryFactory(SharedAppModule module) {
    this.module = module;
  }

  @Override
  public ContactsAccountsFactory get() {
    return provideAccountsFactory(module);
  }

  public static SharedAppModule_ProvideAccountsFactoryFactory create(SharedAppModule module) {
    return new SharedAppModule_ProvideAccountsFactoryFactory(module);
  }

  // Used by get and usable with just a module; checkNotNullFromProvides turns a null module result
  // into a NullPointerException.
  public static ContactsAccountsFactory provideAccountsFactory(SharedAppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountsFactory());
  }
}
