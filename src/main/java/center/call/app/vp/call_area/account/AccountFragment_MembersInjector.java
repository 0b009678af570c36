/*
 * Writes a CallCenterPreferences value from its Provider into the preferences field of an
 * AccountFragment. The write happens once per injectMembers call, through a static setter that can
 * also be called directly.
 */
package center.call.app.vp.call_area.account;

import center.call.corev2.data.CallCenterPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<CallCenterPreferences> preferencesProvider;

  public AccountFragment_MembersInjector(Provider<CallCenterPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<CallCenterPreferences> preferencesProvider) {
    return new AccountFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Each call makes a new get(), and the provider decides whether that returns a shared
    // instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("center.call.app.vp.call_area.account.AccountFragment.preferences")
  public static void injectPreferences(AccountFragment instance, CallCenterPreferences preferences) {
    // The field is assigned without a setter, so it must be reachable from this package.
    instance.preferences = preferences;
  }
}
