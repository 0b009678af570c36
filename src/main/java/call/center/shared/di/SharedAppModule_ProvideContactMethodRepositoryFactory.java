/*
 * Supplies a ContactMethodRepository by giving SharedAppModule.provideContactMethodRepository
 * three inputs: ContactMethodRequests, Preferences and a LocalContactMethod. The
 * ContactMethodRequests input is the type that SharedAppModule_ProvideContactsMethodRequestFactory
 * produces. Nothing is resolved until get(), which repeats the full resolution and module call
 * every time and throws on a null result.
 */
package call.center.shared.di;

import center.call.data.repository.contact_method.ContactMethodRequests;
import center.call.data.repository.contact_method.LocalContactMethod;
import center.call.domain.repository.ContactMethodRepository;
import center.call.domain.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class SharedAppModule_ProvideContactMethodRepositoryFactory implements Factory<ContactMethodRepository> {
  private final SharedAppModule module;

  private final Provider<ContactMethodRequests> contactMethodRequestsProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Despite its name, this provider yields a LocalContactMethod, which the module receives as its
   * third argument.
   */
  private final Provider<LocalContactMethod> contactMethodProvider;

  public SharedAppModule_ProvideContactMethodRepositoryFactory(SharedAppModule module,
      Provider<ContactMethodRequests> contactMethodRequestsProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LocalContactMethod> contactMethodProvider) {
    this.module = module;
    this.contactMethodRequestsProvider = contactMethodRequestsProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactMethodProvider = contactMethodProvider;
  }

  @Override
  public ContactMethodRepository get() {
    // Inputs are resolved in this order: requests, preferences, local contact method. The module
    // receives built objects, not providers, so it cannot defer or repeat their lookup.
    return provideContactMethodRepository(module, contactMethodRequestsProvider.get(), preferencesProvider.get(), contactMethodProvider.get());
  }

  public static SharedAppModule_ProvideContactMethodRepositoryFactory create(
      SharedAppModule module,
      Provider<ContactMethodRequests> contactMethodRequestsProvider,
      Provider<Preferences> preferencesProvider,
      Provider<LocalContactMethod> contactMethodProvider) {
    return new SharedAppModule_ProvideContactMethodRepositoryFactory(module, contactMethodRequestsProvider, preferencesProvider, contactMethodProvider);
  }

  public static ContactMethodRepository provideContactMethodRepository(SharedAppModule instance,
      ContactMethodRequests contactMethodRequests, Preferences prefs,
      LocalContactMethod contactMethod) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactMethodRepository(contactMethodRequests, prefs, contactMethod));
  }
}
