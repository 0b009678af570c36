/*
 * Fills the preferences and dbContactsAccountsManager fields of a SplashActivity from two
 * providers held since construction, fetching each value through get() only when injectMembers
 * runs; the static inject methods can also set either field alone.
 */
package center.call.app;

import center.call.corev2.data.CallCenterPreferences;
import center.call.dbv2.manager.contact.DBContactsAccountsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<CallCenterPreferences> preferencesProvider;

  private final Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider;

  // Keeps both providers without calling them, so an error in building either value appears only
  // at injection time.
  public SplashActivity_MembersInjector(Provider<CallCenterPreferences> preferencesProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dbContactsAccountsManagerProvider = dbContactsAccountsManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<CallCenterPreferences> preferencesProvider,
      Provider<DBContactsAccountsManager> dbContactsAccountsManagerProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider, dbContactsAccountsManagerProvider);
  }

  @InjectedFieldSignature("center.call.app.SplashActivity.dbContactsAccountsManager")
  public static void injectDbContactsAccountsManager(SplashActivity instance,
      DBContactsAccountsManager dbContactsAccountsManager) {
    instance.dbContactsAccountsManager = dbContactsAccountsManager;
  }

  @InjectedFieldSignature("center.call.app.SplashActivity.preferences")
  public static void injectPreferences(SplashActivity instance,
      CallCenterPreferences preferences) {
    instance.preferences = preferences;
  }

  // Preferences is set before the contacts-accounts manager, and each call asks both providers
  // again, so re-injecting the same activity replaces both fields.
  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectDbContactsAccountsManager(instance, dbContactsAccountsManagerProvider.get());
  }
}
