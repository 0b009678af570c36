/*
 * Fills the preferences field of a DialpadFragment with a Preferences object taken from a
 * Provider: injectMembers pulls the value and hands it to the static injectPreferences, which
 * assigns the field directly.
 */
package center.call.app.vp.main.dialpad;

import center.call.domain.repository.Preferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DialpadFragment_MembersInjector implements MembersInjector<DialpadFragment> {
  private final Provider<Preferences> preferencesProvider;

  public DialpadFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DialpadFragment> create(
      Provider<Preferences> preferencesProvider) {
    return new DialpadFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DialpadFragment instance) {
    // Provider.get() runs on every injection, so each fragment gets whatever the binding yields at
    // that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.main.dialpad.DialpadFragment.preferences")
  public static void injectPreferences(DialpadFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
