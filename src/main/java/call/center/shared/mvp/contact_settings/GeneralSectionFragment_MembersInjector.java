/*
 * Gives an existing GeneralSectionFragment its Preferences. The provider stored by the constructor
 * or create is queried on each injectMembers call, and the result is written straight into the
 * fragment's preferences field.
 */
package call.center.shared.mvp.contact_settings;

import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GeneralSectionFragment_MembersInjector implements MembersInjector<GeneralSectionFragment> {
  private final Provider<Preferences> preferencesProvider;

  public GeneralSectionFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GeneralSectionFragment> create(
      Provider<Preferences> preferencesProvider) {
    return new GeneralSectionFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GeneralSectionFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.mvp.contact_settings.GeneralSectionFragment.preferences")
  public static void injectPreferences(GeneralSectionFragment instance, Preferences preferences) {
    // Direct assignment means the preferences field must be reachable from this package; a null
    // argument is stored as is.
    instance.preferences = preferences;
  }
}
