/*
 * Same shape as the GeneralSectionFragment injector but aimed at IntegrationsSectionFragment: one
 * Preferences provider is kept, and injectMembers fetches from it and assigns the fragment's
 * preferences field through the static setter.
 */
package call.center.shared.mvp.contact_settings;

import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntegrationsSectionFragment_MembersInjector implements MembersInjector<IntegrationsSectionFragment> {
  private final Provider<Preferences> preferencesProvider;

  public IntegrationsSectionFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IntegrationsSectionFragment> create(
      Provider<Preferences> preferencesProvider) {
    return new IntegrationsSectionFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(IntegrationsSectionFragment instance) {
    // A fresh get happens on every call, so whether this fragment shares its Preferences object
    // with other classes depends on how the provider is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.IntegrationsSectionFragment.preferences")
  public static void injectPreferences(IntegrationsSectionFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
