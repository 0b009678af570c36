/*
 * Sets the preferences field of a SipSettingsDialog for Dagger. On each injectMembers call, the
 * stored Provider is asked for a CallCenterPreferences, and the result is assigned through
 * injectPreferences.
 */
package call.center.shared.ui.dialog;

import center.call.corev2.data.CallCenterPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SipSettingsDialog_MembersInjector implements MembersInjector<SipSettingsDialog> {
  // Left unresolved until injection, so one injector can serve many dialogs.
  private final Provider<CallCenterPreferences> preferencesProvider;

  public SipSettingsDialog_MembersInjector(Provider<CallCenterPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SipSettingsDialog> create(
      Provider<CallCenterPreferences> preferencesProvider) {
    return new SipSettingsDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SipSettingsDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("call.center.shared.ui.dialog.SipSettingsDialog.preferences")
  public static void injectPreferences(SipSettingsDialog instance,
      CallCenterPreferences preferences) {
    // A plain field write, so preferences must stay non-private; calling again replaces the
    // earlier value.
    instance.preferences = preferences;
  }
}
